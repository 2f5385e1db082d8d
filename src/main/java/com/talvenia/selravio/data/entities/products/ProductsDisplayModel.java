/*
 * Carries the display texts, formatted amounts, status, type, line and customer type of one
 * product in final fields that Builder fills. ProductFactory reads the status and the type to
 * choose icons, images and colors. Values are stored as given with no checks, and any field that
 * the builder was not given stays null or 0.
 */
package com.talvenia.selravio.data.entities.products;

/**
 * A value object to maintain the information about a product's title, subtitles and status. It
 * contains fields to help identify a product in our app.
 */
public class ProductsDisplayModel {
  private final String title;
  private final String subTitle;
  /**
   * This int is set separately from the subTitle string, and neither is derived from the other.
   */
  private final int subTitleRes;

  private final String subTitle1;
  private final String subTitle2;
  private final String subTitle3;
  private final String subTitle4;

  /**
   * The amounts arrive as ready-formatted strings, and the model does no formatting of its own.
   */
  private final String amountWithEuro;
  private final String amountWithEuroWithoutFee;
  private final String amountWithEuroWithoutDecimals;

  private final Status status;
  private final Type type;
  /**
   * Stored unscaled, while the builder's getDisplayLine returns it divided by 100.
   */
  private final int line;
  private final String customerType;

  /**
   * Because the constructor is private, instances come only from Builder.build. The argument order
   * there must match this list, since neighbouring parameters share the String type and a swap
   * would still compile.
   */
  private ProductsDisplayModel(String title, String subTitle, int subTitleRes,
                               String subTitle1, String subTitle2,
                               String subTitle3, String subTitle4,
                               String amountWithEuro, String amountWithEuroWithoutFee, String amountWithEuroWithoutDecimals,
                               Status status, Type type, int line, String customerType) {
    this.title = title;
    this.subTitle = subTitle;
    this.subTitleRes = subTitleRes;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.subTitle3 = subTitle3;
    this.subTitle4 = subTitle4;

    this.amountWithEuro = amountWithEuro;
    this.amountWithEuroWithoutFee = amountWithEuroWithoutFee;
    this.amountWithEuroWithoutDecimals = amountWithEuroWithoutDecimals;

    this.status = status;
    this.type = type;
    this.line = line;
    this.customerType = customerType;
  }

  public String getAmountWithEuro() {
    return amountWithEuro;
  }

  public String getAmountWithEuroWithoutDecimals() {
    return amountWithEuroWithoutDecimals;
  }

  public String getAmountWithEuroWithoutFee() {
    return amountWithEuroWithoutFee;
  }

  public String getCustomerType() {
    return customerType;
  }

  public int getLine() {
    return line;
  }

  public Status getStatus() {
    return status;
  }

  public String getSubTitle()
  {
    return subTitle;
  }

  public String getSubTitle1() {
    return subTitle1;
  }

  public String getSubTitle2() {
    return subTitle2;
  }

  public String getSubTitle3() { return subTitle3;}

  public String getSubTitle4() { return subTitle4;}

  public int getSubTitleRes()
  {
    return subTitleRes;
  }

  public String getTitle()
  {
    return title;
  }

  public Type getType() {
    return type;
  }
  /**
   * ProductFactory has an icon and an image for each value, and the two WELTSPAREN values get -1
   * for the subtitle colors.
   */
  public enum Type {
    LOAN,
    OVERDRAFT,
    FIDORCASH,
    INSTALLMENT_LOAN,
    WELTSPAREN_FESTGELD,
    WELTSPAREN_WELTINVEST
  }

  /**
   * ProductFactory tests only for ACTIVE, so INACTIVE and null both take the inactive branch.
   */
  public enum Status {
    ACTIVE,
    INACTIVE
  }

  /**
   * A simple builder for the {@link ProductsDisplayModel}.
   */
  public static class Builder {
    private String title;
    private String subTitle;
    private int subTitleRes;

    private String subTitle1;
    private String subTitle2;
    private String subTitle3;
    private String subTitle4;

    private String amountWithEuro;
    private String amountWithEuroWithoutFee;
    private String amountWithEuroWithoutDecimals;

    private Status status;
    private Type type;
    private int line;
    private String customerType;

    /**
     * Each call builds a new model from the current values. Unset strings and enums are null and
     * unset ints are 0, so a model without a type later fails in the ProductFactory lookups.
     */
    public ProductsDisplayModel build() {
      return new ProductsDisplayModel(
              title, subTitle, subTitleRes,
              subTitle1, subTitle2, subTitle3, subTitle4,
              amountWithEuro, amountWithEuroWithoutFee, amountWithEuroWithoutDecimals,
              status, type, line, customerType
              );
    }

    /**
     * Reads the value set so far on the builder itself, which can be done before build is called.
     */
    public String getCustomerType() {
      return customerType;
    }

    /**
     * @return the line divided by 100
     */
    public float getDisplayLine() {
      // The 100.0f literal forces float division, so a line of 150050 gives 1500.5f, whereas
      // integer division would drop the fraction and give 1500.
      return this.line / 100.0f;
    }

    public Builder setAmountWithEuro(String amountWithEuro) {
      this.amountWithEuro = amountWithEuro;
      return this;
    }

    public Builder setAmountWithEuroWithoutDecimals(String amountWithEuroWithoutDecimals) {
      this.amountWithEuroWithoutDecimals = amountWithEuroWithoutDecimals;
      return this;
    }

    public Builder setAmountWithEuroWithoutFee(String amountWithEuroWithoutFee) {
      this.amountWithEuroWithoutFee = amountWithEuroWithoutFee;
      return this;
    }

    public Builder setCustomerType(String customerType) {
      this.customerType = customerType;
      return this;
    }

    /**
     * The value is kept as given, and only getDisplayLine scales it.
     */
    public Builder setLine(int line) {
      this.line = line;
      return this;
    }

    public Builder setStatus(Status status) {
      this.status = status;
      return this;
    }

    public Builder setSubTitle(String st) {
      this.subTitle = st;
      return this;
    }

    public Builder setSubTitle1(String st) {
      this.subTitle1 = st;
      return this;
    }

    public Builder setSubTitle2(String st) {
      this.subTitle2 = st;
      return this;
    }

    public Builder setSubTitle3(String st) {
      this.subTitle3 = st;
      return this;
    }

    public Builder setSubTitle4(String st) {
      this.subTitle4 = st;
      return this;
    }

    public Builder setSubTitleRes(int st) {
      this.subTitleRes = st;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setType(Type type) {
      this.type = type;
      return this;
    }
  }
}
