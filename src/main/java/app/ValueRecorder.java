/*
 * Keeps a MeanCalculator per label and adds each recorded value only while enabled; recording is
 * off until setEnabled(true).
 */
package app;

import com.airbnb.lottie.utils.MeanCalculator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ValueRecorder {
    private boolean enabled = false;
    private final Set<Object> observers = new androidx.collection.ArraySet<>();
    private final Map<String, MeanCalculator> modelsByName = new HashMap<>();

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void recordValue(String label, float value) {
        if (!this.enabled) {
            return;
        } else {
            // The first value for a label creates its calculator, and entries are kept from then
            // on.
            MeanCalculator dataModel = this.modelsByName.get(label);
            if (dataModel == null) {
                dataModel = new MeanCalculator();
                this.modelsByName.put(label, dataModel);
            }

            dataModel.add(value);
            if (label.equals("__container")) {
                for (Object observer : this.observers) {
                }
            }

        }
    }
}
