/*
 * Lists one contact's phone numbers followed by its email addresses as rows of a plain list, each
 * showing the value and a phone or mail icon. Row views are recycled through a RowViewHolder kept
 * in the view's tag. Tapping a row builds a ContactsModel from the contact's name and image plus
 * the row's displayed text, and passes it to the SelectionListener if one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.contact.ContactsModel;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class ContactPhoneAdapter extends BaseAdapter {
    private Context context;
    private List<String> emailAddresses;
    private List<String> phoneNumbers;
    /**
     * When set, this label is shown on every row.
     */
    private String fixedLabel;
    private SelectionListener listener;
    private String contactName;
    private String contactImage;

    /**
     * Only show phone numbers.
     */
    public ContactPhoneAdapter(Context context, Contact contact, List<String> phoneNumbers) {
        this.context = context;
        this.contactName = contact.getName();
        this.contactImage = contact.getImage();
        this.phoneNumbers = phoneNumbers;
        // An empty email list keeps getCount and the position arithmetic in getView working
        // without null checks.
        this.emailAddresses = new ArrayList<>();
    }

    public ContactPhoneAdapter(Context context, Contact contact, List<String> phoneNumbers, List<String> emailAddresses) {
        this.context = context;
        this.contactName = contact.getName();
        this.contactImage = contact.getImage();
        this.phoneNumbers = phoneNumbers;
        this.emailAddresses = emailAddresses;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Positions 0 to phoneNumbers.size()-1 are phones and the rest are emails. For example, 2
        // phones and 1 email give 3 rows, and position 2 maps to email index 0.
        return phoneNumbers.size() + emailAddresses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RowViewHolder holder;
        // A recycled view is reused only if its tag holds a RowViewHolder; otherwise a new row is
        // inflated.
        if (convertView != null && convertView.getTag() instanceof RowViewHolder) {
            holder = (RowViewHolder) convertView.getTag();
        } else {
            holder = new RowViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(NativeBridge.lookupString(17294));
            convertView = inflater.inflate(R.layout.list_row_p2p_contact_email_phone, null);
            holder.label = (TextView) convertView.findViewById(R.id.contact_row_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.contact_row_icon);
            // The listener is attached once per inflated row and reads the label when clicked.
            // After recycling, it reports whatever the row currently shows, which for phones is
            // the formatted text rather than the raw value.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onContactSelected(new ContactsModel(contactName, holder.label.getText().toString(), contactImage));
                    }
                }
            });
            convertView.setTag(holder);
        }
        String phone;
        int icon;
        // A non-null fixedLabel overrides the position and always uses the mail icon.
        if (fixedLabel != null) {
            phone = fixedLabel;
            icon = R.drawable.ic_contact_mail;
        } else if (position < phoneNumbers.size()) {
            phone = phoneNumbers.get(position);
            icon = R.drawable.ic_contact_phone;
        } else {
            phone = emailAddresses.get(position - phoneNumbers.size());
            icon = R.drawable.ic_contact_mail;
        }
        // The phone number check looks at the value without a leading zero, but the original value is the
        // one formatted.
        if (InputValidator.matchesPhoneNumber(InputValidator.stripLeadingZero(phone))) {
            phone = TextFormatUtils.formatDisplay(phone);
        }
        holder.label.setText(phone);
        holder.icon.setImageResource(icon);
        return convertView;
    }

    public interface SelectionListener {
        void onContactSelected(ContactsModel contact);
    }

    static class RowViewHolder {
        TextView label;
        ImageView icon;
    }
}
