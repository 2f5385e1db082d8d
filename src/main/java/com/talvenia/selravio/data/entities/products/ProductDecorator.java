/*
 * Holds a product model together with the resource ids that the product card uses for its icon,
 * its background image and five subtitle colors. Every field is final and the constructor is
 * private, so instances come from Builder and cannot change afterwards. ProductFactory fills the
 * builder from lookup tables keyed by the model's type and status, and passes -1 for colors or an
 * image it has no entry for.
 */
package com.talvenia.selravio.data.entities.products;

/** A value object used to encapsulate a set of ui attributes for a product card. */
public class ProductDecorator {
  private final ProductsDisplayModel productModel;
  private final int icon;
  private final int image;
  private final int subTitleColor;
  private final int subTitle1Color;
  private final int subTitle2Color;
  private final int subTitle3Color;
  private final int subTitle4Color;

  /**
   * Stores each value exactly as given, with no checks, so productModel may be null if the builder
   * never received one.
   */
  private ProductDecorator(ProductsDisplayModel productModel, int icon, int image, int subTitleColor,
                           int subTitle1Color, int subTitle2Color, int subTitle3Color, int subTitle4Color)
  {
    this.productModel = productModel;
    this.icon = icon;
    this.image = image;
    this.subTitleColor = subTitleColor;
    this.subTitle1Color = subTitle1Color;
    this.subTitle2Color = subTitle2Color;
    this.subTitle3Color = subTitle3Color;
    this.subTitle4Color = subTitle4Color;
  }

  public int getIcon() {
    return icon;
  }

  /**
   * Decorators built by ProductFactory carry -1 here for ACTIVE products, which get no background
   * image.
   */
  public int getImage() {
    return image;
  }

  public ProductsDisplayModel getProductModel() {
    return productModel;
  }

  public int getSubTitle1Color() {
    return subTitle1Color;
  }

  public int getSubTitle2Color() {
    return subTitle2Color;
  }

  public int getSubTitle3Color() {
    return subTitle3Color;
  }

  public int getSubTitle4Color() {
    return subTitle4Color;
  }

  /**
   * Colour of the main subtitle, which is separate from the numbered subtitle colors 1 to 4.
   */
  public int getSubTitleColor() {
    return subTitleColor;
  }

  /** A simple builder for the {@link ProductDecorator}. */
  public static class Builder {
    /**
     * Fields that no setter was called for keep the Java defaults, 0 for the ints and null for
     * productModel, and build passes those on unchanged.
     */
    private int icon;
    private int image;
    private ProductsDisplayModel productModel;
    private int subTitle1Color;
    private int subTitle2Color;
    private int subTitle3Color;
    private int subTitle4Color;
    private int subTitleColor;

    /**
     * Each call creates a new decorator from the builder's current values, so one builder can
     * produce several decorators.
     */
    public ProductDecorator build() {
      return new ProductDecorator(productModel, icon, image, subTitleColor,
              subTitle1Color, subTitle2Color, subTitle3Color, subTitle4Color
              );
    }

    public Builder setIcon(int icon) {
      this.icon = icon;
      return this;
    }

    public Builder setImage(int image) {
      this.image = image;
      return this;
    }

    public Builder setProductModel(ProductsDisplayModel productModel) {
      this.productModel = productModel;
      return this;
    }

    public Builder setSubTitle1Color(int subTitle1Color) {
      this.subTitle1Color = subTitle1Color;
      return this;
    }

    public Builder setSubTitle2Color(int subTitle2Color) {
      this.subTitle2Color = subTitle2Color;
      return this;
    }
    public Builder setSubTitle3Color(int subTitle3Color) {
      this.subTitle3Color = subTitle3Color;
      return this;
    }
    public Builder setSubTitle4Color(int subTitle4Color) {
      this.subTitle4Color = subTitle4Color;
      return this;
    }

    public Builder setSubTitleColor(int subTitleColor) {
      this.subTitleColor = subTitleColor;
      return this;
    }
  }
}
