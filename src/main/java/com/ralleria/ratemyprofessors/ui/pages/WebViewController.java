/*
 * Shows one web page full screen, with the given title in a toolbar and a progress bar. The static
 * factory packs the title and URL into an argument Bundle, and the Bundle constructor reads them
 * back, so the controller can be rebuilt from its arguments alone. After views are bound,
 * onViewsBound sets up the web view and installs a client that calls Views.gone on the progress
 * bar when a page starts and when it finishes. It then starts loading the URL.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.calnorix.misc.BundleBuilder;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;

public class WebViewController extends BaseController {
    /**
     * Callers use this factory, which goes through the private constructor so both values end up
     * in the argument Bundle.
     */
    public static WebViewController with(String title, String url) {
        return new WebViewController(title, url);
    }

    // -----------------------------------------------------------------------------
    // Constants

    private static final String KEY_TITLE = "WebViewController.title";
    private static final String KEY_URL = "WebViewController.url";

    // -----------------------------------------------------------------------------
    // Attributes

    private final String title;
    private final String url;

    // -----------------------------------------------------------------------------
    // View

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.webView) WebView webView;

    // -----------------------------------------------------------------------------
    // Constructors

    private WebViewController(String title, String url) {
        this(new BundleBuilder(new Bundle())
                .putString(KEY_TITLE, title)
                .putString(KEY_URL, url)
                .build());
    }

    /**
     * This is the restore path: both fields come only from args, so a Bundle without one of the
     * keys gives a null title or URL.
     */
    public WebViewController(Bundle args) {
        super(args);

        title = args.getString(KEY_TITLE);
        url = args.getString(KEY_URL);
    }

    // -----------------------------------------------------------------------------
    // Lifecycle

    @Override public void inject() {

    }

    @Override public void onViewsBound() {
        super.onViewsBound();

        toolbar.setTitle(title);
        // The navigation icon pops this controller off the router, which returns to the previous
        // screen.
        toolbar.setNavigationOnClickListener(view -> getRouter().popCurrentController());

        setupWebView(webView);
        // The client is installed before loadUrl below, so the first page load already reports its
        // start and finish to it.
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Views.gone(progressBar, false);
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Views.gone(progressBar, true);
            }
        });
        webView.loadUrl(url);
    }

    private static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled and may open windows, but multiple-window support is off, so the
        // web view does not create separate windows for such requests.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        // The web view stores neither form data nor passwords.
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
    }

    // -----------------------------------------------------------------------------
    // BaseController

    @Override public int getLayoutRes() {
        return R.layout.controller_web_view;
    }
}
