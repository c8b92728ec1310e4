/*
 * React Native view group that holds a boolean conditional flag set from JS. Its registered view
 * name sits in a static field that is exposed directly and through Companion, and the manager
 * reads it from there.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class DreamListConditional extends ReactViewGroup {
  public static final Companion Companion = new Companion((byte) 0);
  private static String viewName = "RNDDreamListConditional";
  /**
   * Set through the manager and read through isConditional; this class does not act on it.
   */
  private boolean conditional;

  public DreamListConditional(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public static final class Companion {
    private Companion() {

    }

    /**
     * The byte argument is ignored; this public constructor calls the private one and is what
     * builds the static Companion instance.
     */
    public Companion(byte b) {
      this();
    }

    public static String getName() {
      return DreamListConditional.getViewName();
    }
  }

  public static final String getViewName() {
    return viewName;
  }

  public final boolean isConditional() {
    return this.conditional;
  }

  public final void setConditional(boolean z) {
    this.conditional = z;
  }
}
