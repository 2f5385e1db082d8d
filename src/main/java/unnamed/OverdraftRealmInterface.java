/*
 * Declares the Overdraft accessor pairs that OverdraftRealmProxy implements against a database
 * row. Besides the string fields, line, interestRate, active and current use boxed types, so each
 * of them may be null.
 */
package unnamed;

public interface OverdraftRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    public Integer realmGet$line();
    public void realmSet$line(Integer value);
    public Float realmGet$interestRate();
    public void realmSet$interestRate(Float value);
    public Boolean realmGet$active();
    public void realmSet$active(Boolean value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public Boolean realmGet$current();
    public void realmSet$current(Boolean value);
}
