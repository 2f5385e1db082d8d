/*
 * Shows an inflated layout as a dialog whose direct children act as a choice list. onCreate
 * inflates the layout against the anchor view and tags each child with its position, and a click
 * hands that position to the listener. setAnchor must be called before the first show, since
 * onCreate reads the anchor then, while the listener is read at click time and may be set later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class AnchoredDialog extends AlertDialog {
    private final int layoutId;
    private final Context context;
    private View anchorView;
    private DialogItemListener itemListener;
    private int[] offset;

    public AnchoredDialog(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }

    private void setupChildren(ViewGroup root) {
        if (root.getChildCount() > 0) {
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setTag(i);
                attachClickListener(root.getChildAt(i));
            }
        }
    }

    private void attachClickListener(View item) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    // The tag is the child's index as an Integer, so clicking the third child
                    // reports 2.
                    itemListener.onResult(view.getTag());
                }
            }
        });
    }

    public void showAtOffset() {
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = getWindow() != null ? getWindow().getAttributes() : null;
        if (wlp != null && offset != null) {
            // With an offset, the window is pinned to the top centre and shifted by offset[0]
            // horizontally and offset[1] downward, so offset needs at least two elements.
            wlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            wlp.x = offset[0];
            wlp.y = offset[1];
        }
        show();
    }

    public void setAnchor(View view) {
        anchorView = view;
    }

    public void setListener(DialogItemListener listener) {
        itemListener = listener;
    }

    public void setOffset(int[] layoutOffset) {
        offset = layoutOffset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The anchor only supplies layout parameters for the root, which is not attached to it; a
        // non-ViewGroup anchor fails this cast, while a null one inflates without parent
        // parameters.
        ViewGroup layout = (ViewGroup) inflater.inflate(layoutId, (ViewGroup) anchorView, false);
        setContentView(layout);
        setupChildren(layout);
    }
}
