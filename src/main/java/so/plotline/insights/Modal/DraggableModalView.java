/*
 * A floating layout that the user can drag within its parent and that still accepts taps. On
 * ACTION_DOWN it stores the offset between the view's position and the finger. On each move it
 * applies that offset, clamps the result to the parent's bounds minus margins, reports the
 * position to the PositionListener and moves the view. A release close to the starting point is
 * treated as a click.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import o.ResourceIds;

public class DraggableModalView extends LinearLayout implements View.OnTouchListener {
    public float dX, dY, downX, downY;
    public PositionListener listener;

    public DraggableModalView(Context context, PositionListener positionListener) {
        super(context);
        this.listener = positionListener;
        LinearLayout.inflate(getContext(), ResourceIds.Layouts.plotline_floating_button_layout, this);
        initTouchListener();
    }

    public final void initTouchListener() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view's layout params must be MarginLayoutParams, or this cast throws on every touch.
        // The listener is registered on this view itself, so v is normally this.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                dX = v.getX() - downX;
                dY = v.getY() - downY;
                return true; // Consumed the event

            case MotionEvent.ACTION_MOVE:
                int viewWidth = v.getWidth();
                int viewHeight = v.getHeight();

                View viewParent = (View) v.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + dX;
                // The position is clamped to the range from the margin to parent size minus view
                // size minus margin. For example, a parent width of 1080, a view width of 200 and
                // margins of 16 allow x from 16 to 864.
                newX = Math.max(layoutParams.leftMargin, newX);
                newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, newX);

                float newY = event.getRawY() + dY;
                newY = Math.max(layoutParams.topMargin, newY);
                newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, newY);

                if (listener != null) { listener.onPositionChanged(newX, newY); }
                v.animate().x(newX).y(newY).setDuration(0).start();
                return true;

            case MotionEvent.ACTION_UP:
                float upX = event.getRawX();
                float upY = event.getRawY();
                // Movement under 10 raw pixels on both axes counts as a tap, so small jitter
                // during a press still produces a click.
                if ((Math.abs(upX - this.downX) < 10) && (Math.abs(upY - this.downY) < 10)) {
                    return this.performClick();
                } else {
                    return true;
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface PositionListener {
        void onPositionChanged(float newX, float newY);
    }
}
