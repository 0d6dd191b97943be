// In-memory stand-in for Realm's RealmModel, written for this project (not the real Realm library:
// the only Realm served, 10.x, needs Android's native libraries). A marker for stored classes.
package io.realm;

public interface RealmModel {
}
