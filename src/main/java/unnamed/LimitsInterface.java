/*
 * Declares getter and setter pairs for three long limit values and a String card id, which
 * LimitsProxy uses as the primary key.
 */
package unnamed;

public interface LimitsInterface {

    public long realmGet$atm();
    public void realmSet$atm(long value);
    public long realmGet$single();
    public void realmSet$single(long value);
    public long realmGet$volume();
    public void realmSet$volume(long value);
    public String realmGet$cardId();
    public void realmSet$cardId(String value);
}
