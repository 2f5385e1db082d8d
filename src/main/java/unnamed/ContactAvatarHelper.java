package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.talvenia.selravio.data.models.transactiondetails.Recipient;
import com.talvenia.selravio.views.customviews.ContactsRoundedImageView;

import app.strings.NativeBridge;

/**
 * Contains logic for loading
 * contact image or image initials.
 *
 */

public class ContactAvatarHelper {
  private final TextView initialsView;
  private final ContactsRoundedImageView avatarView;

  private String name;
  private String imagePath;

  public ContactAvatarHelper(ContactsRoundedImageView avatarView, TextView initialsView) {
    this.avatarView = avatarView;
    this.initialsView = initialsView;
  }

  private String findImagePath(String phoneNumber) {
    return null != phoneNumber ? new ContactManager().findImageForPhone(phoneNumber) : null;
  }

  private void showImage() {
    // An image path has priority over initials, even an empty one.
    final Uri photoUri = Uri.parse(imagePath);
    avatarView.setImageURI(photoUri);
    avatarView.setVisibility(View.VISIBLE);
    initialsView.setVisibility(View.INVISIBLE);
  }

  private void showInitials() {
    final String initials = getInitials();
    avatarView.setVisibility(View.INVISIBLE);
    initialsView.setVisibility(View.VISIBLE);
    initialsView.setText(initials);
  }

  /**
   * Depending on the available data
   * the picture or just the initials
   * will be shown. The "name" field must be
   * already set so that the label can be generated
   */
  public void refresh() {
    if (null != imagePath) {
      showImage();
    } else {
      showInitials();
    }
  }

  public void setRecipient(final Recipient recipient) {
    // The image of the stored contact with the recipient's number becomes the image path.
    setImagePath(findImagePath(recipient.getRecipient()));
  }

  public void setName(String name) {
    this.name = name;
  }

  public void hide() {
    avatarView.setVisibility(View.INVISIBLE);
    initialsView.setVisibility(View.INVISIBLE);
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public String getInitials() {
    // The fallback is kept unless the first word has at least two characters.
    String initials = NativeBridge.lookup(14226);
    if (null != name && !name.isEmpty()) {
      String firstWord = name.trim().replace(NativeBridge.lookup(14227), NativeBridge.lookup(14228))
          .split(NativeBridge.lookup(14229))[0];
      if (firstWord.length() > 1) {
        // Uses the default locale for upper case, unlike BeneficiaryAdapter, which uses a fixed
        // locale.
        initials = String.valueOf(firstWord.charAt(0)).toUpperCase();
      }
    }
    return initials;
  }

}
