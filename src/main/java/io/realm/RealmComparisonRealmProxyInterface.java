/*
 * Declares paired realmGet$ and realmSet$ accessors for a comparison record holding a String id, a
 * name, a creation Date and a RealmProfessor list.
 */
package io.realm;

import com.ralleria.ratemyprofessors.persistence.models.RealmProfessor;

import java.util.Date;

public interface RealmComparisonRealmProxyInterface {

    String realmGet$id();
    String realmGet$name();
    Date realmGet$createdDate();
    RealmList<RealmProfessor> realmGet$professors();

    void realmSet$id(String value);
    void realmSet$name(String value);
    void realmSet$createdDate(Date value);
    void realmSet$professors(RealmList<RealmProfessor> value);
}
