// Stand-in for the PersistentCookieJar library's CookiePersistor (the library is not served); not
// the real library: only what this project's use of it needs.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Stored cookies, keyed by name, domain and path. */
public interface CookiePersistor {
  List<Cookie> loadAll();

  void saveAll(Collection<Cookie> cookies);

  void removeAll(Collection<Cookie> cookies);
}
