/*
 * Declares the three binding steps a card style performs: icon and title, subtitle text, and extra
 * text rows appended to a container.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface CardRenderer {

    public void bindIconAndTitle(ImageView iconView, TextView titleView);

    public void bindText(TextView subtitleView);

    public void addTextRows(ViewGroup group, String annualFee);
}
