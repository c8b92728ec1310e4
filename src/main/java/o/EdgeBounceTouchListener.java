/*
 * Gives a horizontally scrolling view a rubber-band overscroll: when a horizontal move arrives and
 * the view cannot scroll further that way, the whole view shifts by translationX and springs back
 * on release. Touch events go to whichever TouchState is current. IdleState hands over to
 * DragTouchState at an edge; DragTouchState moves to ReleaseState on up, cancel or a pointer
 * change; ReleaseState returns to IdleState when its animation ends. Gesture data passes between
 * states through the static classes SwipeSample, ActiveSwipe and TranslationHolder, so all
 * instances share it. Each new translation is also reported per child to ItemPositionHandler.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.view.ViewGroupKt;

import com.fentavio.storyly.storylypresenter.c;

import java.util.Iterator;

public final class EdgeBounceTouchListener implements View.OnTouchListener {
    public final c recyclerView;
    public DragCallback dragCallback;
    /**
     * Raw screen X of the first horizontal move in a drag, handed to DragCallback on release. It
     * is null until such a move happens.
     */
    public Float initialRawX;
    /**
     * Last drag speed in pixels of translation per millisecond. ReleaseState reads it to decide
     * whether to coast before bouncing back.
     */
    public float velocity;
    public ReleaseState releaseState;
    public DragTouchState dragState;
    public IdleState idleState;
    /**
     * Receives every move and up/cancel event and is changed only through setState.
     */
    public TouchState currentState;

    public EdgeBounceTouchListener(c recyclerView) {
        this.recyclerView = recyclerView;
        // A deceleration of -2 makes the coast last velocity/2 ms. Drag scales 3 and 1 make
        // pulling further past the edge resist (the finger moves 3 px per 1 px of translation),
        // while moving back follows the finger.
        releaseState = new ReleaseState(-2.0F);
        dragState = new DragTouchState(3.0F, 1.0F);
        currentState = idleState = new IdleState();
        attach();
    }

    public final void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A null event gives a null action and returns false. ACTION_DOWN and pointer actions also
        // fall through to false, so they are not consumed.
        Integer action = event == null ? null : event.getAction();
        if (action != null && action == MotionEvent.ACTION_MOVE) {
            return currentState.onMove(event);
        }
        if (action != null && (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)) {
            return currentState.onUp(event);
        }
        return false;
    }

    /**
     * Registers this as the view's touch listener, replacing any earlier one, and turns off the
     * platform overscroll effect so only this translation shows.
     */
    public final void attach() {
        recyclerView.setOnTouchListener(this);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public final void setState(TouchState state) {
        TouchState previous = currentState;
        // The new state becomes current before enter runs, so whatever enter triggers (such as
        // ReleaseState's animation) already finds it current.
        currentState = state;
        state.enter(previous);
    }

    public interface DragCallback {
        void onDrag(float initialRawX, MotionEvent motionEvent);
    }

    public interface TouchState {
        void enter(TouchState previous);

        boolean onMove(MotionEvent event);

        boolean onUp(MotionEvent event);
    }

    public final class IdleState implements TouchState {

        @Override
        public void enter(TouchState previous) {
        }

        @Override
        public boolean onMove(MotionEvent event) {
            View view = EdgeBounceTouchListener.this.recyclerView;

            // a move counts as a swipe when its horizontal part is not smaller than the vertical one
            boolean isHorizontalSwipe = false;
            // The oldest batched sample (history index 0) of pointer 0 is compared with the
            // current position. Without history nothing is decided, so a move needs batched
            // samples to start an overscroll.
            if (event.getHistorySize() != 0) {
                float y = event.getY(0);
                float historicalY = event.getHistoricalY(0, 0);
                float deltaX = event.getX(0) - event.getHistoricalX(0, 0);
                // Equal deltas count as horizontal; for example, dx 5 and dy 5 passes.
                if (!(Math.abs(deltaX) < Math.abs(y - historicalY))) {
                    SwipeSample.startTranslation = view.getTranslationX();
                    SwipeSample.deltaX = deltaX;
                    SwipeSample.movingRight = deltaX > 0.0F;
                    isHorizontalSwipe = true;
                }
            }
            if (!isHorizontalSwipe) {
                return false;
            }

            // canScrollHorizontally(-1) being false means the view is at its left start, so a
            // rightward finger move there pulls past the edge. The second test is the mirror case
            // at the right end.
            if ((!EdgeBounceTouchListener.this.recyclerView.canScrollHorizontally(-1)
                    && SwipeSample.movingRight)
                    || (!EdgeBounceTouchListener.this.recyclerView.canScrollHorizontally(1)
                    && !SwipeSample.movingRight)) {

                // The pointer id, the current translation (the rest position to spring back to)
                // and the direction stay fixed for the whole drag.
                ActiveSwipe.pointerId = event.getPointerId(0);
                ActiveSwipe.edgeTranslation = SwipeSample.startTranslation;
                ActiveSwipe.movingRight = SwipeSample.movingRight;
                EdgeBounceTouchListener.this.setState(EdgeBounceTouchListener.this.dragState);

                // The same event is forwarded so the first movement is applied at once rather than
                // dropped.
                return EdgeBounceTouchListener.this.dragState.onMove(event);
            }

            return false;
        }

        @Override
        public boolean onUp(MotionEvent event) {
            return false;
        }
    }

    /**
     * Result of the latest horizontal-swipe check, overwritten on each qualifying move.
     */
    public static final class SwipeSample {
        public static float startTranslation;
        public static float deltaX;
        public static boolean movingRight;
    }

    /**
     * Values fixed when a drag starts and read until it ends.
     */
    public static final class ActiveSwipe {
        public static int pointerId;
        public static float edgeTranslation;
        public static boolean movingRight;
    }

    public final class ReleaseState implements TouchState, Animator.AnimatorListener {
        public float deceleration;
        public float doubleDeceleration;
        public Interpolator interpolator;

        public ReleaseState(float decelerationH) {
            deceleration = decelerationH;
            // With -2 this is -4, used as the divisor for the coasting distance.
            doubleDeceleration = decelerationH * 2;
            interpolator = new DecelerateInterpolator();
        }

        @Override
        public void enter(TouchState previous) {
            View view = recyclerView;

            TranslationHolder.startTranslation = view.getTranslationX();
            TranslationHolder.width = view.getWidth();

            Animator bounceBackAnim;

            // A zero velocity, or one whose sign is opposite to the drag direction, skips coasting
            // and animates straight back from the current translation.
            if (velocity == 0 || (velocity < 0 && ActiveSwipe.movingRight) || (velocity > 0 && !ActiveSwipe.movingRight)) {
                // revert to edge directly if not really moved or swiped in other direction
                bounceBackAnim = createBounceBackAnimator(TranslationHolder.startTranslation);
            } else {
                // Example: a velocity of 4 px/ms on a rightward drag gives a length of -4 / -2 = 2
                // ms and a distance of 4 * -4 / -4 = 4 px. The view coasts to start + 4 and then
                // springs back. A negative length is clamped to 0.
                float decelerationX = -velocity;
                float slowdownLength = (decelerationX / deceleration);
                slowdownLength = slowdownLength < 0 ?  0 : slowdownLength;

                float slowDownDistance = (velocity * decelerationX) / doubleDeceleration;
                float slowdownToPos = TranslationHolder.startTranslation + slowDownDistance;

                ObjectAnimator deceleration = ObjectAnimator.ofFloat(view, TranslationHolder.translationProperty, slowdownToPos);
                deceleration.setDuration((int) slowdownLength);
                deceleration.setInterpolator(interpolator);

                AnimatorSet animatorSet = new AnimatorSet();
                // Coasting plays first, then the bounce starts from the point where coasting
                // ended.
                animatorSet.playSequentially(deceleration, createBounceBackAnimator(slowdownToPos));

                bounceBackAnim = animatorSet;
            }

            // Listening lets onAnimationEnd switch back to IdleState.
            bounceBackAnim.addListener(this);
            bounceBackAnim.start();
        }

        @Override
        public boolean onMove(MotionEvent event) {
            // no-op - wait until animation finished
            return true;
        }

        @Override
        public boolean onUp(MotionEvent event) {
            return true;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // animation finished - back to idle state
            setState(idleState);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        /**
         * Duration scales with |fromValue| relative to the view width, at 800 ms per full width,
         * with a floor of 200 ms. For width 1200, fromValue 300 gives 200 ms and fromValue 600
         * gives 400 ms. The target is always ActiveSwipe.edgeTranslation.
         */
        public final ObjectAnimator createBounceBackAnimator(float fromValue) {
            View view = recyclerView;
            float animationDistance = Math.abs(fromValue);
            float traversedRatio = animationDistance / TranslationHolder.width;
            int targetDuration = (int) (traversedRatio * 800);
            int cappedDuration = Math.max(targetDuration, 200);
            ObjectAnimator bounceBackAnim = ObjectAnimator.ofFloat(view, TranslationHolder.translationProperty, ActiveSwipe.edgeTranslation);

            bounceBackAnim.setDuration(cappedDuration);
            bounceBackAnim.setInterpolator(interpolator);

            return bounceBackAnim;
        }
    }

    public final class DragTouchState implements TouchState {
        public final float sameDirectionScale;
        public final float oppositeDirectionScale;

        public DragTouchState(float sameDirectionScale, float oppositeDirectionScale) {
            this.sameDirectionScale = sameDirectionScale;
            this.oppositeDirectionScale = oppositeDirectionScale;
        }

        @Override
        public void enter(TouchState previous) {
            // Cleared on entry so the next horizontal move records a fresh starting X.
            initialRawX = null;
        }

        @Override
        public boolean onMove(MotionEvent event) {
            // another pointer took over - release
            if (ActiveSwipe.pointerId != event.getPointerId(0)) {
                setState(releaseState);
                return true;
            }

            View view = recyclerView;

            // a move counts as a swipe when its horizontal part is not smaller than the vertical one
            boolean isHorizontalSwipe = false;
            if (event.getHistorySize() != 0) {
                float y = event.getY(0);
                float historicalY = event.getHistoricalY(0, 0);
                float deltaX = event.getX(0) - event.getHistoricalX(0, 0);
                if (!(Math.abs(deltaX) < Math.abs(y - historicalY))) {
                    SwipeSample.startTranslation = view.getTranslationX();
                    SwipeSample.deltaX = deltaX;
                    SwipeSample.movingRight = deltaX > 0.0F;
                    isHorizontalSwipe = true;
                }
            }
            if (!isHorizontalSwipe) {
                // Non-horizontal moves are still consumed and leave the translation unchanged.
                return true;
            }

            float scale;
            // Moving the same way the drag began (further past the edge) divides by 3, so a deltaX
            // of 30 moves the view 10 px. Moving back divides by 1.
            if (SwipeSample.movingRight == ActiveSwipe.movingRight) {
                scale = sameDirectionScale;
            } else {
                scale = oppositeDirectionScale;
            }

            float offset = SwipeSample.deltaX / scale;
            float currentTranslation = SwipeSample.startTranslation + offset;

            // Recorded once per drag, at its first horizontal move.
            if (initialRawX == null) {
                initialRawX = event.getRawX();
            }

            // If moving back would reach or cross the rest translation, the view snaps exactly to
            // it and the children are updated. The event's x is then shifted to the edge value,
            // and the listener returns to IdleState so normal scrolling can resume.
            if ((ActiveSwipe.movingRight && !SwipeSample.movingRight && currentTranslation <= ActiveSwipe.edgeTranslation)
                    || (!ActiveSwipe.movingRight && SwipeSample.movingRight && currentTranslation >= ActiveSwipe.edgeTranslation)) {

                View view1 = recyclerView;
                float edgeTranslation = ActiveSwipe.edgeTranslation;
                view1.setTranslationX(edgeTranslation);

                for (Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator(); iterator.hasNext();) {
                    View child = iterator.next();
                    float nextTranslation = child.getLeft() + edgeTranslation;
                    // Each child's position is its left edge plus the translation, divided by the
                    // content width (measured width minus horizontal padding). Example: left 540,
                    // translation 60 and width 1080 give 600/1080 ≈ 0.56.
                    float relTranslation = nextTranslation / (1.0f * (recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()));
                    ItemPositionHandler.onPositionChanged(child, relTranslation);
                }

                event.offsetLocation(edgeTranslation - event.getX(0), 0);
                setState(idleState);

                return true;
            }

            if (recyclerView.getParent() != null) {
                // Stops ancestors from intercepting the rest of the gesture while the view is
                // dragged.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }

            // This is the span from the oldest batched sample to this event. Velocity is updated
            // only when the span is positive, so a zero span keeps the previous value.
            long eventDuration = event.getEventTime() - event.getHistoricalEventTime(0);
            if (eventDuration > 0) {
                velocity = offset / eventDuration;
            }

            View view2 = recyclerView;
            view2.setTranslationX(currentTranslation);

            // Same per-child report as the snap case, here using the unsnapped translation.
            for (Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator(); iterator.hasNext();) {
                View child = iterator.next();
                float nextTranslation = child.getLeft() + currentTranslation;
                float relTranslation = nextTranslation / (1.0f * (recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()));
                ItemPositionHandler.onPositionChanged(child, relTranslation);
            }

            return true;
        }

        @Override
        public boolean onUp(MotionEvent event) {
            Float localInitialRawX = initialRawX;
            if (localInitialRawX != null) {
                float safeInitialRawX = localInitialRawX.floatValue();

                // The callback gets the first horizontal raw X and the up or cancel event. It is
                // skipped if no horizontal move happened or no callback is set.
                DragCallback callback = dragCallback;
                if (callback != null) {
                    callback.onDrag(safeInitialRawX, event);
                }
            }

            setState(releaseState);
            initialRawX = null;
            // Returns false, so the up event is not consumed.
            return false;
        }
    }


    /**
     * Values captured by ReleaseState.enter before animating. The width feeds
     * createBounceBackAnimator's duration.
     */
    public static final class TranslationHolder {
        public static final TranslationHolder INSTANCE = new TranslationHolder();
        public static float startTranslation;
        public static int width;
        public static Property<View, Float> translationProperty;

        static {
            translationProperty = View.TRANSLATION_X;
        }
    }
}
