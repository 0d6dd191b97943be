// In-memory stand-in for Realm's @PrimaryKey, written for this project (not the real Realm library:
// the only Realm served, 10.x, needs Android's native libraries). Read by reflection in io.realm.Realm.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
