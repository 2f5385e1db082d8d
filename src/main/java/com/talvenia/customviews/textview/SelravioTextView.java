package com.talvenia.customviews.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import unnamed.CoverageProbes;

/**
 * AppCompatTextView subclass whose constructors pass their arguments to the superclass without
 * extra setup; the one-argument form chains through the two-argument form with null attributes, so
 * code-created instances follow the same path as inflated ones.
 */
public class SelravioTextView extends AppCompatTextView {

  public SelravioTextView(Context context) {
    this(context, null);
    boolean[] probes = getCoverageFlags();
    probes[0] = true;
  }

  public SelravioTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    boolean[] probes = getCoverageFlags();
    probes[1] = true;
  }

  public SelravioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    boolean[] probes = getCoverageFlags();
    probes[2] = true;
  }
  private static transient boolean[] __JACOCO_dAtA;
  // Lazily fetches the coverage probe array for this class.
  private static boolean[] getCoverageFlags(){
    boolean[] flags=__JACOCO_dAtA;
    if(flags==null)__JACOCO_dAtA=flags=CoverageProbes.get(-303449732931700399L,"com/talvenia/customviews/textview/SelravioTextView",3);
    return flags;
  }
}
