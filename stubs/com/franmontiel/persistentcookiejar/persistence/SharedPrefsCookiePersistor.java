// Stand-in for the PersistentCookieJar library's SharedPrefsCookiePersistor (the library is not
// served); not the real library: only what this project calls.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

/** Each cookie is one SharedPreferences entry holding its fields as JSON. */
public class SharedPrefsCookiePersistor implements CookiePersistor {
  private final SharedPreferences prefs;

  public SharedPrefsCookiePersistor(Context context) {
    prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
  }

  @Override public List<Cookie> loadAll() {
    final List<Cookie> cookies = new ArrayList<>();
    for (Object value : prefs.getAll().values()) {
      try {
        cookies.add(decode(new JSONObject((String) value)));
      } catch (JSONException e) {
        // an entry that cannot be read is skipped
      }
    }
    return cookies;
  }

  @Override public void saveAll(Collection<Cookie> cookies) {
    final SharedPreferences.Editor editor = prefs.edit();
    for (Cookie cookie : cookies) {
      editor.putString(key(cookie), encode(cookie).toString());
    }
    editor.apply();
  }

  @Override public void removeAll(Collection<Cookie> cookies) {
    final SharedPreferences.Editor editor = prefs.edit();
    for (Cookie cookie : cookies) {
      editor.remove(key(cookie));
    }
    editor.apply();
  }

  /**
   * In this stub each entry is keyed name|domain|path and holds JSON, whereas the library's
   * persistor keys by scheme, domain, path and name and stores a hex-encoded serialized cookie, so
   * entries the library wrote fail to parse here and loadAll skips them.
   */
  private static String key(Cookie cookie) {
    return cookie.name() + '|' + cookie.domain() + '|' + cookie.path();
  }

  private static JSONObject encode(Cookie cookie) {
    try {
      return new JSONObject()
          .put("name", cookie.name())
          .put("value", cookie.value())
          .put("expiresAt", cookie.expiresAt())
          .put("domain", cookie.domain())
          .put("path", cookie.path())
          .put("secure", cookie.secure())
          .put("httpOnly", cookie.httpOnly())
          .put("hostOnly", cookie.hostOnly());
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Cookie decode(JSONObject json) throws JSONException {
    final Cookie.Builder builder = new Cookie.Builder()
        .name(json.getString("name"))
        .value(json.getString("value"))
        .expiresAt(json.getLong("expiresAt"))
        .path(json.getString("path"));
    if (json.getBoolean("hostOnly")) {
      builder.hostOnlyDomain(json.getString("domain"));
    } else {
      builder.domain(json.getString("domain"));
    }
    if (json.getBoolean("secure")) {
      builder.secure();
    }
    if (json.getBoolean("httpOnly")) {
      builder.httpOnly();
    }
    return builder.build();
  }
}
