/*
 * Shows the About page of the Me tab as six tappable text rows and opens a web page for whichever
 * row is tapped. inject fills the web-view helper and builds the presenter with this controller
 * wrapped in AnalyticsAboutView. onViewsBound then merges all row clicks into one throttled stream
 * that feeds onClick, which maps the row's ID to a URI and passes the row's text as the page
 * title.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;

import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.utilities.Lists;
import com.jakewharton.rxbinding.view.RxView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.Page;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.utility.DisplayWebViewController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AboutController extends BaseController<AboutPresenter> implements Page, AboutView {

    /**
     * Base URL for the legal rows; onClick appends a fragment naming the section, for example
     * "#privacy".
     */
    private static final String URL_LEGALS = "https://www.ratings.example/TermsOfUse_us.jsp";
    private static final String URI_AD_CHOICES = "http://ads.vendor.example/sitefaq.html";
    private static final String URI_LICENSES = "file:///android_asset/open_source_licenses.html";

    @Inject DisplayWebViewController displayWebViewController;

    /**
     * The order here fixes the order of the rows list, but onClick reads the view ID, so
     * reordering does not change which page opens.
     */
    @BindViews({
            R.id.termsOfUseTextView,
            R.id.privacyPolicyTextView,
            R.id.siteGuidelinesTextView,
            R.id.copyrightTextView,
            R.id.ossTextView,
            R.id.adChoicesTextView
    }) List<TextView> rows;

    @Override
    public void inject() {
        Deps.with(this, TabsComp.class).inject(this);
        setPresenter(new AboutPresenter(AnalyticsAboutView.wrap(this)));
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();

        List<Observable<TextView>> observables = Lists.arrayList(rows.size());
        for (final TextView view : rows) {
            // clicks emits a placeholder item, so each item is mapped to its own row; each loop
            // iteration captures a separate variable, so the lambda returns the tapped row and not
            // the last one in the list.
            observables.add(RxView.clicks(view).map(o -> view));
        }

        // throttleFirst keeps only the first tap in each 500 ms window across all six rows
        // together, so a double tap, or two quick taps on different rows, opens one page.
        Observable.merge(observables)
                  .compose(bindToLifecycle())
                  .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                  .doOnNext(this::onClick)
                  .subscribe(RxLogs.errors(this));
    }

    @Override public CharSequence getTitle(Context context) {
        return context.getString(R.string.about);
    }

    @Override public int getLayoutRes() {
        return R.layout.controller_about;
    }

    /**
     * Does nothing itself; AboutPresenter calls it through AnalyticsAboutView, which records the
     * page view after this returns.
     */
    @Override public void showTitle() {
    }

    void onClick(View view) {
        if (!(view instanceof TextView)) return;

        String title = ((TextView) view).getText().toString();

        boolean oss = view.getId() == R.id.ossTextView, adChoices = view.getId() == R.id.adChoicesTextView;
        String terms = "use";
        switch (view.getId()) {
        case R.id.copyrightTextView:
            terms = "copyright";
            break;
        case R.id.privacyPolicyTextView:
            terms = "privacy";
            break;
        case R.id.siteGuidelinesTextView:
            terms = "guidelines";
            break;
        }
        // Example: a tap on privacyPolicyTextView leaves oss and adChoices false, sets terms to
        // "privacy" and gives URL_LEGALS + "#privacy"; termsOfUseTextView matches no case and
        // keeps the default "use".
        String uri = oss ? URI_LICENSES : adChoices ? URI_AD_CHOICES : String.format("%s#%s", URL_LEGALS, terms);

        // The last argument is false only for the licenses row.
        displayWebViewController.call(this, title, uri, !oss);
    }
}
