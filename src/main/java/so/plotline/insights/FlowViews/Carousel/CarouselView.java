/*
 * Hosts a paged carousel: a ViewPager2 over the given views, an optional row of tappable indicator
 * dots, and optional timed auto-advance. The constructor builds the pager and registers a
 * page-change callback, then calls createIndicators when settings ask for indicators. As pages
 * change, the callback restyles the old and new dots through refreshIndicators and styleIndicator,
 * then calls scheduleAutoScroll. The handler, its single reusable runnable and the
 * scrollInProgress flag are shared between the callback, the auto-advance loop and the attach and
 * detach hooks.
 */
package so.plotline.insights.FlowViews.Carousel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import common.ViewUtils;

import o.CarouselSettings;
import o.FlowNode;
import o.ResourceIds;
import o.StyleUtils;
import o.ViewPagerAdapter;

public class CarouselView extends RelativeLayout {
    public ViewPager2 viewPager;
    public CarouselSettings config;
    public FlowNode manager;
    public int pageCount = 0;
    public ImageView[] indicators;
    /**
     * Created lazily by scheduleAutoScroll, so it stays null unless auto-play is on with a
     * positive delay.
     */
    public Handler handler;
    public Runnable autoScrollRunnable;
    public LinearLayout indicatorLayout;
    /**
     * Set while a dot restyle is running so that repeated scroll callbacks do not start another
     * one.
     */
    public Boolean scrollInProgress = false;
    /**
     * Fixed id given to the pager so the indicator row can be placed with a BELOW rule.
     */
    public int viewPagerId = 1001;

    public CarouselView(Context context, FlowNode manager, ArrayList<View> views) {
        super(context);
        this.manager = manager;
        config = manager.carouselSettings;
        // pageCount comes from manager.children rather than from views, and sizes both the dot
        // array and the wrap-around in auto-advance.
        pageCount = manager.children.size();
        setGravity(Gravity.CENTER);
        viewPager = new ViewPager2(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        viewPager.setLayoutParams(layoutParams);
        viewPager.setId(viewPagerId);
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(config.selectedIndex, true);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Page whose dot was last styled as selected; each restyle marks it unselected.
            int lastPosition = 0;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager2 reports as position the page at the leading edge of the visible area,
                // so it changes when a swipe crosses a page boundary, not on every scroll frame.
                if (position != lastPosition && !scrollInProgress) {
                    // Drops any pending auto-advance so the delay restarts from this page change.
                    if (handler != null) handler.removeCallbacksAndMessages(null);
                    scrollInProgress = true;
                    // With indicators turned off or not built there is nothing to restyle, so the
                    // flag is cleared at once.
                    if (config.showIndicators && indicators != null) refreshIndicators(position, lastPosition, context); else scrollInProgress = false;
                    lastPosition = position;
                    scheduleAutoScroll();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                scheduleAutoScroll();
            }
        });
        addView(viewPager);
        if (config.showIndicators) {
            createIndicators(context);
        }
    }

    public final void createIndicators(Context context) {
        // Builds nothing when there are no pages, no context, or the selected index is past the
        // last page; indicators then stays null and the scroll callback skips restyling.
        if (pageCount != 0 && context != null && config.selectedIndex < pageCount) {
            indicatorLayout = new LinearLayout(context);
            LayoutParams indicatorLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            indicatorLayoutParams.addRule(CENTER_HORIZONTAL);
            // Below the pager unless it fills the parent or the screen, otherwise pinned to the bottom
            if ((manager.height != LayoutParams.MATCH_PARENT) && (getHeight() < ViewUtils.getScreenHeight())) {
                indicatorLayoutParams.addRule(BELOW, viewPagerId);
            } else {
                indicatorLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
            }
            indicatorLayout.setLayoutParams(indicatorLayoutParams);
            int topPadding  = (int) ViewUtils.dpToPx(config.topPadding);
            int bottomPadding = (int) ViewUtils.dpToPx(config.bottomPadding);
            indicatorLayout.setPadding(0, topPadding, 0, bottomPadding);
            indicatorLayout.setGravity(Gravity.CENTER);
            // One dot per page, in page order, so a dot's array index equals its page index.
            indicators = new ImageView[pageCount];
            for (int i = 0; i < pageCount; i++) {
                indicators[i] = new ImageView(context);
                indicators[i].setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                ));
                if (i == config.selectedIndex)
                    styleIndicator(i, config.selectedSize, context, config.selectedColor);
                else
                    styleIndicator(i, config.unselectedSize, context, config.unselectedColor);
                // Copied into an effectively final local so the click listener captures this
                // loop's index.
                int finalI = i;
                indicators[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The animated jump fires the page-change callback, which restyles the
                        // dots and restarts auto-advance.
                        viewPager.setCurrentItem(finalI, true);
                    }
                });
                indicatorLayout.addView(indicators[i]);
            }
            addView(indicatorLayout);
        }
    }

    public final void refreshIndicators(int position, int lastPosition, Context context) {
        // The position check keeps the array index in range; lastPosition is used unchecked.
        if (context != null && position < pageCount) {
            styleIndicator(position, config.selectedSize, context, config.selectedColor);
            styleIndicator(lastPosition, config.unselectedSize, context, config.unselectedColor);
            scrollInProgress = false;
        }
    }

    /**
     * Sets dot i's drawable and square size, tinting only when the color string passes the check;
     * otherwise the untinted drawable is used.
     */
    public final void styleIndicator(int i, int size, Context context, String color) {
        if (StyleUtils.isValidColor(color)) {
            indicators[i].setImageDrawable(StyleUtils.tintedDrawable(context, ResourceIds.Drawables.plotline_carousel_indicator, Color.parseColor(color)));

        } else {
            indicators[i].setImageDrawable(context.getResources().getDrawable(ResourceIds.Drawables.plotline_carousel_indicator));
        }

        // The cast relies on createIndicators having given every dot LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicators[i].getLayoutParams();
        layoutParams.height = (int) ViewUtils.dpToPx(size);
        layoutParams.width = (int) ViewUtils.dpToPx(size);

        int margin = (int) ViewUtils.dpToPx(config.indicatorSpacing);
        // Only dots after the first get a left margin, so spacing falls between dots: three dots
        // with 4dp spacing get two 4dp gaps.
        if (i == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(margin, 0, 0, 0);
        }
        indicators[i].setLayoutParams(layoutParams);
    }

    public final void scheduleAutoScroll() {
        if (config.autoPlay && config.autoPlayDelay > 0) {
            // Handler and runnable are made once and reused, so removeCallbacksAndMessages(null)
            // cancels any pending advance.
            if (handler == null)
                handler = new Handler();
            if (autoScrollRunnable == null) {
                autoScrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Advance to the next page, wrapping around after the last one
                        int currentItem = viewPager.getCurrentItem();
                        // Wraps around after the last page: with pageCount 3, page 2 goes to 0.
                        int nextItem = (currentItem + 1) % pageCount;
                        viewPager.setCurrentItem(nextItem, true);
                    }
                };
            }
            // A single delayed post in milliseconds; the loop continues because the resulting page
            // change calls scheduleAutoScroll again.
            handler.postDelayed(autoScrollRunnable, config.autoPlayDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts auto-advance only if it had run before; stale posts are cleared first so they
        // are not stacked.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending advances so the runnable does not move a pager that is off screen.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
