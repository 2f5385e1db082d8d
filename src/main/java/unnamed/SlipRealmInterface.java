/*
 * Declares a get and set pair for each of the seven Slip fields, all nullable except the primitive
 * int amount; SlipRealmProxy implements it, and its copy methods cast Slip objects, managed or
 * not, to it.
 */
package unnamed;

import java.util.Date;

public interface SlipRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$kind();
    public void realmSet$kind(String value);
    public Date realmGet$expiresAt();
    public void realmSet$expiresAt(Date value);
    public Date realmGet$createAt();
    public void realmSet$createAt(Date value);
    public String realmGet$barcodeImage();
    public void realmSet$barcodeImage(String value);
    public String realmGet$barcodeEan13();
    public void realmSet$barcodeEan13(String value);
    public int realmGet$amount();
    public void realmSet$amount(int value);
}
