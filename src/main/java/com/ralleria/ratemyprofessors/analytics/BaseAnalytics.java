/*
 * Extends the channel-and-page analytics base with a reference to a view, held for the instance's
 * lifetime.
 */
package com.ralleria.ratemyprofessors.analytics;

public abstract class BaseAnalytics<V> extends Analytics{

    private final V view;

    public V getView() {
        return view;
    }

    public BaseAnalytics(String channel, String pageName, V view) {
        super(channel, pageName);
        this.view = view;
    }
}
