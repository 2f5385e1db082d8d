/*
 * Groups the views of one process overview entry: photo type title and description texts, a
 * placeholder image and a check image.
 */
package de.valvidex.sdk;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolderProcessOverview {
    TextView photoTypeTitle;
    TextView photoTypeDescription;
    ImageView imagePlaceholder;
    ImageView checkImage;

}
