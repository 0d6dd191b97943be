// In-memory stand-in for Realm's RealmObject, written for this project (not the real Realm library:
// the only Realm served, 10.x, needs Android's native libraries). The base of the stored models.
package io.realm;

import rx.Observable;

public abstract class RealmObject implements RealmModel {

  /** Set by deleteFromRealm; fields of this class are not model fields. */
  boolean realmDeleted;

  public final void deleteFromRealm() {
    Realm.delete(this);
  }

  /**
   * Emits this object on subscribe and after every commit, on the subscribing thread; completes
   * once the object is deleted.
   */
  @SuppressWarnings("unchecked")
  public final <E extends RealmObject> Observable<E> asObservable() {
    return Realm.observe(() -> realmDeleted ? null : (E) this);
  }
}
