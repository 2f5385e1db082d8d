/*
 * Renders one inbox message row and handles taps on it. bind sets the data-bound message, then the
 * click handler, the opened or unopened styling, the date labels and the icon, and flushes the
 * bindings at the end. A tap on a message whose type matches the manager's inbox key opens a PDF,
 * downloading it first when no local copy exists. Any other type asks the message manager for a
 * URL and opens it in a web view. Both network paths show the activity's progress indicator and
 * hide it on success and on error.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.data.models.customer.EboxMessage;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.WebViewActivity;

import java.util.Date;

import app.strings.NativeBridge;

public class EboxMessageViewHolder extends RecyclerView.ViewHolder {

    private EboxMessageItemBinding binding;
    private EboxMessageManager messageStore;

    private EboxMessageViewHolder(EboxMessageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Each holder owns its own manager, which is used only for the network calls that taps
        // trigger.
        this.messageStore = new EboxMessageManager();
    }

    static EboxMessageViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        EboxMessageItemBinding binding = EboxMessageItemBinding.inflate(layoutInflater, viewGroup, false);
        return new EboxMessageViewHolder(binding);
    }

    private void setIcon(EboxMessage message) {
        // A null type falls to the arrow icon, just as it falls to the web view branch in the
        // click handler.
        if (message.getType() != null && message.getType().equals(EboxMessageManager.eboxMessageKey)) {
            binding.statusIcon.setImageResource(R.drawable.ic_mail_light);
        } else {
            binding.statusIcon.setImageResource(R.drawable.ic_arrow_light);
        }
    }

    private void setDates(EboxMessage message) {
        // The date row gets the relative label (today, yesterday or formatTime output), while the
        // time row gets formatDay output for the same creation date.
        Date date = LocaleFormatter.parseIsoDate(message.getCreated_at());
        binding.dateText.setText(getDateLabel(message));
        binding.timeText.setText(LocaleFormatter.formatDay(date));
    }

    private void setClickListener(final EboxMessage message, final SelravioActivity activity) {
        // setOnClickListener replaces the previous listener, so a recycled holder acts on the
        // message from its latest bind.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(activity, NativeBridge.getString(9206));

                if (message.getType() != null && message.getType().equals(EboxMessageManager.eboxMessageKey)) {
                    openPdf(message, activity);
                } else {
                    openWebView(message, activity);
                }
            }
        });
    }

    /**
     * Returns the localized today or yesterday label when the creation date matches one of them,
     * else the date formatted by formatTime.
     */
    private String getDateLabel(EboxMessage message) {
        Date date = LocaleFormatter.parseIsoDate(message.getCreated_at());
        if (LocaleFormatter.isToday(date)) {
            return MyApplication.getAppContext().getString(R.string.label_today);
        }
        if (LocaleFormatter.isYesterday(date)) {
            return MyApplication.getAppContext().getString(R.string.label_yesterday);
        }
        return LocaleFormatter.formatTime(date);
    }

    private void openWebView(final EboxMessage message, final SelravioActivity activity) {
        // The indicator stays up until the callback answers with either a result or an error.
        activity.showProgress();

        messageStore.markMessageOpened(new ApiCallbacks.ResultCallback() {
            public void onUrlRetrieved(String url) {
                // The progress indicator is hidden on every answer; a null or empty URL opens
                // nothing.
                activity.hideProgress();
                if (url != null && !url.isEmpty()) {
                    Intent webViewActivity = new Intent(activity, WebViewActivity.class);
                    // The URL, the subject and the relative date label go to the web view under
                    // keys taken from NativeBridge.
                    webViewActivity.putExtra(NativeBridge.getString(9194), url);
                    webViewActivity.putExtra(NativeBridge.getString(9195), message.getSubject());
                    webViewActivity.putExtra(NativeBridge.getString(9196), getDateLabel(message));
                    activity.startActivityForResult(webViewActivity, 0);
                }
            }

            @Override
            public void onError(SelravioException error) {
                activity.hideProgress();
            }

            @Override
            public void onRetrievedObject(Object object) {
                // The generic result is cast to String, so the manager must deliver the URL as a
                // String.
                onUrlRetrieved((String) object);
            }
        }, message.getId());
    }

    private void setOpenedState(EboxMessage message) {
        // A message counts as unopened when opened_at is null or equals a fixed NativeBridge
        // string. Such rows show the not-touched text and the footer, with bold subject, category
        // and status text.
        if (message.getOpened_at() == null || message.getOpened_at().compareTo(NativeBridge.getString(13567)) == 0) {
            binding.amountText.setText(R.string.nottouched);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.subjectText.setTypeface(null, Typeface.BOLD);
            binding.categoryText.setTypeface(null, Typeface.BOLD);
            binding.amountText.setTypeface(null, Typeface.BOLD);
        } else {
            Date date = LocaleFormatter.parseIsoDate(message.getOpened_at());
            // The opened label joins the time part, a NativeBridge separator and the day part,
            // then fills the opened string resource.
            String opened = LocaleFormatter.formatTime(date)
                    + NativeBridge.getString(13568)
                    + LocaleFormatter.formatDay(date);
            binding.amountText.setText(MyApplication.getAppContext().getString(R.string.opened, opened));
            binding.footerText.setVisibility(View.GONE);
            binding.subjectText.setTypeface(null, Typeface.NORMAL);
            binding.categoryText.setTypeface(null, Typeface.NORMAL);
            binding.amountText.setTypeface(null, Typeface.NORMAL);
        }
    }

    private void openPdf(final EboxMessage message, final SelravioActivity activity) {
        // Lookup order: first a file named from the prefix, the raw subject and the id; then a
        // file named by the id alone. Only when neither exists is the PDF requested from the
        // server.
        String pdfName = PdfHelper.getPdfName(activity.getString(R.string.pdf_prefix), message.getSubject(), message.getId());
        if (PdfHelper.existPdf(activity, pdfName)) {
            PdfHelper.openPdf(activity, PdfHelper.getPdfName(activity.getString(R.string.pdf_prefix), message.getSubject(), message.getId()));
        } else if (PdfHelper.existPdf(activity, message.getId())) {
            PdfHelper.openPdf(activity, message.getId());
        } else {
            activity.showProgress();
            messageStore.sendMessageAction(new ApiCallbacks.ResultCallback() {
                @Override
                public void onRetrievedObject(Object object) {
                    activity.hideProgress();
                    // After the download, the name is built from the subject passed through
                    // buildPdfName, and the id-named file is tried next. If neither exists,
                    // nothing opens, though the progress indicator is already hidden.
                    String subject = PdfHelper.buildPdfName(message.getSubject());
                    String prefix = activity.getString(R.string.pdf_prefix);
                    String id = message.getId();

                    if (PdfHelper.existPdf(activity, PdfHelper.getPdfName(prefix, subject, id))) {
                        PdfHelper.openPdf(activity, PdfHelper.getPdfName(prefix, subject, id));
                    } else if (PdfHelper.existPdf(activity, id)) {
                        PdfHelper.openPdf(activity, id);
                    }
                }

                @Override
                public void onError(SelravioException selravioException) {
                    activity.hideProgress();
                }
            }, String.valueOf(message.getId()), message.getSubject());
        }
    }

    /**
     * Called once per position by the adapter; executePendingBindings applies the bound message
     * immediately rather than on the next frame, so the row is correct before it is drawn.
     */
    public void bind(EboxMessage message, SelravioActivity activity) {
        binding.setMessage(message);
        setClickListener(message, activity);
        setOpenedState(message);
        setDates(message);
        setIcon(message);
        binding.executePendingBindings();
    }
}
