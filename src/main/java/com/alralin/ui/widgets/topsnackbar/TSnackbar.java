/*
 * Top-of-screen snackbar. make finds a host view group, inflates a SnackbarLayout for it and sets
 * texts and duration; show registers a callback with the shared SnackbarManager, and that
 * callback's show and dismiss post messages to a main-looper handler that runs showView and
 * handleDismiss. showView attaches the layout and slides it down from above; handleDismiss slides
 * it back up and detaches it. The manager is told when the slide-in ends and when the view is
 * removed, and on a CoordinatorLayout host, swipes and touches pause and restore its timeout.
 */
package com.alralin.ui.widgets.topsnackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.behavior.SwipeDismissBehavior;

import core.R;
import core.SnackbarManager;

public final class TSnackbar {

    /**
     * Shared by all snackbars. obj is the snackbar; what 0 means show, and what 1 means dismiss
     * with the event code in arg1. Both therefore run on the main thread, whatever thread the
     * callback is invoked from.
     */
    private static final Handler handler;
    private final ViewGroup parentView;
    private int duration;
    private final SnackbarLayout snackbarView;
    private ShownCallback callback;
    /**
     * This snackbar's identity in the manager; every manager call from this class passes this same
     * object.
     */
    private final SnackbarManager.Callback managerCallback;

    static {
        Looper mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        ((TSnackbar) message.obj).showView();
                        return true;
                    case 1:
                        ((TSnackbar) message.obj).handleDismiss(message.arg1);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private TSnackbar(ViewGroup parent) {
        managerCallback = new SnackbarManager.Callback() {
            @Override
            public void show() {
                handler.sendMessage(handler.obtainMessage(0, TSnackbar.this));
            }

            @Override
            public void dismiss(int event) {
                handler.sendMessage(handler.obtainMessage(1, event, 0, TSnackbar.this));
            }
        };
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent so the layout params match the parent's type, which showView
        // checks to find a CoordinatorLayout. It is not attached here; showView adds it. The cast
        // requires the layout's root to be a SnackbarLayout.
        View content = inflater.inflate(R.layout.dream_pay_tsnackbar_layout, parent, false);
        snackbarView = ((SnackbarLayout) content);
    }

    /**
     * Needs a view that is, or sits under, a CoordinatorLayout or FrameLayout; otherwise the
     * parent is null and the constructor cannot read its context. setTitleAndMessage fills both
     * text views, then setMessage overwrites the message.
     */
    public static TSnackbar make(View view, CharSequence title, CharSequence message, int duration) {
        ViewGroup parent = findSuitableParent(view);
        TSnackbar snackbar = new TSnackbar(parent);
        snackbar.setTitleAndMessage(title);
        snackbar.setMessage(message);
        snackbar.setDuration(duration);
        return snackbar;
    }

    /**
     * Walks up the tree. The first CoordinatorLayout, or a FrameLayout with the content id, is
     * returned at once. Any other FrameLayout overwrites the fallback, so the highest one met
     * wins, and null is returned if none is met. Example: frame A inside frame B, both without the
     * content id, returns B.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        return fallback;
    }

    /**
     * Shows the action icon. Tapping it dismisses with event 1; a swipe dismisses with event 0.
     */
    public TSnackbar showActionButton() {
        ImageView view = snackbarView.actionView();
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(1);
            }
        });
        return this;
    }

    public TSnackbar setBackgroundColor(int color) {
        snackbarView.setBackgroundColor(color);
        return this;
    }

    public TSnackbar setTitleAndMessage(CharSequence charSequence) {
        snackbarView.titleView().setText(charSequence);
        snackbarView.messageView().setText(charSequence);
        return this;
    }

    public TSnackbar setMessage(CharSequence charSequence) {
        snackbarView.messageView().setText(charSequence);
        return this;
    }

    public TSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Only registers with the manager; the view appears when the callback's show posts message 0.
     */
    public void show() {
        SnackbarManager.getInstance().show(duration, managerCallback);
    }

    private void dismiss(int dismissEvent) {
        SnackbarManager.getInstance().dismiss(managerCallback, dismissEvent);
    }

    /**
     * Asks the manager whether this snackbar is its current one, not whether the view is attached.
     */
    public boolean isShown() {
        return SnackbarManager.getInstance().isCurrent(managerCallback);
    }

    /**
     * Runs on the main thread for message 0. If attaching fails, the method returns, so no
     * listener or animation is set up for a view that was never added.
     */
    final void showView() {
        try {
            // An already attached view skips the add and goes straight to the listeners and the
            // animation.
            if (snackbarView.getParent() == null) {
                ViewGroup.LayoutParams lp = snackbarView.getLayoutParams();
                // Only a CoordinatorLayout host produces these params, so swipe-to-dismiss exists
                // only there.
                if ((lp instanceof CoordinatorLayout.LayoutParams)) {
                    SwipeDismissBehavior behavior = new SwipeBehavior();
                    // Fading starts after a swipe of 10% of the view's width and is complete at
                    // 60%.
                    behavior.setStartAlphaSwipeDistance(0.1F);
                    behavior.setEndAlphaSwipeDistance(0.6F);
                    behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY);
                    behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
                        @Override
                        public void onDismiss(View view) {
                            dismiss(0);
                        }

                        @Override
                        public void onDragStateChanged(int state) {
                            // Dragging or settling freezes the manager's timeout so the bar is not
                            // dismissed mid-swipe; idle restarts it.
                            switch (state) {
                                case SwipeDismissBehavior.STATE_DRAGGING:
                                case SwipeDismissBehavior.STATE_SETTLING:
                                    SnackbarManager.getInstance().pauseTimeout(managerCallback);
                                    break;
                                case SwipeDismissBehavior.STATE_IDLE:
                                    SnackbarManager.getInstance().restoreTimeout(managerCallback);
                                    break;
                            }
                        }
                    });
                    CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) lp;
                    clp.setBehavior(behavior);
                }
                parentView.addView(snackbarView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Fires when the layout leaves the window. If the manager still holds this snackbar as
            // current, removeView is posted so that the manager still receives onDismissed.
            snackbarView.setDismissListener(new SnackbarLayout.DismissListener() {
                @Override
                public void onDismissed() {
                    if (isShown()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                removeView();
                            }
                        });
                    }
                }
            });
            // An unlaid-out view has height 0, so the slide would start at offset 0. The first
            // layout that changes bounds starts the slide instead, and clearing the listener makes
            // it run only once.
            if (ViewCompat.isLaidOut(snackbarView)) {
                animateIn();
            } else {
                snackbarView.setLayoutListener(
                        () -> {
                            animateIn();
                            snackbarView.setLayoutListener(null);
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateIn() {
        // Starts one full height above its resting place: a 120 px bar starts at -120 and reaches
        // 0 after 250 ms.
        ViewCompat.setTranslationY(snackbarView, -snackbarView.getHeight());
        ViewCompat.animate(snackbarView).translationY(0).setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(250).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                // The title and the icon fade in 70 ms after the slide starts and take 180 ms.
                snackbarView.animateTextIn(70, 180);
            }

            @Override
            public void onAnimationEnd(View view) {
                if (callback != null) {
                    ShownCallback shownCallback = callback;
                }
                // The manager learns the bar is shown only after the slide has finished.
                SnackbarManager.getInstance().onShown(managerCallback);
            }
        }).start();
    }

    private void animateOut(int dismissEvent) {
        // Slides up by the full height over 250 ms while the title and the icon fade out at once
        // over 180 ms, then removes the view.
        ViewCompat.animate(snackbarView).translationY(-snackbarView.getHeight()).setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(250).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                snackbarView.animateTextOut(0, 180);
            }

            @Override
            public void onAnimationEnd(View view) {
                removeView();
            }
        }).start();
    }

    final void handleDismiss(int dismissEvent) {
        // Removes at once when the view is hidden or a swipe is in progress; otherwise it animates
        // out first. Both paths end in removeView.
        if (snackbarView.getVisibility() != View.VISIBLE || isBeingSwiped()) {
            removeView();
        } else {
            animateOut(dismissEvent);
        }
    }

    private void removeView() {
        // The manager is notified before the detach. The detach then fires the layout's dismiss
        // listener, which checks isShown again.
        SnackbarManager.getInstance().onDismissed(managerCallback);
        ViewParent parent = snackbarView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(snackbarView);
        }
    }

    /**
     * True while the swipe behavior is dragging or settling; false for any other host or behavior.
     */
    private boolean isBeingSwiped() {
        ViewGroup.LayoutParams lp = snackbarView.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            if (behavior instanceof SwipeDismissBehavior) {
                return ((SwipeDismissBehavior) behavior).getDragState() != SwipeDismissBehavior.STATE_IDLE;
            }
        }
        return false;
    }

    public static abstract class ShownCallback {
    }

    /**
     * Root of the inflated snackbar, holding the title, message and action views. Measuring caps
     * the width and switches between a side-by-side and a stacked arrangement. Two listeners
     * report the first layout and detachment from the window back to the snackbar.
     */
    public static class SnackbarLayout extends LinearLayout {
        private TextView titleView;
        private TextView messageView;
        private ImageView actionView;
        private int maxWidth;
        private int maxInlineActionWidth;
        private LayoutListener layoutListener;
        private DismissListener dismissListener;

        public SnackbarLayout(Context context) {
            this(context, null);
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
            // -1 when the attribute is absent; onMeasure applies only positive values, so -1 means
            // no cap.
            this.maxWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_android_maxWidth, -1);
            this.maxInlineActionWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
            if (a.hasValue(R.styleable.SnackbarLayout_elevation)) {
                ViewCompat.setElevation(this, (float) a.getDimensionPixelSize(R.styleable.SnackbarLayout_elevation, 0));
            }

            a.recycle();
            // Clickable, so touches on the bar are consumed and do not reach views beneath it.
            this.setClickable(true);
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.dream_pay_tsnackbar_layout_include, this);
            ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        }

        /**
         * The children exist only after inflation finishes; until then the accessors return null.
         */
        protected void onFinishInflate() {
            super.onFinishInflate();
            titleView = (TextView) this.findViewById(R.id.snackbar_title);
            messageView = (TextView) this.findViewById(R.id.snackbar_message);
            actionView = (ImageView) this.findViewById(R.id.snackbar_action);
        }

        TextView titleView() {
            return titleView;
        }

        TextView messageView() {
            return messageView;
        }

        ImageView actionView() {
            return actionView;
        }

        /**
         * Measures once, then again at exactly maxWidth if the first pass came out wider. The
         * title's line count then picks the arrangement, and one more pass follows only if
         * applyLayout changed something, so there are at most three passes.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (maxWidth > 0 && getMeasuredWidth() > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

            int multiLineVPadding = getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical_2lines);
            int singleLineVPadding = getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical);
            // Relies on the title having a layout from the measure pass above.
            boolean isMultiLine = titleView.getLayout().getLineCount() > 1;
            boolean remeasure = false;
            // Stacked (orientation 1) needs a multi-line title and an icon wider than the inline
            // limit: the title gets the two-line top padding and the difference of the two
            // paddings at the bottom. Otherwise the arrangement is side by side (orientation 0)
            // with equal padding. Example: paddings of 24 and 14 give 24 top and 10 bottom when
            // stacked.
            if (isMultiLine && maxInlineActionWidth > 0 && actionView.getMeasuredWidth() > maxInlineActionWidth) {
                if (applyLayout(1, multiLineVPadding, multiLineVPadding - singleLineVPadding)) {
                    remeasure = true;
                }
            } else {
                int messagePadding = isMultiLine ? multiLineVPadding : singleLineVPadding;
                if (applyLayout(0, messagePadding, messagePadding)) {
                    remeasure = true;
                }
            }

            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

        }

        /**
         * Fades the title, and the icon if it is visible, from transparent to opaque; the message
         * view is not animated.
         */
        void animateTextIn(int delay, int duration) {
            ViewCompat.setAlpha(titleView, 0.0F);
            ViewCompat.animate(titleView).alpha(1.0F).setDuration((long) duration).setStartDelay((long) delay).start();
            if (actionView.getVisibility() == VISIBLE) {
                ViewCompat.setAlpha(actionView, 0.0F);
                ViewCompat.animate(actionView).alpha(1.0F).setDuration((long) duration).setStartDelay((long) delay).start();
            }

        }

        void animateTextOut(int delay, int duration) {
            ViewCompat.setAlpha(titleView, 1.0F);
            ViewCompat.animate(titleView).alpha(0.0F).setDuration((long) duration).setStartDelay((long) delay).start();
            if (actionView.getVisibility() == VISIBLE) {
                ViewCompat.setAlpha(actionView, 1.0F);
                ViewCompat.animate(actionView).alpha(0.0F).setDuration((long) duration).setStartDelay((long) delay).start();
            }

        }

        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Only layouts that change bounds notify the listener, which showView uses to start
            // the slide once a height is known.
            if (changed && layoutListener != null) {
                layoutListener.onLaidOut();
            }

        }

        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
        }

        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (dismissListener != null) {
                dismissListener.onDismissed();
            }

        }

        void setLayoutListener(LayoutListener listener) {
            layoutListener = listener;
        }

        void setDismissListener(DismissListener listener) {
            dismissListener = listener;
        }

        /**
         * Returns true if the orientation or the title's vertical padding had to change, which
         * tells onMeasure to measure again; on later passes the values already match.
         */
        private boolean applyLayout(int orientation, int titleVPadding, int messageVPadding) {
            boolean isChange = false;
            if (orientation != this.getOrientation()) {
                this.setOrientation(orientation);
                isChange = true;
            }
            if (titleView.getPaddingTop() != titleVPadding || titleView.getPaddingBottom() != messageVPadding) {
                setVerticalPadding(titleView, titleVPadding, messageVPadding);
                isChange = true;
            }
            return isChange;
        }

        private static void setVerticalPadding(View view, int topPadding, int bottomPadding) {
            // Keeps relative start/end padding, so right-to-left layouts are not turned into
            // left/right padding.
            if (ViewCompat.isPaddingRelative(view)) {
                ViewCompat.setPaddingRelative(view, ViewCompat.getPaddingStart(view),
                        topPadding, ViewCompat.getPaddingEnd(view), bottomPadding);
            } else
                view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), bottomPadding);
        }

        public interface LayoutListener {
            void onLaidOut();
        }

        interface DismissListener {
            void onDismissed();
        }
    }

    /**
     * An inner class, so touch handling can reach this snackbar's manager callback.
     */
    final class SwipeBehavior extends SwipeDismissBehavior {

        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
            return handleTouch(parent, (SnackbarLayout) child, event);
        }

        @Override
        public boolean canSwipeDismissView(View child) {
            return child instanceof SnackbarLayout;
        }

        /**
         * A press inside the bar pauses the timeout, and release or cancel restores it; moves are
         * ignored. The base behavior still decides whether to intercept.
         */
        public boolean handleTouch(CoordinatorLayout parent, SnackbarLayout child, MotionEvent event) {
            if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        SnackbarManager.getInstance().restoreTimeout(managerCallback);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        SnackbarManager.getInstance().pauseTimeout(managerCallback);
                        break;
                }
            }
            return super.onInterceptTouchEvent(parent, child, event);
        }
    }

}
