package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;

/**
 * Listener that receives the loaded display units.
 */
public interface DisplayUnitsListener {
    /**
     * The callback method that returns the array of display units.
     * @param displayUnits An array of {@link CleverTapDisplayUnit} object
     */
    void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> displayUnits);
}
