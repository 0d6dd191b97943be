/*
 * Declares paired accessors for one record that ties a RealmUser to their comparisons, professors
 * and departments. It holds one current RealmComparison reference plus three saved lists, each
 * with its own getter and setter.
 */
package io.realm;

import com.ralleria.ratemyprofessors.persistence.models.RealmComparison;
import com.ralleria.ratemyprofessors.persistence.models.RealmDepartment;
import com.ralleria.ratemyprofessors.persistence.models.RealmProfessor;
import com.ralleria.ratemyprofessors.persistence.models.RealmUser;

public interface RealmMeRealmProxyInterface {

    String realmGet$id();
    RealmUser realmGet$user();
    /**
     * This is a single comparison reference, separate from the savedComparisons list, and nothing
     * in this interface links the two.
     */
    RealmComparison realmGet$currentComparison();
    RealmList<RealmComparison> realmGet$savedComparisons();
    RealmList<RealmProfessor> realmGet$savedProfessors();
    RealmList<RealmDepartment> realmGet$savedDepartments();

    void realmSet$id(String value);
    void realmSet$user(RealmUser value);
    void realmSet$currentComparison(RealmComparison value);
    void realmSet$savedComparisons(RealmList<RealmComparison> value);
    void realmSet$savedProfessors(RealmList<RealmProfessor> value);
    void realmSet$savedDepartments(RealmList<RealmDepartment> value);
}
