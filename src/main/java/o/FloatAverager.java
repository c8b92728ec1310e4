package o;

public class FloatAverager {
    private int count = 0;
    private float sum = 0.0f;

    /**
     * Example: when count reaches 2147483647 it becomes 1073741823 and sum is halved, so sum/count
     * stays almost the same.
     */
    public void add(float value) {
        float newSum = this.sum += value;
        int i = this.count + 1;
        this.count = i;
        // halve both before the count overflows, keeping the average
        if (i == Integer.MAX_VALUE) {
            this.sum = newSum / 2.0f;
            this.count = i / 2;
        }
    }
}
