/*
 * Declares paired accessors for one professor rating: numeric scores, free-text fields, ids of the
 * professor and school it belongs to, and thumbs-up and thumbs-down counts.
 */
package io.realm;

public interface RealmProfessorRatingRealmProxyInterface {

    String realmGet$id();
    float realmGet$rating();
    float realmGet$easiness();
    float realmGet$helpfulness();
    /**
     * textbookUse and interest are boxed Float, unlike the primitive scores above, so they can
     * hold null when no value is set.
     */
    Float realmGet$textbookUse();
    Float realmGet$interest();
    String realmGet$comments();
    String realmGet$attendanceText();
    /**
     * The rated date is typed as a String here, unlike the Date used for a comparison's creation
     * date.
     */
    String realmGet$ratedDate();
    String realmGet$classCode();
    String realmGet$professorId();
    String realmGet$schoolId();
    int realmGet$thumbsUpTotal();
    int realmGet$thumbsDownTotal();
    String realmGet$standing();
    String realmGet$ratingText();

    void realmSet$id(String value);
    void realmSet$rating(float value);
    void realmSet$easiness(float value);
    void realmSet$helpfulness(float value);
    void realmSet$textbookUse(Float value);
    void realmSet$interest(Float interest);
    void realmSet$comments(String value);
    void realmSet$attendanceText(String value);
    void realmSet$ratedDate(String value);
    void realmSet$classCode(String value);
    void realmSet$professorId(String value);
    void realmSet$schoolId(String value);
    void realmSet$thumbsUpTotal(int value);
    void realmSet$thumbsDownTotal(int value);
    void realmSet$standing(String value);
    void realmSet$ratingText(String value);
}
