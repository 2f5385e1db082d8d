/*
 * Binds one invitation row in a RecyclerView: the name, an avatar, and secondary texts that depend
 * on the invitation's state. The avatar is ContactManager's stored image for the invitation value,
 * or else an initial letter. bind drives the row and calls bindAvatar and getCreatedText. Only
 * EXPIRED rows get the click listener passed to create, and the invitation is stored as the tag of
 * the tapped view so the listener can find it.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.invitefriend.Invitation;
import com.talvenia.selravio.views.customviews.ContactsRoundedImageView;

import java.util.Date;

import app.strings.NativeBridge;

public class InvitationViewHolder extends RecyclerView.ViewHolder {
    private final ContactItemBinding binding;
    private final ContactManager imageCache;
    private final View.OnClickListener clickListener;

    private InvitationViewHolder(ContactItemBinding binding, ContactManager imageCache, View.OnClickListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.imageCache = imageCache;
        this.clickListener = clickListener;
    }

    public static InvitationViewHolder create(LayoutInflater inflater, ViewGroup parent, ContactManager imageCache, View.OnClickListener clickListener) {
        ContactItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.contact_item, parent, false);
        return new InvitationViewHolder(binding, imageCache, clickListener);
    }

    private void bindAvatar(Invitation invitation) {
        final String phoneNumber = invitation.getValue();
        String path = imageCache.findImageForPhone(phoneNumber);
        if (path == null) {
            // Passes the invitation name, so the initial shown is the first character of the name.
            showInitialAvatar(invitation.getName(), binding.avatarImage, binding.nameText);
        } else {
            Uri imageUri = Uri.parse(path);
            binding.avatarImage.setImageURI(imageUri);
            binding.avatarImage.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the hidden text's layout space.
            binding.nameText.setVisibility(View.INVISIBLE);
        }
    }

    private String getCreatedText(Invitation invitation) {
        // Fallback text used when the invitation or its creation date is null.
        String created_text = NativeBridge.lookupString(16321);
        if (invitation != null && invitation.getCreatedAt() != null) {
            Date createdDate = invitation.getCreatedAt();
            if (LocaleFormatter.isToday(createdDate)) {
                created_text = MyApplication.getAppContext().getString(R.string.selravio_date_today);
            } else if (LocaleFormatter.isYesterday(createdDate)) {
                created_text = MyApplication.getAppContext().getString(R.string.selravio_date_yesterday);
            } else {
                // Older dates become the day count followed by a looked-up suffix; for example, 5
                // days gives "5" plus that suffix.
                created_text = LocaleFormatter.daysSince(createdDate) + NativeBridge.lookupString(16322);
            }
        }

        return created_text;
    }

    public void bind(Invitation invitation, boolean showActions) {
        binding.addressText.setText(invitation.getName());
        bindAvatar(invitation);
        // Clears any listener that a recycled holder still carries from an earlier EXPIRED row;
        // only the EXPIRED case sets one again.
        binding.phoneText.setOnClickListener(null);

        switch (invitation.getStateType()) {
            case ACTIVE:
                binding.emailText.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.gray));
                binding.emailText.setText(getCreatedText(invitation));
                binding.phoneText.setText(TextFormatUtils.formatValue(invitation.getValue()));
                break;
            case EXPIRED:
                binding.emailText.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.red));
                binding.emailText.setText(getCreatedText(invitation));
                binding.phoneText.setText(R.string.invitation_invite_again_label);

                // API 23 and later take a theme argument, passed as null here; older versions use
                // the single-argument getColorStateList.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.phoneText.setTextColor(MyApplication.getAppContext().getResources().getColorStateList(R.color.colorAccent, null));
                } else {
                    binding.phoneText.setTextColor(MyApplication.getAppContext().getResources().getColorStateList(R.color.colorAccent));
                }
                // The listener reads the invitation back from this tag; showActions can disable
                // the link without hiding it.
                binding.phoneText.setOnClickListener(clickListener);
                binding.phoneText.setTag(invitation);
                binding.phoneText.setEnabled(showActions);
                break;
            default:
                // Any other state shows a constant amount of 1000.0 formatted with the currency
                // unit instead of a date.
                binding.emailText.setText(LocaleFormatter.formatCurrencyWithUnit(1000.0, MyApplication.getAppContext().getString(R.string.currency_eur)));
                binding.emailText.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.dark_gray));
                binding.phoneText.setText(TextFormatUtils.formatValue(invitation.getValue()));
                break;
        }
    }

    protected void showInitialAvatar(final String phoneNumber, final ContactsRoundedImageView imageView, final TextView nameText) {
        // Null input would throw on trim; a blank string yields the looked-up default instead of a
        // character.
        final String trimPhone = phoneNumber.trim();
        final String defaultStr = NativeBridge.lookupString(16323);
        final String initials = trimPhone.length() > 0 ? trimPhone.substring(0, 1) : defaultStr;
        imageView.setVisibility(View.INVISIBLE);
        nameText.setVisibility(View.VISIBLE);
        nameText.setText(initials);
    }
}
