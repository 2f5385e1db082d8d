/*
 * Declares how to refresh one widget class or all widgets, with an erase flag.
 */
package unnamed;

public abstract class AppWidgetUpdater extends PluginFactory {
    public abstract void updateSpecificWidget(boolean erase, Class widgetClass);

    public abstract void updateAllWidgets(boolean erase);
}
