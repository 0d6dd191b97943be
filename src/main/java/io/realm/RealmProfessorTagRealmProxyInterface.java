/*
 * Declares paired accessors for a tag's String id and name.
 */
package io.realm;

public interface RealmProfessorTagRealmProxyInterface {

    String realmGet$id();
    String realmGet$name();

    void realmSet$id(String value);
    void realmSet$name(String value);
}
