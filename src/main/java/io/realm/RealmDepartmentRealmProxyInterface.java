/*
 * Declares paired accessors for a department record: a String id and name, an int professor count,
 * and a RealmList of top RealmProfessor entries.
 */
package io.realm;

import com.ralleria.ratemyprofessors.persistence.models.RealmProfessor;

public interface RealmDepartmentRealmProxyInterface {

    String realmGet$id();
    String realmGet$name();
    int realmGet$professorCount();
    RealmList<RealmProfessor> realmGet$topProfessors();

    void realmSet$id(String value);
    void realmSet$name(String value);
    void realmSet$professorCount(int professorCount);
    void realmSet$topProfessors(RealmList<RealmProfessor> ratings);
}
