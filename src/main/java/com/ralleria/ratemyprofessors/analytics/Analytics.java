/*
 * Sends app screen views and user actions to one swappable EventLogger kept in a static field.
 * That field logs through Timber until init installs another logger. Static track methods take an
 * explicit channel and page, while instance methods use the channel and page name fixed at
 * construction. Most action helpers send APP_KEY as the event page, and put the action name, the
 * originating page and sometimes a destination into an extras map built by from. The string
 * constants are the channel names, page names, extras keys and action values used to build these
 * events.
 */
package com.ralleria.ratemyprofessors.analytics;

import android.support.annotation.Nullable;

import com.calnorix.utilities.Joiner;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

import timber.log.Timber;

public abstract class Analytics {

    /**
     * Used as the page name of most action events below, so those events share one event name per
     * channel and differ only in their extras.
     */
    @Nullable
    public static final String APP_KEY = "RMP Android app";

    public static final String PAGE_PROFESSOR = "Professor";
    public static final String PAGE_PROFESSOR_RATINGS_TAGS = "Ratings & Tags";
    public static final String PAGE_PROFESSOR_COMMENTS = "Comments";
    public static final String PAGE_PROFESSOR_CLASSES = "Classes";
    public static final String PAGE_ALL_DEPARTMENTS = "All Departments";

    public static final String PAGE_SAVED_PROFESSORS = "Saved_Professors";
    public static final String PAGE_SAVED_COMPARISONS = "Saved_Comparisons";

    public static final String PAGE_COMPARISON = "Comparison";
    public static final String PAGE_ME_PROFILE = "ME_Profile";
    public static final String PAGE_ME_ABOUT = "ME_About";

    public static final String PAGE_PROFESSORS_FOR_TAGS = "The Right Professor For You";

    public static final String CHANNEL_PROFESSOR = "Professor";
    public static final String CHANNEL_EXPLORE = "Explore";
    public static final String CHANNEL_DEPARTMENT = "Department";
    public static final String CHANNEL_SAVED = "Saved";
    public static final String CHANNEL_ME = "Me";
    public static final String CHANNEL_COMPARISON = "Comparison";

    /**
     * Keys of the extras map; the ACT_ constants that follow are the values stored under ACT_NAME.
     */
    public static final String ACT_PAGE_NAME = "rmp.actPageName";
    public static final String ACT_NAME = "rmp.actName";
    public static final String DEST_URL = "rmp.destURL";

    public static final String ACT_RECENT_SEARCH_SELECTED = "RecentSearch";
    public static final String ACT_PROFESSOR_UNSAVED = "ProfUnsaved";
    public static final String ACT_PROFESSOR_SAVED = "ProfSaved";
    public static final String ACT_PROFESSOR_SELECTED = "ProfessorSelected";
    public static final String ACT_COMPARISON_SAVED = "CompSaved";
    public static final String ACT_COMPARISON_UNSAVED = "CompUnsaved";
    public static final String ACT_COMPARISON_SELECTED = "ComparisonSelected";
    public static final String ACT_COMMENT_SWIPED = "CommentSwiped";
    public static final String ACT_COMPARE = "Compare";
    public static final String ACT_THUMBS_UP = "thumbsUp";
    public static final String ACT_THUMBS_DOWN = "thumbsDown";

    /**
     * Every static and instance track call goes through this field. It starts as the Timber
     * logger, so events are logged even before init runs, and init replaces it for all callers.
     */
    private static EventLogger _eventLogger = new TimberEventLogger();

    // Builds a map from alternating key/value arguments
    public static HashMap<String, Object> from(Object... args) {
        // Arguments must come in pairs: an odd count makes args[i + 1] throw
        // ArrayIndexOutOfBoundsException, and a null key throws on toString. A repeated key keeps
        // its last value. For example, from(ACT_NAME, "CompSaved", ACT_PAGE_NAME, "Comparison")
        // gives {rmp.actName=CompSaved, rmp.actPageName=Comparison}.
        int size = args.length;
        HashMap<String, Object> dict = new HashMap<>(size / 2);
        for (int i = 0; i < size; i += 2) dict.put(args[i].toString(), args[i + 1]);
        return dict;
    }

    public static void init(EventLogger eventLogger) {
        Analytics._eventLogger = eventLogger;
    }

    public static void track(String channel, String pageName, @Nullable HashMap<String, Object> optionalDict) {
        _eventLogger.track(channel, pageName, optionalDict);
    }

    public static void track(String channel, String pageName) {
        track(channel, pageName, null);
    }

    /**
     * Share-style event that carries separate activity, method and item fields instead of an
     * extras map.
     */
    public static void track(String channel, String pageName, String activity, String method, String item) {
        _eventLogger.track(channel, pageName, activity, method, item);
    }

    /**
     * Fixed at construction; the protected helpers fill these in, so a subclass only names the
     * action.
     */
    private final String channel;
    private final String pageName;

    protected String getChannel() {
        return channel;
    }

    protected String getPageName() {
        return pageName;
    }

    public Analytics(String channel, String pageName) {
        this.channel = channel;
        this.pageName = pageName;
    }

    /**
     * Page view for this instance, resolved to track(channel, pageName) with no extras.
     */
    protected void track() {
        track(getPageName());
    }

    protected void track(String pageName) {
        track(getChannel(), pageName);
    }

    /**
     * trackAct, trackCompare and trackCommentSwipe call this with APP_KEY as pageName. The event
     * therefore goes out under this instance's channel, while the real page travels in the extras
     * under ACT_PAGE_NAME.
     */
    protected void track(String pageName, HashMap<String, Object> extras) {
        track(getChannel(), pageName, extras);
    }

    public static void trackRateProf(Professor professor, String channel, String pageName) {
        // DEST_URL carries "Rate " plus the professor's name, for example "Rate X Y". The
        // professor must be non-null because getName is called on it.
        track(channel, APP_KEY, from(ACT_NAME, "RateButton", ACT_PAGE_NAME, pageName, DEST_URL, "Rate " + professor.getName()));
    }

    protected void trackRateProf(Professor professor) {
        trackRateProf(professor, getChannel(), getPageName());
    }

    protected void trackViewProf() {
        // Reads the fields directly rather than the getters, so a subclass that overrides
        // getChannel or getPageName does not change this event.
        track(channel, APP_KEY, from(ACT_NAME, ACT_PROFESSOR_SELECTED, ACT_PAGE_NAME, pageName, DEST_URL, "ProfessorProfile"));
    }

    protected void trackProfSaved() {
        trackAct(ACT_PROFESSOR_SAVED);
    }

    protected void trackProfUnsaved() {
        trackAct(ACT_PROFESSOR_UNSAVED);
    }

    protected void trackShareProf() {
        // Ignores this instance's channel and page: it is always sent on CHANNEL_PROFESSOR through
        // the five-argument form, with method fixed to "unknown".
        track(CHANNEL_PROFESSOR, APP_KEY, "sharedItem", "unknown", "ProfessorProfile");
    }

    protected void trackSaveComparison() {
        trackSaveComparison(ACT_COMPARISON_SAVED);
    }

    protected void trackUnSaveComparison() {
        trackSaveComparison(ACT_COMPARISON_UNSAVED);
    }

    private void trackSaveComparison(String act) {
        // Always sent on CHANNEL_SAVED, whatever channel this instance was built with; only the
        // page comes from the instance.
        track(CHANNEL_SAVED, APP_KEY, from(ACT_NAME, act, ACT_PAGE_NAME, getPageName()));
    }

    protected void trackCompare() {
        // DEST_URL is set to the Ratings & Tags page name.
        track(APP_KEY, from(ACT_NAME, ACT_COMPARE, ACT_PAGE_NAME, getPageName(), DEST_URL, PAGE_PROFESSOR_RATINGS_TAGS));
    }

    protected void trackCommentSwipe() {
        track(APP_KEY, from(ACT_NAME, ACT_COMMENT_SWIPED, ACT_PAGE_NAME, getPageName()));
    }

    protected void trackThumbsUp() {
        trackAct(ACT_THUMBS_UP);
    }

    protected void trackThumbsDown() {
        trackAct(ACT_THUMBS_DOWN);
    }

    protected void trackRecentSearchSelected() {
        trackAct(ACT_RECENT_SEARCH_SELECTED);
    }

    private void trackAct(String act) {
        track(APP_KEY, from(ACT_NAME, act, ACT_PAGE_NAME, getPageName()));
    }

    /**
     * Matches a single whitespace character, so each space becomes one underscore. Two spaces in a
     * row leave an empty piece and produce a double underscore.
     */
    private static final Pattern spacePattern = Pattern.compile("\\s");

    private static final Joiner uJoiner = Joiner.on("_");

    public static String generateProfessorPageName(Professor professor) {
        return generateProfessorPageName(professor, null);
    }

    public static String generateProfessorPageName(Professor professor, String type/*nullable*/) {
        String profName = professor.getName();

        // Pattern.split drops trailing empty pieces, so whitespace at the end of a name adds no
        // underscore, but leading whitespace does.
        String[] split = spacePattern.split(profName);
        String profNameUnderscored = uJoiner.join(split);
        // For the name "X Y" and type "Comments" this returns "Professor_X_Y_Comments"; with a
        // null type it returns "Professor_X_Y".
        return String.format("Professor_%s%s", profNameUnderscored, type != null ? "_" + type : "");
    }

    /**
     * Default logger: writes each event to the debug log under the tag Analytics and sends it
     * nowhere else.
     */
    static class TimberEventLogger implements EventLogger {

        @Override
        public void track(String channel, String pageName, @Nullable HashMap<String, Object> optionalDict) {
            // Copies the extras into a TreeMap so keys print in sorted order, which gives the same
            // text for the same event whatever the HashMap iteration order.
            Timber.tag("Analytics").d("channel = %s, page = %s, extras = %s", channel, pageName, optionalDict != null ? new TreeMap<>(optionalDict) : null);
        }

        @Override
        public void track(String channel, String pageName, String activity, String method, String item) {
            Timber.tag("Analytics").d("channel = %s, page = %s, activity = %s, method = %s, item = %s", channel, pageName, activity, method, item);
        }
    }

    public interface EventLogger {
        void track(String channel, String pageName, @Nullable HashMap<String, Object> optionalDict);

        void track(String channel, String pageName, String activity, String method, String item);
    }
}
