// Stand-in for the Facebook SDK's CallbackManager (sign-in services are not rebuilt); not the real
// SDK: only what this project calls, plus the hook the stand-in LoginManager registers through.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/** Hands activity results to the callback registered for their request code. */
public class CallbackManager {
  public interface Callback {
    boolean onActivityResult(int resultCode, Intent data);
  }

  private final Map<Integer, Callback> callbacks = new HashMap<>();

  private CallbackManager() {}

  public synchronized void registerCallback(int requestCode, Callback callback) {
    callbacks.put(requestCode, callback);
  }

  /** True when the result was meant for a registered callback. */
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    final Callback callback;
    synchronized (this) {
      callback = callbacks.get(requestCode);
    }
    return callback != null && callback.onActivityResult(resultCode, data);
  }

  public static class Factory {
    public static CallbackManager create() {
      return new CallbackManager();
    }
  }
}
