// In-memory stand-in for Realm's RealmQuery, written for this project (not the real Realm library:
// the only Realm served, 10.x, needs Android's native libraries). Matches fields by name.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

  private final Class<E> clazz;
  private final List<String> fieldNames = new ArrayList<>();
  private final List<Object> values = new ArrayList<>();

  RealmQuery(Class<E> clazz) {
    this.clazz = clazz;
  }

  public RealmQuery<E> equalTo(String fieldName, String value) {
    fieldNames.add(fieldName);
    values.add(value);
    return this;
  }

  public E findFirst() {
    List<E> found = run();
    return found.isEmpty() ? null : found.get(0);
  }

  public RealmResults<E> findAll() {
    return new RealmResults<>(this, run());
  }

  private List<E> run() {
    List<E> found = new ArrayList<>();
    for (Object object : Realm.objectsOf(clazz)) {
      boolean matches = true;
      for (int i = 0; i < fieldNames.size() && matches; i++) {
        Object value = Realm.get(Realm.field(clazz, fieldNames.get(i)), object);
        matches = values.get(i) == null ? value == null : values.get(i).equals(value);
      }
      if (matches) found.add(clazz.cast(object));
    }
    return found;
  }
}
