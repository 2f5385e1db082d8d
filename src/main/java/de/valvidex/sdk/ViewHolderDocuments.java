/*
 * Groups an image view and two text views, title and extra, of one documents entry as plain
 * fields.
 */
package de.valvidex.sdk;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolderDocuments {
    ImageView image;
    TextView title;
    TextView extra;
}
