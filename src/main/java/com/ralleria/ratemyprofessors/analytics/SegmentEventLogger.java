/*
 * Sends each event to Segment as well as to the Timber debug log. Creating one through with builds
 * a Segment client and installs it as the process-wide singleton. Both track methods then fetch
 * that singleton with the stored context. The event name joins channel and page with a slash, and
 * either the extras or the share fields become the event's properties.
 */
package com.ralleria.ratemyprofessors.analytics;

import android.content.Context;

import com.segment.analytics.Properties;

import java.util.HashMap;

import javax.annotation.Nullable;

import timber.log.Timber;

public class SegmentEventLogger implements Analytics.EventLogger {


    public static SegmentEventLogger with(Context context) {
        return new SegmentEventLogger(context);
    }

    private Context context;

    private SegmentEventLogger(Context context) {
        this.context = context;

        // Both track methods fetch the singleton set here, and the private constructor is the only
        // way to create this logger.
        com.segment.analytics.Analytics.Builder builder= new com.segment.analytics.Analytics.Builder(context, "SEGMENT_WRITE_KEY_PLACEHOLDER");
        com.segment.analytics.Analytics.setSingletonInstance(builder.build());

    }


    @Override
    public void track(String channel, String pageName, @Nullable HashMap<String, Object> optionalDict) {

        Timber.tag("Analytics").d("channel = %s, page = %s, extras = %s", channel, pageName, optionalDict);

        Properties properties = new Properties();
        // A null map sends the event with empty properties.
        if (optionalDict != null) {
            properties.putAll(optionalDict);
        }

        com.segment.analytics.Analytics.with(context).track(event(channel, pageName), properties);

    }

    @Override
    public void track(String channel, String pageName, String activity, String method, String item) {
        // The log line leaves out activity, but activity is still sent as a property below.
        Timber.tag("Analytics").d("channel = %s, page = %s, method = %s, item = %s", channel, pageName, method, item);

        Properties properties = new Properties();
        // The share fields go out under keys with a v. prefix: method as socMethod, item as
        // shareItem, activity as activity.
        properties.put("v.socMethod", method);
        properties.put("v.shareItem", item);
        properties.put("v.activity", activity);

        com.segment.analytics.Analytics.with(context).track(event(channel, pageName), properties);

    }

    private String event(String channel, String pageName) {
        // For channel "Saved" and page APP_KEY the event name is "Saved/RMP Android app".
        return String.format("%s/%s", channel, pageName);
    }
}
