package com.talvenia.selravio.data.entities.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

/**
 * Describes a country as Gson reads it from JSON (name, two- and three-letter codes, blocked
 * flag), plus a localeName set separately, and can be sorted by that localeName.
 */
public class Country implements Serializable, Comparable {

  @SerializedName("blocked")
  @Expose
  private Boolean blocked;
  @SerializedName("alpha_three_code")
  @Expose
  private String alphaThreeCode;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("alpha_two_code")
  @Expose
  private String alphaTwoCode;

  private String localeName;

  public String getAlphaThreeCode() {
    return alphaThreeCode;
  }

  public String getAlphaTwoCode() {
    return alphaTwoCode;
  }

  public String getLocaleName() {
    return localeName;
  }

  public String getName() {
    return name;
  }

  /**
   * Returns the Boolean object, which stays null when the JSON gives no blocked value.
   */
  public Boolean isBlocked() {
    return blocked;
  }

  public void setAlphaThreeCode(String alphaThreeCode) {
    this.alphaThreeCode = alphaThreeCode;
  }

  public void setAlphaTwoCode(String alphaTwoCode) {
    this.alphaTwoCode = alphaTwoCode;
  }

  public void setBlocked(Boolean blocked) {
    this.blocked = blocked;
  }

  public void setLocaleName(String localeName) {
    this.localeName = localeName;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Orders by localeName rather than name, with a Collator for the default locale fetched on each
   * call. The argument is cast to Country, so anything else throws ClassCastException.
   */
  @Override
  public int compareTo(Object o) {
    return Collator.getInstance(Locale.getDefault()).compare(getLocaleName(), ((Country) o).getLocaleName());
  }
}
