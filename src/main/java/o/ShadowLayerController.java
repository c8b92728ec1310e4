package o;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Applies an animatable drop shadow to a {@link Paint}.
 */
public class ShadowLayerController implements setRccState.values_2 {

    private final setRccState<Integer, Integer> colorState;
    private final setRccState<Float, Float> alphaState;
    private final setRccState<Float, Float> angleState;
    private final setRccState<Float, Float> distanceState;
    private final setRccState<Float, Float> blurState;
    private final setRccState.values_2 callback;
    private boolean needsUpdate = true;

    public ShadowLayerController(
            setRccState.values_2 callback,
            equals transformKeyframeAnimations,
            getPosition interpolatorStore
    ) {
        this.callback = callback;

        colorState = interpolatorStore.values().valueOf();
        colorState.InstrumentAction(this);
        transformKeyframeAnimations.InstrumentAction(colorState);

        alphaState = interpolatorStore.$values().valueOf();
        alphaState.InstrumentAction(this);
        transformKeyframeAnimations.InstrumentAction(alphaState);

        angleState = interpolatorStore.InstrumentAction().valueOf();
        angleState.InstrumentAction(this);
        transformKeyframeAnimations.InstrumentAction(angleState);

        distanceState = interpolatorStore.Instrument().valueOf();
        distanceState.InstrumentAction(this);
        transformKeyframeAnimations.InstrumentAction(distanceState);

        blurState = interpolatorStore.valueOf().valueOf();
        blurState.InstrumentAction(this);
        transformKeyframeAnimations.InstrumentAction(blurState);
    }

    @Override
    public void Instrument() {
        needsUpdate = true;
        callback.Instrument();
    }

    public void applyShadow(Paint paint) {
        // Skipped when nothing changed, so unchanged frames do not reset the shadow. A new Paint
        // gets no shadow until some state changes.
        if (!needsUpdate) {
            return;
        }

        needsUpdate = false;

        // Converts degrees to radians.
        double radians = angleState.HaptikSDK$a() * (Math.PI / 180);
        float distance = distanceState.HaptikSDK$a();

        // The angle runs clockwise from straight up. 0 gives dx 0, dy -1 (up, since screen y grows
        // downward); 90 gives dx 1, dy 0.
        float dx = (float) Math.sin(radians);
        float dy = (float) Math.cos(radians + Math.PI);
        float radius = blurState.HaptikSDK$a();
        // Through setAlpha the value is already 0-255, then rounded: 50 percent gives 127.5, then
        // 128.
        int alpha = Math.round(alphaState.HaptikSDK$a());
        int color = colorState.HaptikSDK$a();

        // The color's own alpha channel is discarded in favour of the animated alpha.
        int shadowColor = Color.argb(
                alpha, Color.red(color), Color.green(color), Color.blue(color));

        // Example: angle 90 with distance 10 gives an offset of (10, 0).
        paint.setShadowLayer(radius, dx * distance, dy * distance, shadowColor);
    }

    public void setColor(ComponentActivity<Integer> color) {
        colorState.valueOf(color);
    }

    public void setAlpha(ComponentActivity<Float> alpha) {
        // Null clears the alpha callback; otherwise it is wrapped to map 0-100 onto 0-255.
        if (alpha == null) {
            alphaState.valueOf(null);
        } else {
            alphaState.valueOf(new AlphaScaler(alpha));
        }
    }

    public void setAngle(ComponentActivity<Float> angle) {
        angleState.valueOf(angle);
    }

    public void setDistance(ComponentActivity<Float> distance) {
        distanceState.valueOf(distance);
    }

    public void setBlur(ComponentActivity<Float> blur) {
        blurState.valueOf(blur);
    }
}
