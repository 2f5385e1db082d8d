package unnamed;

/**
 * One page of a slide tutorial (Tutorial's decorators, shown by SelectionFragment): its icon, its
 * background colour, its title and description, its position and the number of pages. No file of the
 * first commit holds it; written from its callers.
 */
public class PageItem {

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
