/*
 * Fresco drawable for a NinePatchDrawable that, when valueOf() is true, prepares through $values()
 * and Instrument(), then clips the canvas to the path HaptikSDK$b before drawing. Each return path
 * ends the systrace section it began.
 */
package o;

import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public class RoundedNinePatchDrawable extends setMoveWhenScrollAtTop {

  public RoundedNinePatchDrawable(NinePatchDrawable ninePatchDrawable) {
    super(ninePatchDrawable);
  }

  @Override
  public void draw(Canvas canvas) {
    if (FrescoSystrace.isTracing()) {
      FrescoSystrace.beginSection("RoundedNinePatchDrawable#draw");
    }

    if (!valueOf()) {
      super.draw(canvas);

      if (FrescoSystrace.isTracing()) {
        FrescoSystrace.endSection();
      }
      return;
    }

    $values();
    Instrument();
    canvas.clipPath(HaptikSDK$b);
    super.draw(canvas);

    if (FrescoSystrace.isTracing()) {
      FrescoSystrace.endSection();
    }
  }
}
