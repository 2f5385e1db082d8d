/*
 * Actions for showing options, displaying, capturing, picking, or removing a photo.
 */
package unnamed;

import android.net.Uri;

public interface PhotoPickerView {

    public void showOptions();

    public void showImage(Uri imageUri);

    public void openCamera();

    public void openGallery();

    public void removeImage();
}
