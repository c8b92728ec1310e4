/*
 * Wraps another Lottie value callback and multiplies each Float it returns by 2.55, so 50 becomes
 * 127.5; a null result passes through unchanged. ShadowLayerController uses it for shadow opacity
 * set through setAlpha.
 */
package o;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.LottieFrameInfo;

/** Scales a 0-100 alpha value from the wrapped callback to the 0-255 range. */
class AlphaScaler extends LottieValueCallback {
    final LottieValueCallback activity;

    AlphaScaler(LottieValueCallback simpleLottieValueCallback) {
        activity = simpleLottieValueCallback;
    }

    @Override
    public Object getValue(LottieFrameInfo lottieFrameInfo) {
        return scale(lottieFrameInfo);
    }

    public Float scale(LottieFrameInfo<Float> lottieFrameInfo) {
        Float percentage = (Float) activity.getValue(lottieFrameInfo);
        if (percentage == null) {
            return null;
        }
        return percentage * 2.55f;
    }
}
