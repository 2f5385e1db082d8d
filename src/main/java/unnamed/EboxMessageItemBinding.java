/*
 * Binds one row that shows an EboxMessage. The constructor captures ten views, and the message
 * variable drives the category and subject texts. setMessage, or setVariable with id 10, stores
 * the message, sets dirty bit 0x1 and requests a rebind. executeBindings then copies the flags
 * under the lock and reads the message once. It writes both texts whenever either dirty bit is
 * set. The inflate overloads create the row from list_row_ebox, and bind wraps a view that is
 * already inflated after checking its tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.data.models.customer.EboxMessage;

import app.strings.NativeBridge;

public class EboxMessageItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Only views without bound expressions are listed here, so the map starts at slot 3. Slots
        // 1 and 2 hold the subject and category views, which mapBindings finds through their
        // binding tags.
        viewIdsMap.put(R.id.container, 3);
        viewIdsMap.put(unnamed.R.id.footer_text_2, 4);
        viewIdsMap.put(unnamed.R.id.status_icon, 5);
        viewIdsMap.put(unnamed.R.id.item_layout, 6);
        viewIdsMap.put(unnamed.R.id.amount_text_3, 7);
        viewIdsMap.put(unnamed.R.id.date_text_2, 8);
        viewIdsMap.put(unnamed.R.id.time_text_2, 9);
    }

    public final TextView amountText;
    public final TextView categoryText;
    public final LinearLayout container;
    public final TextView dateText;
    public final TextView footerText;
    public final RelativeLayout headerLayout;
    private final RelativeLayout rootLayout;
    public final ImageView statusIcon;
    public final TextView subjectText;
    public final TextView timeText;
    /**
     * Holds the last value passed to setMessage. It may be null, and executeBindings then sets
     * both texts to null.
     */
    private EboxMessage message;
    // 0x1L: message changed, 0x2L: full rebind requested
    private long dirtyFlags = -1;

    public EboxMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0, the two tagged text views at 1 and 2, and the mapped ids at 3
        // to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdsMap);
        this.container = (LinearLayout) bindings[3];
        this.headerLayout = (RelativeLayout) bindings[6];
        this.dateText = (TextView) bindings[8];
        this.timeText = (TextView) bindings[9];
        this.statusIcon = (ImageView) bindings[5];
        this.amountText = (TextView) bindings[7];
        this.categoryText = (TextView) bindings[2];
        // The binding tags on these two views, and on the root below, are cleared once the views
        // are captured. After that, bind on this root fails its tag check.
        this.categoryText.setTag(null);
        this.subjectText = (TextView) bindings[1];
        this.subjectText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only bit 0x2 is set here, but executeBindings tests the 0x3 mask, so a full
                    // invalidation still rewrites both texts.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the message variable. A value that is not an EboxMessage throws
        // ClassCastException, null passes, and any other id returns false.
        if (10 == variableId) {
                    setMessage((EboxMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(EboxMessage message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(10) alerts listeners to the new message before requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The message is read into a local once, so both getters run on the same object.
        EboxMessage message = this.message;
            java.lang.String messageCategory = null;
            java.lang.String messageSubject = null;

        // The 0x3 mask covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the block runs. After setMessage alone the flags are 0x1 and it also runs. A null
        // message leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read message.category, message.subject
                    java.lang.String messageCategory1 = (message != null) ? message.getCategory() : null;
                    java.lang.String messageSubject1 = (message != null) ? message.getSubject() : null;

                    messageCategory = messageCategory1;
                    messageSubject = messageSubject1;
        }
        // Same test as above, so the views are written only when the values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, messageCategory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, messageSubject);
        }
    }

    public static EboxMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EboxMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_row_ebox into the parent and returns the binding it
        // creates for the inflated root.
        return DataBindingUtil.<EboxMessageItemBinding>inflate(inflater, unnamed.R.layout.list_row_ebox, root, attachToRoot, bindingComponent);
    }
    public static EboxMessageItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this NativeBridge string can be bound. Otherwise the
        // exception message ends with the actual tag.
        if (!NativeBridge.lookupString(9289).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(9290) + view.getTag());
        }
        return new EboxMessageItemBinding(bindingComponent, view);
    }
}
