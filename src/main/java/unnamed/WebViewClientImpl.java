/*
 * Intercepts every link clicked in a WebView and routes it by prefix or suffix. Mail links become
 * a send intent, PDF links open in the in-app viewer, phone links go to the activity's callPhone,
 * links the StateStore already holds show progress and are recorded again, and all others load in
 * the same WebView. The activity is held through a WeakReference, and the branches are tried in
 * that fixed order.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.views.SelravioActivity;

import java.lang.ref.WeakReference;

import app.strings.NativeBridge;

/**
 * Class responsible to identify types of urls (email, pdf, etc.), and handle them in the most suitable way.
 */
public class WebViewClientImpl extends WebViewClient {
    private final WeakReference<SelravioActivity> activityRef;
    /**
     * Stays null when the one-argument constructor is used, which turns off the StateStore branch
     * in shouldOverrideUrlLoading.
     */
    private StateStore linkHandler = null;

    public WebViewClientImpl(SelravioActivity activity) {
        super();
        this.activityRef = new WeakReference<>(activity);
    }

    public WebViewClientImpl(SelravioActivity activity, StateStore linkHandler) {
        super();
        this.activityRef = new WeakReference<>(activity);
        this.linkHandler = linkHandler;
    }

    /**
     * The mailTo parameter receives the link's cc value and is placed on the intent as the fourth
     * extra.
     */
    private Intent buildMailIntent(String to, String subject, String message, String mailTo) {
        Intent intent = new Intent(NativeBridge.lookup(14571));
        intent.putExtra(NativeBridge.lookup(14572), new String[]{to});
        intent.putExtra(NativeBridge.lookup(14573), message);
        intent.putExtra(NativeBridge.lookup(14574), subject);
        intent.putExtra(NativeBridge.lookup(14575), mailTo);
        intent.setType(NativeBridge.lookup(14576));
        return intent;
    }

    private void openPdf(String url) {
        SelravioActivity activity = activityRef.get();
        if (activity != null) {
            PdfHelper.openPdfInsideTheApp(activity, url);
        }
    }

    private boolean isPdfUrl(String url) {
        return url != null && url.trim().endsWith(NativeBridge.lookup(14577));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true on every path, so the WebView never loads a URL by itself; even the
        // fallback branch loads through an explicit loadUrl.
        if (url.startsWith(NativeBridge.lookup(14578))) {
            Activity activity = activityRef.get();
            if (activity != null) {
                MailTo mailTo = MailTo.parse(url);
                activity.startActivity(buildMailIntent(mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc()));
                // Reloads the page after the mail intent is started.
                view.reload();
            }
        } else if (isPdfUrl(url)) {
            openPdf(url);
        } else if (url.startsWith(NativeBridge.lookup(14579))) {
            SelravioActivity activity = activityRef.get();
            if (activity != null) {
                // Cuts off a prefix whose length comes from a separate lookup and passes the rest
                // to callPhone.
                activity.callPhone(url.substring(NativeBridge.lookup(14580).length()));
            }
        } else if ((linkHandler != null) && linkHandler.hasEntry(url)) {
            SelravioActivity activity = activityRef.get();
            activity.showProgress();
            // Records the URL together with the localized offline error text and the store's
            // current state.
            linkHandler.addEntry(url, activity.getApplicationContext().getString(R.string.offlineError),
                    linkHandler.getState());
        } else {
            view.loadUrl(url);
        }

        return true;
    }
}
