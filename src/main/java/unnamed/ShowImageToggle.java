/*
 * Contract with one method that receives a boolean switching image display.
 */
package unnamed;

public interface ShowImageToggle {
    void setShowImage(boolean showImage);
}
