// In-memory stand-in for Realm's RealmLog, written for this project (not the real Realm library:
// the only Realm served, 10.x, needs Android's native libraries). Logs through android.util.Log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

  private RealmLog() {
  }

  public static void warn(String message, Object... args) {
    Log.w("REALM", args.length == 0 ? message : String.format(message, args));
  }
}
