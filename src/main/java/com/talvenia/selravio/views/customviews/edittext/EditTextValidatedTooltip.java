/*
 * Text banner that shows either a tip or an error, each with its own text color and background, or
 * hides itself by clearing its text and going GONE. The background fields hold color resource ids
 * that are resolved on each show, while the text color fields hold resolved color values, so each
 * setter must be given the matching kind.
 */
package com.talvenia.selravio.views.customviews.edittext;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import com.talvenia.selravio.R;

public class EditTextValidatedTooltip extends AppCompatTextView {
    private int tipBackground = 2131624058;
    private int errorBackground = 2131624086;
    /**
     * These initializers can call getContext because the super constructor has already run.
     */
    private int tipTextColor = ContextCompat.getColor(getContext(), 2131624105);
    private int errorTextColor = ContextCompat.getColor(getContext(), R.color.input_error_text);

    public EditTextValidatedTooltip(Context context) {
        super(context);
    }

    public EditTextValidatedTooltip(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void hide() {
        setParams("", GONE);
    }

    /**
     * A null id is ignored; otherwise the text is loaded from the resource.
     */
    public void showTip(Integer tip) {
        if (tip != null) {
            setTextColor(tipTextColor);
            setBackgroundColor(ContextCompat.getColor(getContext(), tipBackground));
            setParams(getContext().getResources().getText(tip), VISIBLE);
        }
    }

    public void showError(String error) {
        if (error != null) {
            setTextColor(errorTextColor);
            setBackgroundColor(ContextCompat.getColor(getContext(), errorBackground));
            setParams(error, VISIBLE);
        }
    }

    /**
     * Resolves the string resource and shows it through showError; a null id is ignored.
     */
    public void showErrorResource(Integer error) {
        if (error != null) {
            showError(getContext().getString(error));
        }
    }

        public void setErrorBackground(int errorBackground){
                this.errorBackground = errorBackground;
            }

                public void setErrorTextColor(int errorTextColor){
                        this.errorTextColor = errorTextColor;
                    }

    /**
     * hide, showTip and showError all set text and visibility together through this method.
     */
    public void setParams(CharSequence text, int visibility) {
        setText(text);
        setVisibility(visibility);
    }

            public void setTipBackground(int tipBackground){
                    this.tipBackground = tipBackground;
                }

        public void setTipTextColor(int tipTextColor){
                this.tipTextColor = tipTextColor;
            }
}
