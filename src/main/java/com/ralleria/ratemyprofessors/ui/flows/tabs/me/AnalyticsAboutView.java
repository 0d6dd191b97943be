/*
 * Wraps an AboutView so that each showTitle call is forwarded first and then recorded through
 * BaseAnalytics under the Me and ME_About labels.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import com.ralleria.ratemyprofessors.analytics.BaseAnalytics;

public class AnalyticsAboutView extends BaseAnalytics<AboutView> implements AboutView {

    public static AboutView wrap(AboutView view) {
        return new AnalyticsAboutView(view);
    }

    private AnalyticsAboutView(AboutView view) {
        super("Me", "ME_About", view);
    }

    @Override public void showTitle() {
        getView().showTitle();
        track();
    }
}
