/*
 * Maps a product's type and status to drawable and color resource ids, and packs them with the
 * model into a ProductDecorator. Six static tables keyed by type hold the icons, background images
 * and subtitle colors. getProductDecorator rebuilds all of them through initialize on every call
 * and only then reads them through the private getters. The getters answer -1 for types that a
 * table lacks instead of looking them up, and subtitles 3 and 4 reuse the colors of subtitles 1
 * and 2.
 */
package com.talvenia.selravio.data.entities.products;

import android.content.Context;

import com.talvenia.selravio.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple factory to decorate a {@link ProductsDisplayModel} with ui resources.
 */
public class ProductFactory {
  /**
   * These tables are null until the first initialize call. The getters unbox the Integer they look
   * up, so they must only be asked for a type that the table holds.
   */
  private static Map<ProductsDisplayModel.Type, Integer> activeIcons;
  private static Map<ProductsDisplayModel.Type, Integer> inactiveIcons;
  private static Map<ProductsDisplayModel.Type, Integer> bgImage;
  private static Map<ProductsDisplayModel.Type, Integer> subtitleColor;
  private static Map<ProductsDisplayModel.Type, Integer> subtitle1Color;
  private static Map<ProductsDisplayModel.Type, Integer> subtitle2Color;

  /**
   * All six types are present, and the two WELTSPAREN types share one icon.
   */
  private static void createActiveIconMaps() {
    activeIcons.put(ProductsDisplayModel.Type.FIDORCASH, R.drawable.pr_ic_fidorcash_default);
    activeIcons.put(ProductsDisplayModel.Type.OVERDRAFT, R.drawable.pr_ic_overdraft_default);
    activeIcons.put(ProductsDisplayModel.Type.LOAN, R.drawable.icon_products_loan_active);
    activeIcons.put(ProductsDisplayModel.Type.INSTALLMENT_LOAN, R.drawable.pr_ic_consumer_loan_default);
    activeIcons.put(ProductsDisplayModel.Type.WELTSPAREN_FESTGELD, R.drawable.pr_ic_weltsparen_festgeld);
    activeIcons.put(ProductsDisplayModel.Type.WELTSPAREN_WELTINVEST, R.drawable.pr_ic_weltsparen_festgeld);
  }

  /**
   * All six types must stay here, because getImage looks up any type whose status is not ACTIVE.
   */
  private static void createBgImagesMaps() {
    bgImage.put(ProductsDisplayModel.Type.FIDORCASH, R.drawable.bkg_products_auto);
    bgImage.put(ProductsDisplayModel.Type.OVERDRAFT, R.drawable.bkg_products_cash);
    bgImage.put(ProductsDisplayModel.Type.LOAN, R.drawable.bkg_products_loan);
    bgImage.put(ProductsDisplayModel.Type.INSTALLMENT_LOAN, R.drawable.bkg_products_consumer_loan);
    bgImage.put(ProductsDisplayModel.Type.WELTSPAREN_FESTGELD, R.drawable.bkg_products_weltspaung);
    bgImage.put(ProductsDisplayModel.Type.WELTSPAREN_WELTINVEST, R.drawable.bkg_products_weltsparen_welt_invest);
  }

  /**
   * OVERDRAFT, INSTALLMENT_LOAN and both WELTSPAREN types map to the same drawables as in
   * activeIcons; only FIDORCASH and LOAN have different ones.
   */
  private static void createInactiveIconMaps() {
    inactiveIcons.put(ProductsDisplayModel.Type.FIDORCASH, R.drawable.icon_products_fidorcash_inactive);
    inactiveIcons.put(ProductsDisplayModel.Type.OVERDRAFT, R.drawable.pr_ic_overdraft_default);
    inactiveIcons.put(ProductsDisplayModel.Type.LOAN, R.drawable.icon_products_loan_inactive);
    inactiveIcons.put(ProductsDisplayModel.Type.INSTALLMENT_LOAN, R.drawable.pr_ic_consumer_loan_default);
    inactiveIcons.put(ProductsDisplayModel.Type.WELTSPAREN_FESTGELD, R.drawable.pr_ic_weltsparen_festgeld);
    inactiveIcons.put(ProductsDisplayModel.Type.WELTSPAREN_WELTINVEST, R.drawable.pr_ic_weltsparen_festgeld);
  }

  /**
   * Only four types are listed, because getSubTitle1Color returns -1 for both WELTSPAREN types
   * before it reaches this table. Its results also serve as the subtitle 3 color.
   */
  private static void createSubtitle1and3ColorMaps() {
    subtitle1Color.put(ProductsDisplayModel.Type.FIDORCASH, R.color.colorPrimaryDark);
    subtitle1Color.put(ProductsDisplayModel.Type.OVERDRAFT, R.color.colorPrimaryDark);
    subtitle1Color.put(ProductsDisplayModel.Type.LOAN, R.color.colorPrimaryDark);
    subtitle1Color.put(ProductsDisplayModel.Type.INSTALLMENT_LOAN, R.color.colorPrimaryDark);
  }

  /**
   * Covers the same four types as subtitle1Color, and its results also serve as the subtitle 4
   * color.
   */
  private static void createSubtitle2and4ColorMaps() {
    subtitle2Color.put(ProductsDisplayModel.Type.FIDORCASH, R.color.text_05DE94);
    subtitle2Color.put(ProductsDisplayModel.Type.OVERDRAFT, R.color.text_05DE94);
    subtitle2Color.put(ProductsDisplayModel.Type.LOAN, R.color.text_05DE94);
    subtitle2Color.put(ProductsDisplayModel.Type.INSTALLMENT_LOAN, R.color.text_05DE94);
  }

  /**
   * Only ACTIVE products read this table. FIDORCASH gets a different color from the other three
   * types, and the WELTSPAREN types are handled in getSubTitleColor.
   */
  private static void createSubtitleColorMaps() {
    subtitleColor.put(ProductsDisplayModel.Type.FIDORCASH, R.color.colorAccent);
    subtitleColor.put(ProductsDisplayModel.Type.OVERDRAFT, R.color.colorPrimary);
    subtitleColor.put(ProductsDisplayModel.Type.LOAN, R.color.colorPrimary);
    subtitleColor.put(ProductsDisplayModel.Type.INSTALLMENT_LOAN, R.color.colorPrimary);
  }

  /**
   * Any status other than ACTIVE, including null, selects the inactive icon. A null type finds no
   * entry, and unboxing the missing value throws NullPointerException.
   */
  private static int getIcon(ProductsDisplayModel.Type type, ProductsDisplayModel.Status status) {
    return status == ProductsDisplayModel.Status.ACTIVE ? activeIcons.get(type) : inactiveIcons.get(type);
  }

  /**
   * ACTIVE products get -1 instead of an image id, while an INACTIVE LOAN, for example, gets the
   * bkg_products_loan id.
   */
  private static int getImage(ProductsDisplayModel.Type type, ProductsDisplayModel.Status status) {
    return status == ProductsDisplayModel.Status.ACTIVE ? -1 : bgImage.get(type);
  }

  /**
   * Gets a {@link ProductDecorator} containing a {@link ProductsDisplayModel} together with a set
   * of attributes to be used directly by the ui.<br>
   * Active products get their icon and subtitle color from their {@code Type} and no background
   * image. Inactive products get their inactive icon and background image from their {@code Type}
   * and a fixed subtitle color. Weltsparen products get no subtitle 1 to 4 colors (-1).
   *
   * @param context the current context
   * @param model the product to be mapped to its related ui resources
   * @return item containing the product with its related ui attributes
   */
  public static ProductDecorator getProductDecorator(Context context, ProductsDisplayModel model) {
    // This must run before any lookup, because it creates and fills the tables that the getters
    // read.
    initialize();

    // The model must not be null and must carry a type, or the table lookups below throw.
    ProductsDisplayModel.Status status = model.getStatus();
    ProductsDisplayModel.Type type = model.getType();

    // Subtitles 3 and 4 deliberately take the getters for 1 and 2. For example, an ACTIVE
    // FIDORCASH gets colorAccent, colorPrimaryDark for subtitles 1 and 3, text_05DE94 for
    // subtitles 2 and 4, its active icon and image -1.
    return new ProductDecorator.Builder()
           .setProductModel(model)
           .setSubTitleColor(getSubTitleColor(type, status))
           .setSubTitle1Color(getSubTitle1Color(type))
           .setSubTitle2Color(getSubTitle2Color(type))
           .setSubTitle3Color(getSubTitle1Color(type))
           .setSubTitle4Color(getSubTitle2Color(type))
           .setIcon(getIcon(type, status))
           .setImage(getImage(type, status))
           .build();
  }

  /**
   * Returns -1 for both WELTSPAREN types, which have no entry in subtitle1Color, and looks up
   * every other type.
   */
  private static int getSubTitle1Color(ProductsDisplayModel.Type type) {
    int c;
    if (type == ProductsDisplayModel.Type.WELTSPAREN_FESTGELD || type == ProductsDisplayModel.Type.WELTSPAREN_WELTINVEST)   {
      c = -1;
    } else   {
      c = subtitle1Color.get(type);
    }
    return c;
  }

  /**
   * Follows the same rule as getSubTitle1Color, but reads subtitle2Color.
   */
  private static int getSubTitle2Color(ProductsDisplayModel.Type type) {
    int c;
    if (type == ProductsDisplayModel.Type.WELTSPAREN_FESTGELD || type == ProductsDisplayModel.Type.WELTSPAREN_WELTINVEST)   {
      c = -1;
    } else   {
      c = subtitle2Color.get(type);
    }
    return c;
  }


  /**
   * Only ACTIVE products go through the type table, and any other status gets text_444444 whatever
   * the type.
   */
  private static int getSubTitleColor(ProductsDisplayModel.Type type, ProductsDisplayModel.Status status) {
    int c;
    if (status == ProductsDisplayModel.Status.ACTIVE)   {
      // Active Weltsparen products have no subtitleColor entry and get -1, as for subtitles 1 to 4.
      c = (type == ProductsDisplayModel.Type.WELTSPAREN_FESTGELD || type == ProductsDisplayModel.Type.WELTSPAREN_WELTINVEST)
          ? -1 : subtitleColor.get(type);
    } else   {
      c = R.color.text_444444;
    }
    return c;
  }

  /**
   * Assigns new maps instead of clearing the old ones, so the tables hold the same contents after
   * every call.
   */
  private static void initialize() {
    activeIcons = new HashMap<>();
    inactiveIcons = new HashMap<>();
    bgImage = new HashMap<>();
    subtitleColor = new HashMap<>();
    subtitle1Color = new HashMap<>();
    subtitle2Color = new HashMap<>();

    createActiveIconMaps();
    createInactiveIconMaps();
    createBgImagesMaps();
    createSubtitleColorMaps();
    createSubtitle1and3ColorMaps();
    createSubtitle2and4ColorMaps();
  }

}
