package o;

/** Scales a 0-100 alpha value from the wrapped callback to the 0-255 range. */
class AlphaScaler extends ComponentActivity {
    final ComponentActivity activity;

    AlphaScaler(ComponentActivity simpleLottieValueCallback) {
        activity = simpleLottieValueCallback;
    }

    @Override
    public Object values(Cancellable lottieFrameInfo) {
        return scale(lottieFrameInfo);
    }

    public Float scale(Cancellable<Float> lottieFrameInfo) {
        Float percentage = (Float) activity.values(lottieFrameInfo);
        // A null value passes through unscaled.
        if (percentage == null) {
            return null;
        }
        // Example: 100 gives 255, and 40 gives 102.
        return percentage * 2.55f;
    }
}
