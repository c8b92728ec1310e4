/*
 * Shows a small floating window over an activity with two image views built from a flow config's
 * root node, and docks it to the left or right screen edge. The constructor turns the config's dp
 * sizes into pixel window widths and two docked x offsets, then init builds the window and wires
 * touch, tap and scroll handling. Dragging the first view moves the window, and on release
 * animateToSide snaps it to the nearer edge before updateLayout rearranges and slides the
 * children. Scrolling in the host activity slides the widget out, and a task delayed by 500 ms
 * brings it back. The fields visibility, dockedRight and animating are shared between these
 * callbacks and updateLayout, and static wrappers expose fields and private actions to code that
 * holds a dialog.
 */
package so.plotline.insights.FlowViews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import internal.CloseIconClickListener;
import o.ActionHolder;
import o.FlowContext;
import o.FlowEvents;
import o.FlowNode;
import o.ResourceIds;
import internal.SecondViewClickListener;
import o.ViewBuilder;
import common.ViewUtils;

public class FlowDialog extends Dialog implements View.OnTouchListener {

    /**
     * Each hidden state records which visible state restoreVisibility returns to: FULLY_HIDDEN
     * goes back to FULLY_VISIBLE, and PARTIALLY_VISIBLE_HIDDEN goes back to PARTIALLY_VISIBLE.
     */
    public enum VisibilityState {
        FULLY_VISIBLE,
        PARTIALLY_VISIBLE,

        FULLY_HIDDEN,
        PARTIALLY_VISIBLE_HIDDEN
    }

    // True when docked to the right edge, false for the left edge.
    public boolean dockedRight = true;
    /**
     * Set to true and false by updateLayout's slide animator; restoreVisibility does nothing while
     * it is true.
     */
    public Boolean animating = false;
    /**
     * Read by updateLayout to choose gravity, mirroring and slide distance; changed by the scroll,
     * restore and toggle methods.
     */
    public VisibilityState visibility = VisibilityState.FULLY_VISIBLE;


    public View secondView;
    public FrameLayout container;
    public GestureDetector gestureDetector;
    public FlowContext dispatch;
    public Activity activity;

    /**
     * Window x offsets, in pixels, for docking at the left (startX) and right (endX) edge,
     * computed once in the constructor.
     */
    public int screenHeight;
    public int screenWidth;
    public int primaryWindowWidth;
    public int alternateWindowWidth;
    public int startX;
    public int endX;


    public int dialogHeight;
    public int topMargin;
    public int endMargin;
    public int bottomMargin;
    public int startMargin;
    public FlowEvents.MessageEventListener messageListener;

    public FlowNode manager;

    /**
     * Raw screen x of the last ACTION_DOWN or ACTION_MOVE, used to compute incremental drag
     * deltas.
     */
    public int lastTouchX;

    /* The y position of the last touch event. */
    public int lastTouchY;

    /**
     * Kept so that onStart and onStop can remove or re-post the same callback and listener objects
     * that setupGestures created.
     */
    private Handler scrollHandler;
    private Runnable restoreTask;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public FlowDialog(Activity activity, FlowContext data, FlowEvents.MessageEventListener messageEventListener) {
        super(activity, ResourceIds.Styles.plotline_pip_transparent);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With FLAG_NOT_FOCUSABLE the window does not take input focus, so key input stays with
        // the activity underneath.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.activity = activity;
        this.manager = data.root;
        this.dispatch = data;
        screenHeight = ViewUtils.getScreenHeight();
        screenWidth = ViewUtils.getScreenWidth();
        // The root's margin holds margins in dp in the order top, end, bottom, start.
        topMargin = (int) ViewUtils.dpToPx(data.root.margin[0]);
        // Each dp value becomes whole pixels by truncating the float from dpToPx.
        endMargin = (int) ViewUtils.dpToPx(data.root.margin[1]);
        bottomMargin = (int) ViewUtils.dpToPx(data.root.margin[2]);
        startMargin = (int) ViewUtils.dpToPx(data.root.margin[3]);

        // Horizontal padding is read from indices 1 and 3 of the first child's padding array and
        // added to both window widths.
        int rightPadding = ((int) ViewUtils.dpToPx(data.root.children.get(0).padding[1]));
        int leftPadding =  ((int) ViewUtils.dpToPx(data.root.children.get(0).padding[3]));
        this.dialogHeight = ((int) ViewUtils.dpToPx(data.root.children.get(0).height));
        // The left-docked width adds the start margin and the right-docked width adds the end
        // margin. For example, a 300 px image with a 24 px margin and no padding gives 324.
        this.primaryWindowWidth = ((int) ViewUtils.dpToPx(data.root.children.get(0).width)) + startMargin + leftPadding + rightPadding;

        this.alternateWindowWidth = ((int) ViewUtils.dpToPx(data.root.children.get(0).width)) + endMargin + leftPadding + rightPadding;
        // The offsets are taken from the screen centre. For example, with a 1080 px screen and a
        // 324 px window, startX is -378 and the window's left edge lands at 540 - 378 - 162 = 0.
        this.startX = -(screenWidth-primaryWindowWidth)/2;
        this.endX = (screenWidth-alternateWindowWidth)/2;
        this.messageListener = messageEventListener;
        init();
    }

    /**
     * Static accessors that return the dialog's config, root node and listener.
     */
    public static FlowContext getConfig(FlowDialog dialog) {
        return dialog.dispatch;
    }

    public static FlowNode getManager(FlowDialog dialog) {
        return dialog.manager;
    }

    public static FlowEvents.MessageEventListener getMessageListener(FlowDialog dialog) {
        return dialog.messageListener;
    }

    /**
     * Sizes and positions the window, then adds the first view, the second view and an optional
     * close icon to a FrameLayout. If there are fewer than two children or the first view fails to
     * build, it returns before setContentView, leaving the window sized but without content.
     */
    public final void buildWindow() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(gradientDrawable);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        container = new FrameLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = 0;

        int totalWidth;
        // Only "START" docks to the left. Any other alignment docks to the right with the matching
        // enter and exit animation style.
        if(dispatch.root.alignment.equals("START")){
            totalWidth = primaryWindowWidth;
            params.x = startX;
            dockedRight = false;
            getWindow().getAttributes().windowAnimations = ResourceIds.Styles.plotline_dialog_animation_left_to_right;
        } else {
            totalWidth = alternateWindowWidth;
            params.x = endX;
            dockedRight = true;
            getWindow().getAttributes().windowAnimations = ResourceIds.Styles.plotline_dialog_animation_right_to_left;
        }

        if(dispatch.root.alignY.equals("BOTTOM")) {
            // For example, with a 2000 px screen, a 400 px dialog and a 50 px bottom margin, y is
            // 800 - 50 = 750, which puts the window's bottom 50 px above the screen bottom.
            params.y = (screenHeight - dialogHeight) / 2 - bottomMargin;
        } else {
            params.y = -(screenHeight - dialogHeight) / 2 + topMargin;
        }
        getWindow().setAttributes(params);

        getWindow().setLayout(totalWidth, dialogHeight);

        if (manager.children.size() < 2) {
            return;
        }
        View firstV = ViewBuilder.buildView(getContext(), manager.children.get(0), dispatch, messageListener, false);
        if (firstV == null) {
            return;
        }
        // Only the first view receives touches, so dragging and single-tap events come from it
        // alone.
        firstV.setOnTouchListener(this);
        container.addView(firstV);

        secondView = ViewBuilder.buildView(getContext(), manager.children.get(1), dispatch, messageListener, false);
        // The second view is added after the first, so the FrameLayout draws it above the first.
        container.addView(secondView);

        if (manager.floaterSettings.showIcon) {
            ImageView imageView = new ImageView(getContext());
            ViewUtils.loadImage(manager.floaterSettings.iconImage, getContext(), imageView);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    (int) ViewUtils.dpToPx(manager.floaterSettings.iconWidth),
                    (int) ViewUtils.dpToPx(manager.floaterSettings.iconHeight)
            );
            lp.gravity = Gravity.TOP | Gravity.END;
            imageView.setLayoutParams(lp);
            container.addView(imageView);

            // The close icon sits at the top end corner and is drawn above both image views.
            imageView.setOnClickListener(new CloseIconClickListener(this));
        }

        setContentView(container);
        // The click listener is attached only after setContentView on this path.
        secondView.setOnClickListener(new SecondViewClickListener(this));

        // Applies the initial FULLY_VISIBLE arrangement. Its slide target is 0, so an unmeasured
        // container width does not matter here.
        updateLayout();

    }

    public final void setupGestures() {
        // A confirmed single tap reports the first child's action fields to the message listener.
        gestureDetector = new GestureDetector(this.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Nothing to report without a first view
                if (manager.children.size() == 0) {
                    return true;
                }
                ActionHolder data = manager.children.get(0).action;

                if (messageListener != null) {
                    messageListener.onEvent(dispatch.flowId, data.effect, data.action, data.target, data.platform, true, true);
                }

                return true;
            }

        });

        // Each scroll hides the widget and pushes the restore task back to 500 ms later, so the
        // widget reappears only after scrolling has paused for that long.
        Handler handler = new Handler();
        Runnable hideWidget = this::restoreVisibility;
        ViewTreeObserver.OnScrollChangedListener listener = () -> hideWithDelay(handler, hideWidget);
        this.activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(listener);
        scrollHandler = handler;
        restoreTask = hideWidget;
        scrollListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event is fed to the gesture detector before the drag check, so taps still work
        // when dragging is disabled.
        gestureDetector.onTouchEvent(event);
        if (manager.floaterSettings.dragDisabled) {
            return true;
        }
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = (int) event.getRawX();
                this.lastTouchY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                // Only the release point's raw x decides the edge; the current window x is the
                // animation's start value.
                int x = Math.abs((int) event.getRawX());
                animateToSide(getWindow().getAttributes().x, x);
                break;

            case MotionEvent.ACTION_MOVE:
                // The movement from the touch starting point.
                final int deltaX = (int) event.getRawX() - this.lastTouchX;
                final int deltaY = (int) event.getRawY() - this.lastTouchY;

                // Skip when the pointer has not moved.
                if (Math.abs(deltaX) <= 0 && Math.abs(deltaY) <= 0) {
                    break;
                }

                // Window offsets move by the pointer's movement since the previous event, so the
                // window follows the finger.
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                params.x += deltaX;
                params.y += deltaY;
                getWindow().setAttributes(params);


                // Save the "last touch" values for the next iteration.
                this.lastTouchX = (int) event.getRawX();
                this.lastTouchY = (int) event.getRawY();
                break;
        }
        return true;
    }

    /**
     * Sets the flag and returns the same value it was given.
     */
    public static Boolean setAnimating(FlowDialog dialog, Boolean animating) {
        dialog.animating = animating;
        return animating;
    }

    /**
     * Switches a hidden state back to its visible counterpart. Visible states are left as they
     * are.
     */
    private void restoreVisibility() {
        if (animating) return;
        if (visibility == VisibilityState.FULLY_HIDDEN) {
            visibility = VisibilityState.FULLY_VISIBLE;
            this.updateLayout();
        } else if (visibility == VisibilityState.PARTIALLY_VISIBLE_HIDDEN) {
            visibility = VisibilityState.PARTIALLY_VISIBLE;
            this.updateLayout();
        }
    }


    public void init() {
        buildWindow();
        setupGestures();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setupGestures already registered the listener, so removing it first keeps it from being
        // registered twice. The restore task is then re-posted to run 500 ms after the dialog
        // starts.
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        observer.removeOnScrollChangedListener(scrollListener);
        observer.addOnScrollChangedListener(scrollListener);
        scrollHandler.removeCallbacks(restoreTask);
        scrollHandler.postDelayed(restoreTask, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches from the activity's scroll events and drops any pending restore so nothing
        // fires while the dialog is stopped.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        scrollHandler.removeCallbacks(restoreTask);
    }

    /**
     * Returns null instead of a dialog when canShow rejects the activity or config.
     */
    public static FlowDialog create(Activity activity, FlowContext data, FlowEvents.MessageEventListener messageEventListener) {
        if (!canShow(activity, data)) return null;
        return new FlowDialog(activity, data, messageEventListener);
    }

    /**
     * Switches between full and partial visibility. Hidden states are not changed.
     */
    private void togglePartialVisibility() {
        if (visibility == VisibilityState.PARTIALLY_VISIBLE) {
            visibility = VisibilityState.FULLY_VISIBLE;
            this.updateLayout();
        } else if (visibility == VisibilityState.FULLY_VISIBLE) {
            visibility = VisibilityState.PARTIALLY_VISIBLE;
            this.updateLayout();
        }
    }

    /**
     * Requires an enabled config, a valid root node, and at least two entries whose first two
     * are both "IMAGE".
     */
    public static boolean canShow(Activity activity, FlowContext data) {
        if (data == null || activity == null || !data.enabled || !data.root.isValid) {
            return false;
        }

        if (data.root.children.size() < 2) {
            return false;
        }

        if (!data.root.children.get(0).type.equals("IMAGE")) { // The first view must be an image
            return false;
        }

        if (!data.root.children.get(1).type.equals("IMAGE")) { // The second view must be an image
            return false;
        }

        // The check fails only when both width and height are zero; a 0×120 image still passes.
        return !((data.root.children.get(0).width == 0) && (data.root.children.get(0).height == 0));
    }

    /**
     * Hides from either visible state, then reschedules the restore so that repeated scroll
     * callbacks keep extending the delay.
     */
    private void hideWithDelay(Handler handler, Runnable hideWidget) {
        if (visibility == VisibilityState.FULLY_VISIBLE) {
            visibility = VisibilityState.FULLY_HIDDEN;
            this.updateLayout();
        } else if (visibility == VisibilityState.PARTIALLY_VISIBLE) {
            visibility = VisibilityState.PARTIALLY_VISIBLE_HIDDEN;
            this.updateLayout();
        }

        handler.removeCallbacks(hideWidget);
        handler.postDelayed(hideWidget, 500);
    }

    /**
     * Sends an event carrying only the flow id, with every action field null.
     */
    private void notifyListener() {
        if (messageListener != null) {
            messageListener.onEvent(dispatch.flowId, null, null, null, null, true, true);
        }
    }

    /**
     * Picks the gravity of both children, the second view's mirroring and the container's slide
     * distance from the visibility and dock side. For example, with a 300 px wide container docked
     * right, PARTIALLY_VISIBLE slides 200 px toward the edge, leaving 100 px on screen, and the
     * hidden states slide the full 300 px.
     */
    public void updateLayout() {
        if (secondView == null) {
            return;
        }
        int secondGravity = Gravity.END | Gravity.CENTER_VERTICAL;
        int firstGravity = Gravity.END;
        float deltaTransition = 0;
        float secondScaleX = -1;

        switch (visibility) {
            case FULLY_HIDDEN:
            case PARTIALLY_VISIBLE_HIDDEN:
                if (dockedRight) {
                    secondGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    firstGravity = Gravity.START;
                    secondScaleX = -1;
                    deltaTransition = container.getWidth();
                } else {
                    secondGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    firstGravity = Gravity.END;
                    secondScaleX = 1;
                    deltaTransition = -1 * container.getWidth();
                }
                break;

            case PARTIALLY_VISIBLE:
                if (dockedRight) {
                    secondGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    firstGravity = Gravity.START;
                    secondScaleX = -1;
                    deltaTransition = container.getWidth() / 1.5f;
                } else {
                    secondGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    firstGravity = Gravity.END;
                    secondScaleX = 1;
                    deltaTransition = -1 * container.getWidth() / 1.5f;
                }
                break;

            case FULLY_VISIBLE:
                if (dockedRight) {
                    secondGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    firstGravity = Gravity.START;
                    secondScaleX = 1;
                } else {
                    secondGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    firstGravity = Gravity.END;
                    secondScaleX = -1;
                }
                break;
        }

        FrameLayout.LayoutParams secondParam = (FrameLayout.LayoutParams) secondView.getLayoutParams();
        // A scaleX of -1 mirrors the second view horizontally. When docked right it is mirrored in
        // the partial and hidden states; when docked left it is mirrored only when fully visible.
        secondView.setScaleX(secondScaleX);
        secondView.setLayoutParams(secondParam);

        // Stops after the mirroring step when the container has no children.
        if (container.getChildCount() == 0) {
            return;
        }

        View firstView = container.getChildAt(0);

        FrameLayout.LayoutParams firstParam = (FrameLayout.LayoutParams) firstView.getLayoutParams();
        firstParam.gravity = firstGravity;

        secondParam = (FrameLayout.LayoutParams) secondView.getLayoutParams();
        secondParam.gravity = secondGravity;

        firstView.setLayoutParams(firstParam);
        secondView.setLayoutParams(secondParam);

        // Animates from the current translation to the target over 150 ms, and the listener keeps
        // animating true for the animation's duration.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationX", deltaTransition);
        objectAnimator.setDuration(150);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Chooses the edge by comparing the release x with half the screen width. For example, on a
     * 1080 px screen a release at 600 snaps to endX and docks right.
     */
    public void animateToSide(int currentX, int rawX) {
        int to;
        if(rawX >= screenWidth/2) {
            to = endX;
            dockedRight = true;
        }
        else {
            to = startX;
            dockedRight = false;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this,"dialogX", currentX, to);
        // The update listener writes each animated value into the window's x through setWindowX.
        objectAnimator.addUpdateListener(animator -> applyAnimatedX(animator));
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Re-applies gravity and mirroring for the new dockedRight once the window has
                // reached the edge.
                updateLayout();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.setDuration(250);
        objectAnimator.start();
    }

    private void applyAnimatedX(ValueAnimator animator) {
        int f = (int)animator.getAnimatedValue();
        setWindowX(f);
    }

    /**
     * Moves the window by rewriting its x offset in the window attributes.
     */
    public void setWindowX(int x) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        getWindow().setAttributes(params);
    }

    /**
     * Static wrappers that run the private visibility and notification actions on the given
     * dialog.
     */
    public static void restoreVisibility(FlowDialog dialog) {
        dialog.restoreVisibility();
    }

    public static void notifyListener(FlowDialog dialog) {
        dialog.notifyListener();
    }

    public static void togglePartialVisibility(FlowDialog dialog) {
        dialog.togglePartialVisibility();
    }

}
