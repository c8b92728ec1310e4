/*
 * Turns touches on a story page into calls on the fragment's StoryActionListener: swipes, taps on
 * either half of the image, and long presses that pause playback until the finger lifts. onTouch
 * feeds every event to a GestureDetector, whose listener handles flings, taps and long presses.
 * onTouch then checks for a release that ends a long press. Every event is consumed. The listener
 * is fetched from the fragment on each gesture, so it must be set before the first touch.
 */
package so.plotline.insights.FlowViews.Stories;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class StoryTouchListener  implements View.OnTouchListener {
        private GestureDetector gestureDetector;
        private StoryFragment intiatingActivity;
        private ImageView image;
        public StoryTouchListener(StoryFragment intiatingActivity, ImageView image) {
            this.intiatingActivity = intiatingActivity;
            this.image = image;
            gestureDetector = new GestureDetector(intiatingActivity.getContext(), new GestureListener());
        }

        public class GestureListener extends GestureDetector.SimpleOnGestureListener {


            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // A fling counts as horizontal when it moves farther across than down and both
                // distance and speed exceed 100. A move of dx -150, dy 40 at -800 px/s is a swipe
                // left.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if(diffY > 0){
                        onSwipeDown();
                    } else{
                        onSwipeUp();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // The flag lets onTouch know that the next release must resume playback.
                intiatingActivity.setLongPressed(true);
                intiatingActivity.getAnimations().pause();
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e){
                handleTap(e);
                return super.onSingleTapUp(e);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector sees the event before the release check, so a long press is recorded
            // before its release is handled.
            gestureDetector.onTouchEvent(event);
            // Resume once a long press is released
            if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && intiatingActivity.isLongPressed()){
                intiatingActivity.getAnimations().resume();
                intiatingActivity.setLongPressed(false);
            }
            return true;
        }


        private void handleTap(MotionEvent e) {
            // Right of the midpoint goes forward, and the rest, including the exact middle, goes
            // back. On a 1080 px wide image, a tap at x 600 goes to the next slide.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                float imageWidth = image.getWidth();
                if (e.getX() > imageWidth / 2) {
                    intiatingActivity.getAnimations().next();
                } else {
                    intiatingActivity.getAnimations().previous();
                }
            }
        }

        private void onSwipeLeft() {
            intiatingActivity.getAnimations().onSwipeLeft();
        }

        private void onSwipeRight() {
            intiatingActivity.getAnimations().onSwipeRight();
        }

        private void onSwipeUp() {
            intiatingActivity.getAnimations().onSwipeUp();
        }
        private void onSwipeDown() {
            intiatingActivity.getAnimations().onSwipeDown();
        }
    }
