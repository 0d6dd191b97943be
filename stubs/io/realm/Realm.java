// In-memory stand-in for Realm, written for this project (not the real Realm library: the only
// Realm served, 10.x, needs Android's native libraries). One process-wide store, per class and
// primary key, guarded by one lock; nothing is written to disk, and Realm.init empties it.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.subscriptions.Subscriptions;

public class Realm implements Closeable {

  public interface Transaction {
    void execute(Realm realm);
  }

  /** Held for the whole of a write transaction (so writers on different threads take turns). */
  private static final ReentrantLock LOCK = new ReentrantLock();
  /** class -> primary key -> the one live instance. */
  private static final Map<Class<?>, Map<Object, Object>> STORE = new HashMap<>();
  private static final List<Listener<?>> LISTENERS = new CopyOnWriteArrayList<>();
  private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
  /** Open transactions on this thread: a nested begin joins the outer one. */
  private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);

  private Realm() {
  }

  public static void init(Context context) {
    LOCK.lock();
    try {
      STORE.clear();
      LISTENERS.clear();
    } finally {
      LOCK.unlock();
    }
  }

  public static void setDefaultConfiguration(RealmConfiguration configuration) {
  }

  public static Realm getDefaultInstance() {
    return new Realm();
  }

  @Override public void close() {
  }

  public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
    return new RealmQuery<>(clazz);
  }

  public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKey) {
    if (!isInTransaction()) {
      throw new IllegalStateException("createObject needs a write transaction");
    }
    Map<Object, Object> table = table(clazz);
    if (table.containsKey(primaryKey)) {
      throw new IllegalArgumentException(clazz.getSimpleName() + " " + primaryKey + " already exists");
    }
    E object;
    try {
      object = clazz.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    set(primaryKeyField(clazz), object, primaryKey);
    table.put(primaryKey, object);
    return object;
  }

  public void beginTransaction() {
    LOCK.lock();
    DEPTH.get()[0]++;
  }

  public void commitTransaction() {
    end(true);
  }

  public void cancelTransaction() {
    end(false);
  }

  public boolean isInTransaction() {
    return DEPTH.get()[0] > 0;
  }

  public void executeTransaction(Transaction transaction) {
    beginTransaction();
    try {
      transaction.execute(this);
      commitTransaction();
    } catch (Throwable e) {
      if (isInTransaction()) cancelTransaction();
      throw e;
    }
  }

  /** Commit work happens only when the outermost transaction of the thread ends. */
  private static void end(boolean commit) {
    int[] depth = DEPTH.get();
    if (depth[0] == 0) throw new IllegalStateException("Not in a transaction");
    try {
      if (commit && depth[0] == 1) resolveReferences();
    } finally {
      depth[0]--;
      LOCK.unlock();
    }
    if (commit && depth[0] == 0) {
      for (Listener<?> listener : LISTENERS) listener.dispatch();
    }
  }

  /**
   * Walks every stored object: a model it links to (field or RealmList element) that is not the
   * stored instance of its key is stored, or copied into the stored one which takes its place;
   * links to deleted objects are dropped.
   */
  @SuppressWarnings("unchecked")
  private static void resolveReferences() {
    Deque<Object> queue = new ArrayDeque<>();
    for (Map<Object, Object> table : STORE.values()) queue.addAll(table.values());
    Set<Object> done = Collections.newSetFromMap(new IdentityHashMap<>());
    while (!queue.isEmpty()) {
      Object owner = queue.poll();
      if (!done.add(owner)) continue;
      for (Field field : fields(owner.getClass())) {
        Object value = get(field, owner);
        if (value instanceof RealmObject) {
          Object stored = manage((RealmObject) value, queue, done);
          if (stored != value) set(field, owner, stored);
        } else if (value instanceof RealmList) {
          ListIterator<Object> items = ((RealmList<Object>) value).listIterator();
          while (items.hasNext()) {
            Object item = items.next();
            if (!(item instanceof RealmObject)) continue;
            Object stored = manage((RealmObject) item, queue, done);
            if (stored == null) {
              items.remove();
            } else if (stored != item) {
              items.set(stored);
            }
          }
        }
      }
    }
  }

  private static Object manage(RealmObject object, Deque<Object> queue, Set<Object> done) {
    if (object.realmDeleted) return null;
    Map<Object, Object> table = table(object.getClass());
    Object key = get(primaryKeyField(object.getClass()), object);
    Object stored = table.get(key);
    if (stored == object) return object;
    if (stored == null) {
      table.put(key, object);
      stored = object;
    } else {
      for (Field field : fields(object.getClass())) set(field, stored, get(field, object));
      done.remove(stored);
    }
    queue.add(stored);
    return stored;
  }

  static void delete(RealmObject object) {
    LOCK.lock();
    try {
      Map<Object, Object> table = table(object.getClass());
      Object key = get(primaryKeyField(object.getClass()), object);
      if (table.get(key) == object) table.remove(key);
      object.realmDeleted = true;
    } finally {
      LOCK.unlock();
    }
  }

  static List<Object> objectsOf(Class<?> clazz) {
    LOCK.lock();
    try {
      return new ArrayList<>(table(clazz).values());
    } finally {
      LOCK.unlock();
    }
  }

  private static Map<Object, Object> table(Class<?> clazz) {
    return STORE.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
  }

  /** The instance fields of a model class and its superclasses below RealmObject. */
  private static List<Field> fields(Class<?> clazz) {
    List<Field> fields = FIELDS.get(clazz);
    if (fields == null) {
      fields = new ArrayList<>();
      for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
          field.setAccessible(true);
          fields.add(field);
        }
      }
      FIELDS.put(clazz, fields);
    }
    return fields;
  }

  static Field field(Class<?> clazz, String name) {
    for (Field field : fields(clazz)) {
      if (field.getName().equals(name)) return field;
    }
    throw new IllegalArgumentException(clazz.getSimpleName() + " has no field " + name);
  }

  private static Field primaryKeyField(Class<?> clazz) {
    for (Field field : fields(clazz)) {
      if (field.isAnnotationPresent(PrimaryKey.class)) return field;
    }
    throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey field");
  }

  static Object get(Field field, Object object) {
    try {
      return field.get(object);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void set(Field field, Object object, Object value) {
    try {
      field.set(object, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Emits current.call() on subscribe and after each commit, on the subscribing thread (posted to
   * its Looper when it has one); a null value completes the stream.
   */
  static <T> Observable<T> observe(Func0<T> current) {
    return Observable.create((Observable.OnSubscribe<T>) subscriber -> {
      Listener<T> listener = new Listener<>(subscriber, current, Looper.myLooper());
      LISTENERS.add(listener);
      subscriber.add(Subscriptions.create(() -> LISTENERS.remove(listener)));
      listener.deliver();
    });
  }

  private static final class Listener<T> {

    private final Subscriber<? super T> subscriber;
    private final Func0<T> current;
    private final Looper looper;

    Listener(Subscriber<? super T> subscriber, Func0<T> current, Looper looper) {
      this.subscriber = subscriber;
      this.current = current;
      this.looper = looper;
    }

    void dispatch() {
      if (looper == null) {
        deliver();
      } else {
        new Handler(looper).post(this::deliver);
      }
    }

    /** Under the lock, so no writer changes the store while subscribers read it. */
    void deliver() {
      LOCK.lock();
      try {
        if (subscriber.isUnsubscribed()) return;
        T value = current.call();
        if (value == null) {
          LISTENERS.remove(this);
          subscriber.onCompleted();
        } else {
          subscriber.onNext(value);
        }
      } finally {
        LOCK.unlock();
      }
    }
  }
}
