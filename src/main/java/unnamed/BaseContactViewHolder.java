/*
 * Binds one contact to a list row. bind fills the row's tag, avatar and title, and the constructor
 * runs setupClick so clicks on the content layout reach this holder. Subclasses supply the click
 * handling and the two hooks. showPhoneDialog offers a contact's numbers and passes the picked
 * item to onDialogConfirmed together with the dialog, so the subclass decides when to close it.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvenia.selravio.data.entities.contact.Contact;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.models.contact.ContactData;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

/**
 * The ViewHolder used for contact items.
 * In your subclass define your custom view
 * and add yourself to it in the {@link BaseContactViewHolder#setupClick()} method
 */
public abstract class BaseContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  protected final ContactItemBinding2 binding;

  /**
   * Built once per holder around the avatar and subtitle views; bind reuses it for every contact
   * shown in this row.
   */
  private final ContactAvatarHelper avatar;

  protected final SelravioActivity activity;

  protected BaseContactViewHolder(ContactItemBinding2 binding) {
    super(binding.getRoot());
    this.binding = binding;
    // The view context must be a SelravioActivity or this cast throws.
    this.activity = (SelravioActivity) binding.getRoot().getContext();
    this.avatar = new ContactAvatarHelper(binding.avatarView, binding.subtitleText);
    // Called from the constructor, so subclass overrides run before the subclass fields are set.
    setupClick();
  }

  /**
   * Copies each item's getData value into a new list in the same order; an empty RealmList gives
   * an empty list.
   */
  protected List<String> extractValues(RealmList<ContactData> data) {
    List<String> extracted = new ArrayList<>(data.size());
    for (ContactData item : data) {
      extracted.add(item.getData());
    }
    return extracted;
  }

  protected void setupClick() {
    binding.contentLayout.setOnClickListener(this);
  }

  public void bind(Contact model) {
    // The contact is stored on the content layout, the view setupClick registers this holder on,
    // so a click can read the contact back from that view.
    binding.contentLayout.setTag(model);
    String name = model.getName();
    String image = model.getImage();
    // The name is set before refresh because the initials are built from it.
    avatar.setName(name);
    avatar.setImagePath(image);
    avatar.refresh();
    if (null != name) {
      //Basic checking
      if (!name.isEmpty() && name.substring(0,1).compareTo(NativeBridge.lookup(14244)) == 0) {
        binding.titleText.setText(name.substring(1));
      } else {
        binding.titleText.setText(name);
      }
    } else {
      // A null name shows a fixed placeholder title.
      binding.titleText.setText(NativeBridge.lookup(14245));
    }
  }

  public View getRootView() {
    return binding.getRoot();
  }

  protected void showPhoneDialog(final Contact contact) {
    final ListDialog dialog = new ListDialog(activity, true,
        new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialogInterface) {
            // Cancelling only dismisses the dialog; nothing is chosen.
            dialogInterface.dismiss();
          }
        });
    // Only the phone numbers returned by getGermanValidPhones are offered in the dialog.
    ContactPhoneAdapter adapter = new ContactPhoneAdapter(activity, contact, extractValues(contact.getGermanValidPhones()));
    adapter.setListener(new ContactPhoneAdapter.SelectionListener() {
      @Override
      public void onContactSelected(ContactsModel item) {
        // The dialog is passed on with the choice, since this listener does not dismiss it.
        onDialogConfirmed(dialog, item);
      }
    });
    dialog.setAdapter(adapter);
    dialog.show();
  }

  protected abstract void onDialogConfirmed(ListDialog dialog, ContactsModel item);

  protected abstract void onModelChosen(ContactsModel item);

}
