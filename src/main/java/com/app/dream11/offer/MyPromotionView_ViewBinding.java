package com.app.dream11.offer;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.dream11.R;
import com.app.dream11.core.ui.D11ErrorFrameLayout;
import com.app.dream11.ui.LoopingViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The view binding ButterKnife's annotation processor writes for MyPromotionView's @BindView fields
 * (this build runs no annotation processor); ButterKnife.bind finds it by name.
 */
public class MyPromotionView_ViewBinding implements Unbinder {
  private MyPromotionView target;

  public MyPromotionView_ViewBinding(MyPromotionView target) {
    this(target, target);
  }

  public MyPromotionView_ViewBinding(MyPromotionView target, View source) {
    this.target = target;
    target.d11ErrorFrameLayout = Utils.findRequiredViewAsType(source, R.id.promotion_error_layout, "field 'd11ErrorFrameLayout'", D11ErrorFrameLayout.class);
    target.offersViewPager = Utils.findRequiredViewAsType(source, R.id.promotion_view_pager, "field 'offersViewPager'", LoopingViewPager.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.promotion_shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.promotion_page_indicator, "field 'pageIndicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromotionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
