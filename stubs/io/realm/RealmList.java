// In-memory stand-in for Realm's RealmList, written for this project (not the real Realm library:
// the only Realm served, 10.x, needs Android's native libraries). A plain list; at commit time
// io.realm.Realm swaps the unmanaged models in it for the stored instance with the same primary key.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

  public RealmList() {
  }
}
