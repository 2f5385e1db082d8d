package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.strings.NativeBridge;

/**
 * To obtain specifications of the screen
 * like height,width and density efficiently and
 * in one place.
 */
public class DisplayHelper {
    /**
     * Lazy singleton without synchronization; concurrent first calls can create two instances.
     */
    private static DisplayHelper instance;
    private final Context context;

    private final Display display;
    private final Point screenSize;

    /**
     * To be able to access these specifications
     * by different classes, a singleton design
     * pattern is used.
     *
     * @param context : This context is needed for getting window manager in turn getting default display information.
     */
    private DisplayHelper(Context context) {
        this.display = ((WindowManager) context.getSystemService(NativeBridge.lookup(14061))).getDefaultDisplay();
        this.screenSize = new Point();
        this.context = context;
        this.display.getSize(this.screenSize);
    }

    /**
     * To be able to access this class,
     * the instance of the class should
     * be obtained via this method.
     *
     * @param context used when the instance is created
     * @return this class's only instance
     */
    public static DisplayHelper getInstance(Context context) {
        if (instance == null) {
            // The first caller's context is kept for the life of the process, and later context
            // arguments are ignored.
            instance = new DisplayHelper(context);
        }
        return instance;
    }

    /**
     * For getting the screen width.
     *
     * @return screen width as int.
     */
    public int getScreenWidth() {
        return this.screenSize.x;
    }

    /**
     * For getting the screen height
     *
     * @return screen height as int.
     */
    public int getScreenHeight() {
        return this.screenSize.y;
    }

    /**
     * For getting pixel density
     *
     * @return the logical density of the display as float
     */
    public float getDensity() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.display.getMetrics(displayMetrics);
        return displayMetrics.density;
    }

    /**
     * For creating the Dimension object.
     *
     * @return created Dimension Object instance.
     */
    public Dimensions createDimensions() {
        Dimensions dimensions = new Dimensions();
        // 56 dp converted to pixels; for example, density 3.0 gives 168.
        int actionSize = (int) (56 * DisplayHelper.getInstance(this.context).getDensity());
        // Height is set from the screen width, and width from the screen height minus the action
        // size, so the axes are swapped on purpose or by layout convention.
        dimensions.setHeight(getScreenWidth());
        dimensions.setWidth(getScreenHeight() - actionSize);
        dimensions.setDensity(getDensity());
        return dimensions;
    }

    /**
     * Dimensions class is the class for holding
     * screen height, width and density.
     */
    public class Dimensions {
        int width;
        int height;
        float density;

        public int getWidth() {
            return width;
        }

        public void setDensity(float density) {
            this.density = density;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
