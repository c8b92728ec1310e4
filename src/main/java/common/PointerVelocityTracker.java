package common;

import android.os.SystemClock;

/**
 * Tracks pointer velocity in pixels per millisecond. For example, moving 30 px in 15 ms gives 2.0.
 */
public class PointerVelocityTracker {
    private float dx = 0.0f;
    private float dy = 0.0f;
    /**
     * Starting at -11 makes the first update see a gap of more than 10 ms, so it returns true.
     */
    private long lastTimeMillis = -11;
    private int lastX = Integer.MIN_VALUE;
    private int lastY = Integer.MIN_VALUE;

    public float getVelocityX() {
        return this.dx;
    }

    public float getVelocityY() {
        return this.dy;
    }

    public boolean update(int i, int i2) {
        long uptimeMillis = SystemClock.uptimeMillis();
        long j = uptimeMillis - this.lastTimeMillis;
        // Reports true when the position changed or more than 10 ms have passed since the last
        // update.
        boolean z = j > 10 || this.lastX != i || this.lastY != i2;
        // With zero elapsed time the previous velocity is kept, which avoids dividing by zero.
        // The first update has no previous position, so it reports zero velocity.
        if (this.lastX == Integer.MIN_VALUE || this.lastY == Integer.MIN_VALUE) {
            this.dx = 0.0f;
            this.dy = 0.0f;
        } else if (j != 0) {
            float f = (float) j;
            this.dx = ((float) (i - this.lastX)) / f;
            this.dy = ((float) (i2 - this.lastY)) / f;
        }
        this.lastTimeMillis = uptimeMillis;
        this.lastX = i;
        this.lastY = i2;
        return z;
    }
}
