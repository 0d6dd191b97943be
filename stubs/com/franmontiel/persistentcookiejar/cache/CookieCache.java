// Stand-in for the PersistentCookieJar library's CookieCache (the library is not served); not the
// real library: only what this project's use of it needs.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** In-memory cookies; the iterator supports remove. */
public interface CookieCache extends Iterable<Cookie> {
  /** A cookie replaces the one with the same name, domain and path. */
  void addAll(Collection<Cookie> cookies);
}
