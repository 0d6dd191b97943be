/*
 * Presenter for the About page; when the page is selected it asks its view, which AboutController
 * supplies as the analytics wrapper, to show its title.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.mvp.PagePresenter;

public class AboutPresenter extends AbstractPresenter<AboutView> implements PagePresenter {

    public AboutPresenter(AboutView view) {
        super(view);
    }

    @Override public void onSelected() {
        getView().showTitle();
    }
}
