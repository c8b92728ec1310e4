/*
 * Animates and draws emoji particles on a Drawable, driven by Choreographer frame callbacks.
 * doFrame moves every particle in the particles list by real elapsed time and drops expired ones
 * through the expired list. It also recomputes the wobble of currentItem, then posts itself again
 * while currentItem or any particle remains, and requests a redraw. draw paints currentItem first
 * and then each listed particle through drawParticle, which builds a fresh emoji drawable per call
 * and places it with a rotate and translate on the canvas.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

public final class EmojiParticleDrawable extends Drawable implements Choreographer.FrameCallback {
    public final Context context;
    public final int anchorOffset;
    public final int maxParticleSize;
    public final int minParticleSize;
    public Drawable emojiDrawable;
    /**
     * Particles still in flight; doFrame removes them and draw walks them by index.
     */
    public final List<Particle> particles;
    /**
     * Scratch list reused each frame: filled during the loop and emptied after removal, so
     * particles is never changed while it is being iterated.
     */
    public final List<Particle> expired;
    public final android.graphics.Rect textBounds;
    public final TextPaint paint;
    /**
     * Wall-clock millis of the previous frame; zero means no frame has run yet, so the first frame
     * only records the time and moves nothing.
     */
    public long lastFrameTime;
    public boolean frameScheduled;
    /**
     * Drawn first and kept swinging; while it is non-null the frame loop keeps running even with
     * no particles left.
     */
    public Particle currentItem;

    public EmojiParticleDrawable(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.minParticleSize = this.context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_particle_min_size);
        this.maxParticleSize = this.context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_particle_max_size);
        this.anchorOffset = this.context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_anchor_offset);
        this.particles = new ArrayList();
        this.expired = new ArrayList();
        this.textBounds = new android.graphics.Rect();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new TextPaint(1);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (this.currentItem != null) {
            // millis/8 is taken as whole degrees, so the swing repeats every 2880 ms. At 720 ms
            // the angle is 90 degrees, the sine is 1 and wobble is 16 minus anchorOffset; the
            // value always stays within 16 either side of minus anchorOffset.
            float wobble = (float) (Math.sin(Math.toRadians(System.currentTimeMillis() / 8)) * 16.0 - this.anchorOffset);
            this.currentItem.wobble = wobble;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (this.lastFrameTime != 0) {
            float elapsedSeconds = (float) (currentTimeMillis - this.lastFrameTime) / 1000.0f;
            // particles accelerate upwards and are dropped once they leave the top of the bounds
            for (Particle particle : this.particles) {
                // Speed grows by 1000 per second, so over a 16 ms frame it rises by 16 and the
                // particle then moves up about 16 times 0.016, roughly 0.26 pixels.
                particle.speed += (float) 1000 * elapsedSeconds;
                particle.y -= particle.speed * elapsedSeconds;
                float f = getBounds().top;
                float f2 = particle.size;
                // A particle expires once it is more than two sizes above the top of the bounds,
                // or when its size is negative.
                if (particle.y < f - 2.0f * f2 || f2 < 0.0f) {
                    this.expired.add(particle);
                }
            }
            if (!this.expired.isEmpty()) {
                // Removing only after the loop avoids a ConcurrentModificationException from
                // changing particles mid-iteration.
                this.particles.removeAll(this.expired);
                this.expired.clear();
            }
        }
        this.lastFrameTime = currentTimeMillis;
        // With nothing left to animate, the loop ends simply by not posting another callback;
        // starting again needs a new postFrameCallback.
        if (this.currentItem == null && this.particles.isEmpty()) {
            this.frameScheduled = false;
        } else {
            Choreographer.getInstance().postFrameCallback(this);
        }
        // Runs on the final frame too, so the last state still gets redrawn.
        invalidateSelf();
    }

    public final void drawParticle(final Canvas canvas, final Particle particle) {
        // The created drawable lives in emojiDrawable only until the next call, and it may be
        // null, hence the checks before drawing.
        this.emojiDrawable = EmojiDrawables.create(this.context, particle.mainEmoji, particle.size, particle.rotation);
        // Each particle's rotation and translation are undone before the next one is drawn.
        canvas.save();
        // Rotations from -30 to 30 are drawn 150 above y, with a left clamp of 50 and a pivot on
        // the integer centre of textBounds. Example: x 200 with bounds width 100 gives 150; at
        // rotation -10 that becomes 250.
        if (particle.rotation >= -30 && particle.rotation <= 30) {
            float f = particle.x - (float) this.textBounds.width() / 2;
            if (f < 50.0f) {
                f = 50.0f;
            }
            if (particle.rotation < 0) {
                f += (float) 100;
            }
            canvas.rotate(particle.rotation, (float) this.textBounds.centerX(), particle.y);
            canvas.translate(f, particle.y + particle.wobble - (float) 150 - particle.size / 2);
            if (this.emojiDrawable != null) {
                this.emojiDrawable.draw(canvas);
            }
            canvas.restore();
            return;
        }
        // Rotations above 30 up to 90 shift down by 150; any rotation below -30 or above 90 shifts
        // up by 150. Both use a left clamp of 100.
        int n = particle.rotation > 30 && particle.rotation <= 90 ? -150 : 150;
        float f = particle.x - (float) this.textBounds.width() / 2;
        if (f < 100.0f) {
            f = 100.0f;
        }
        // exactCenterX keeps a fractional pivot here, unlike centerX in the branch above.
        canvas.rotate(particle.rotation, this.textBounds.exactCenterX(), particle.y);
        canvas.translate(f, particle.y + particle.wobble - (float) n - particle.size / 2);
        if (this.emojiDrawable != null) {
            this.emojiDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public final void draw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.currentItem != null) {
            this.drawParticle(canvas, this.currentItem);
        }
        // Particles are drawn in list order, so later ones paint over earlier ones; an empty list
        // gives n of -1 and draws nothing.
        int n = this.particles.size() - 1;
        if (n >= 0) {
            int n2 = 0;
            do {
                int n3 = n2;
                ++n2;
                this.drawParticle(canvas, this.particles.get(n3));
            } while (n2 <= n);
        }
    }

    @Override
    public final void setAlpha(final int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    /**
     * Mutable state of one particle; every float starts at zero and only the emoji is set at
     * construction.
     */
    public final static class Particle {
        public final String mainEmoji;
        public float size;
        public float x;
        public float y;
        public float wobble;
        public float speed;
        public float rotation;

        public Particle(final String mainEmoji) {
            Intrinsics.checkNotNullParameter(mainEmoji, "mainEmoji");
            this.mainEmoji = mainEmoji;
        }
    }
}
