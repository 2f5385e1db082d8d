/*
 * An AlertDialog whose content is an inflated icon_dialog data-binding layout, filled from values
 * stored before the dialog is created. Callers use the setters to store the title and message (as
 * text or resource ids), up to two button labels with click listeners, and an optional icon.
 * onCreate then binds these into the layout and hides any text or button view left unset. show
 * does nothing while the owning Activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CustomAlertDialog extends AlertDialog {
    protected View.OnClickListener firstButtonListener;
    protected View.OnClickListener secondButtonListener;

    /**
     * -1 marks an unset resource id; the bind helpers hide the matching view instead of setting
     * text.
     */
    protected int firstButtonResId = -1;
    protected int secondButtonResId = -1;
    protected int titleResId = -1;
    protected int messageResId = -1;

    protected String message;
    protected String title;

    protected Context context;
    /**
     * 0, the default left by the first constructor, leaves the icon view untouched.
     */
    private int iconResId;


    public CustomAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public CustomAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener, int iconResId) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.iconResId = iconResId;
    }

    /**
     * A non-empty string takes precedence over a resource id; a null or empty string falls back to
     * the id, and if that is also -1 the view is hidden.
     */
    private void bindViews(IconDialogBinding binding) {
        if (title != null && !title.isEmpty()) {
            bindText(binding.messageText, title);
        } else {
            bindTextResource(binding.messageText, titleResId);
        }

        if (message != null && !message.isEmpty()) {
            bindText(binding.titleText, message);
        } else {
            bindTextResource(binding.titleText, messageResId);
        }

        bindButton(binding.positiveButton, firstButtonResId, firstButtonListener);
        bindButton(binding.negativeButton, secondButtonResId, secondButtonListener);

        if (iconResId != 0) {
            binding.iconImage.setImageResource(iconResId);
            binding.iconImage.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setFirstButton(int firstButtonResId, View.OnClickListener firstButtonListener) {
        this.firstButtonResId = firstButtonResId;
        this.firstButtonListener = firstButtonListener;
    }

    /**
     * With no label id the button is set to GONE, so its listener is never attached.
     */
    protected void bindButton(Button button, int firstButtonResId, View.OnClickListener listener) {
        if (firstButtonResId != -1) {
            button.setText(firstButtonResId);
            button.setOnClickListener(listener);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    protected void bindTextResource(TextView textView, int resId) {
        if (resId != -1) {
            textView.setText(resId);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Plain text is always applied; only the resource-id path can hide the view.
     */
    protected void bindText(TextView textView, String text) {
        textView.setText(text);
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    public void setMessageResId(int messageResId) {
        this.messageResId = messageResId;
    }

    public void setSecondButton(int secondButtonResId, View.OnClickListener secondButtonListener) {
        this.secondButtonResId = secondButtonResId;
        this.secondButtonListener = secondButtonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding happens only here, so the setters must be called before the dialog is first
        // created; later setter calls do not update the shown views.
        IconDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.icon_dialog, null, false);
        bindViews(binding);
        setContentView(binding.getRoot());
    }

    @Override
    public void show() {
        // A finishing Activity's window is going away, so show returns silently in that case; a
        // context that is not an Activity always proceeds to super.show.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        super.show();
    }
}
