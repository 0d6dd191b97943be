// Stand-in for the PersistentCookieJar library's PersistentCookieJar (the library is not served);
// not the real library: only what this project calls.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps every cookie in the cache and the persistent ones in the persistor. A cookie replaces the
 * one with the same name, domain and path; expired cookies are dropped when next looked at.
 */
public class PersistentCookieJar implements CookieJar {
  private final CookieCache cache;
  private final CookiePersistor persistor;

  public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
    this.cache = cache;
    this.persistor = persistor;
    cache.addAll(persistor.loadAll());
  }

  @Override public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    cache.addAll(cookies);
    final List<Cookie> kept = new ArrayList<>();
    final List<Cookie> dropped = new ArrayList<>();
    for (Cookie cookie : cookies) {
      (cookie.persistent() && !isExpired(cookie) ? kept : dropped).add(cookie);
    }
    persistor.removeAll(dropped);
    persistor.saveAll(kept);
  }

  @Override public synchronized List<Cookie> loadForRequest(HttpUrl url) {
    final List<Cookie> expired = new ArrayList<>();
    final List<Cookie> valid = new ArrayList<>();
    for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
      final Cookie cookie = it.next();
      if (isExpired(cookie)) {
        expired.add(cookie);
        it.remove();
      } else if (cookie.matches(url)) {
        valid.add(cookie);
      }
    }
    persistor.removeAll(expired);
    return valid;
  }

  private static boolean isExpired(Cookie cookie) {
    return cookie.expiresAt() < System.currentTimeMillis();
  }
}
