/*
 * Shows the password-reset web page inside a WebView, loading a fixed address once the views are
 * bound. setupWebView configures the settings first. A WebViewClient then updates the progress bar
 * on page start and page finish. loadUrl runs only after that, so the first load already reports
 * to that client.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.forgotpassword;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;

public class ForgotPasswordController extends BaseController {
    private final String FORGOT_PASSWORD_URL = "https://www.app-host.example/people/passwordform";

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Override
    public void onViewsBound() {
        super.onViewsBound();

        setupWebView(webView);
        // The client is installed before loadUrl so that the first page's start and finish
        // callbacks reach it. The progress bar gets false when a page starts and true when it
        // finishes, so its gone state follows each load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Views.gone(progressBar, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Views.gone(progressBar, true);
            }
        });

        webView.loadUrl(FORGOT_PASSWORD_URL);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_forgot_password;
    }

    /**
     * Left empty because this screen has no injected dependencies.
     */
    @Override
    public void inject() {
    }

    /**
     * Turns on JavaScript and automatic window opening for the form page, and turns off the
     * WebView's storing of form data and passwords.
     */
    static private void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
    }
}
