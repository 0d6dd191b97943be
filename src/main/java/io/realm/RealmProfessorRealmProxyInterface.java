/*
 * Declares paired accessors for a professor record: identity and school fields, averaged scores
 * with their text labels, counts, flags, a status string, and lists of RealmProfessorRating and
 * RealmProfessorTag entries.
 */
package io.realm;

import com.ralleria.ratemyprofessors.persistence.models.RealmProfessorRating;
import com.ralleria.ratemyprofessors.persistence.models.RealmProfessorTag;

public interface RealmProfessorRealmProxyInterface {

    String realmGet$id();
    String realmGet$name();
    /**
     * The averages are boxed Float and wouldTakeAgainPercent is a boxed Integer, so they can be
     * null, while totalRatings and hotness are primitive int and cannot be.
     */
    Float realmGet$averageRating();
    String realmGet$ratingText();
    Float realmGet$averageEasiness();
    String realmGet$easinessText();
    String realmGet$department();
    String realmGet$schoolName();
    int realmGet$totalRatings();
    boolean realmGet$isFullyFormed();
    int realmGet$hotness();
    boolean realmGet$isChilli();
    Integer realmGet$wouldTakeAgainPercent();
    /**
     * totalRatings is a separate int, and this interface declares no link between it and the size
     * of this list.
     */
    RealmList<RealmProfessorRating> realmGet$ratings();
    RealmList<RealmProfessorTag> realmGet$tags();
    String realmGet$status();

    void realmSet$id(String value);
    void realmSet$name(String value);
    void realmSet$averageRating(Float value);
    void realmSet$ratingText(String value);
    void realmSet$averageEasiness(Float value);
    void realmSet$easinessText(String value);
    void realmSet$department(String value);
    void realmSet$schoolName(String value);
    void realmSet$totalRatings(int value);
    void realmSet$isFullyFormed(boolean value);
    void realmSet$hotness(int value);
    void realmSet$isChilli(boolean value);
    void realmSet$wouldTakeAgainPercent(Integer value);
    void realmSet$ratings(RealmList<RealmProfessorRating> value);
    void realmSet$tags(RealmList<RealmProfessorTag> value);
    void realmSet$status(String value);
}
