package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of a slide tutorial (Tutorial's decorators, shown by SelectionFragment): its icon, its
 * background colour, its title and description, its position and the number of pages. No file of the
 * first commit holds it; written from its callers. SelectionFragment keeps it in its arguments, hence
 * Parcelable.
 */
public class PageItem implements Parcelable {

    private final int iconRes;
    private final int background;
    private final int title;
    private final int description;
    private final int position;
    private final int count;

    public PageItem(int iconRes, int background, int title, int description, int position, int count) {
        this.iconRes = iconRes;
        this.background = background;
        this.title = title;
        this.description = description;
        this.position = position;
        this.count = count;
    }

    protected PageItem(Parcel in) {
        // Java evaluates arguments left to right, so the six reads follow the order writeToParcel
        // wrote them in.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public static final Creator<PageItem> CREATOR = new Creator<PageItem>() {
        @Override
        public PageItem createFromParcel(Parcel in) {
            return new PageItem(in);
        }

        @Override
        public PageItem[] newArray(int size) {
            return new PageItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: icon, background, title, description,
        // position, count. Reordering either side swaps the fields.
        dest.writeInt(iconRes);
        dest.writeInt(background);
        dest.writeInt(title);
        dest.writeInt(description);
        dest.writeInt(position);
        dest.writeInt(count);
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBackground() {
        return background;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }
}
