/*
 * Shows web content in one of two WebViews: inline HTML from the contentWeb extra with an e-box
 * header, or a page loaded from the urlweb extra. The COMES_FROM_LOGIN extra decides whether
 * navigation is supported.
 */
package com.talvenia.selravio.views;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;

import unnamed.EmptyStateStore;
import unnamed.StateStore;
import unnamed.WebPageBinding;
import unnamed.WebViewClientImpl;
import unnamed.WebViewContract;

public class WebViewActivity extends SelravioActivity implements WebViewContract {
    /**
     * False unless the intent carries COMES_FROM_LOGIN set to true; it is read at the end of
     * onCreate.
     */
    private boolean comesFromLogin;
    private StateStore presenter;

    @Override
    public boolean supportsNavigation() {
        /*
         * Navigation is not supported when opened from the login.
         */
        return (!comesFromLogin);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WebPageBinding binding = DataBindingUtil.setContentView
                (this, R.layout.webpage);

        setupToolbar(binding.toolbarInclude.toolbar);

        // An EmptyStateStore is bound to this activity and passed to the client of the inline HTML
        // view.
        presenter = new EmptyStateStore();
        presenter.setState(this);

        String contentWeb = getIntent().getStringExtra("contentWeb");

        String ebosMessage = getIntent().getStringExtra("eboxMessage");
        String eboxTstamp = getIntent().getStringExtra("eboxTimestamp");

        String urlWeb = getIntent().getStringExtra("urlweb");

        // JavaScript is enabled on the URL view only when a URL is given.
        if (urlWeb != null) {
            binding.urlWebView.getSettings().setJavaScriptEnabled(true);
        }

        binding.urlWebView.setWebViewClient(new WebViewClientImpl(this));

        // Inline HTML takes precedence: when both extras are present, the URL view is hidden and
        // the URL is never loaded.
        if (contentWeb != null) {
            binding.urlWebView.setVisibility(View.GONE);
            binding.contentWebView.setVisibility(View.VISIBLE);

            binding.contentWebView.setWebViewClient(new WebViewClientImpl(this, presenter));

            binding.eboxHeader.setVisibility(View.VISIBLE);
            binding.eboxMessage.setText(ebosMessage);
            binding.eboxTimestamp.setText(eboxTstamp);

            // Loaded with no base URL and no history URL, as UTF-8 HTML.
            binding.contentWebView.loadDataWithBaseURL(null, contentWeb, "text/html", "utf-8", null);
        } else if (urlWeb != null) {
            binding.urlWebView.loadUrl(urlWeb);
        }

        if (getIntent() != null && getIntent().hasExtra("COMES_FROM_LOGIN")) {
            comesFromLogin = getIntent().getBooleanExtra("COMES_FROM_LOGIN",
                    false);
        } else {
            comesFromLogin = false;
        }
    }

}
