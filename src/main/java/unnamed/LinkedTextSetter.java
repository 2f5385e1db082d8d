/*
 * As soon as the presenter is constructed, it builds styled text for one TextView in the binding.
 * One phrase of a resource string is made bold, and another becomes a link that opens a PDF, named
 * by a string resource, inside the app.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.views.SelravioActivity;

public class LinkedTextSetter extends BasePresenter {

    private DetailTextBinding layout;

    public LinkedTextSetter(SelravioActivity activity, DetailTextBinding layout) {
        super(activity);
        this.layout = layout;
        init();
    }

    private void init() {
        bindLinkedText();
    }

    private void bindLinkedText() {
        String fullText = activity.getString(R.string.forget_username_info_text);
        String boldText = activity.getString(R.string.forget_username_info_text_bold);
        String underlinedText = activity.getString(R.string.forget_username_underlined_tc_txt);

        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

        // lastIndexOf places the span on the last occurrence when a phrase repeats; -1 means the
        // phrase is absent and no span is added.
        int startIndex = fullText.lastIndexOf(boldText);
        if (startIndex > -1) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + boldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text and link handling are applied only inside this branch. When the underlined
        // phrase is missing, the builder and its bold span are dropped and the view keeps its
        // current text.
        startIndex = fullText.lastIndexOf(underlinedText);
        if (startIndex > -1) {
            builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            PdfHelper.openPdfInsideTheApp((SelravioActivity) activity, activity.getString(R.string.SdsSelravioTermsNCond));
                        }
                    },startIndex, startIndex+underlinedText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layout.textField18.setText(builder);
                layout.textField18.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
