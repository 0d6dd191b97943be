// In-memory stand-in for Realm's RealmResults, written for this project (not the real Realm
// library: the only Realm served, 10.x, needs Android's native libraries). A snapshot list of a
// query's matches; asObservable re-runs the query after each commit.
package io.realm;

import java.util.AbstractList;
import java.util.List;

import rx.Observable;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

  private final RealmQuery<E> query;
  private final List<E> items;

  RealmResults(RealmQuery<E> query, List<E> items) {
    this.query = query;
    this.items = items;
  }

  @Override public E get(int index) {
    return items.get(index);
  }

  @Override public int size() {
    return items.size();
  }

  /** Emits the query's results on subscribe and fresh results after every commit. */
  public Observable<RealmResults<E>> asObservable() {
    return Realm.observe(query::findAll);
  }
}
