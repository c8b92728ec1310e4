/*
 * Callback told when sampling starts, then given each sample as a sensor id plus its values.
 */
package o;

public interface SampleListener {

    void onStart();

    void onSample(long sensorId, float[] elementValues);
}
