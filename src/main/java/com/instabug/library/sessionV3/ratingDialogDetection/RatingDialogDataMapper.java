/*
 * Serializes a RatingDialogData into a compact JSON string, using short keys for the end
 * timestamp, dialog duration and keyboard duration.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.map.Mapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingDialogDataMapper implements Mapper<RatingDialogData, String> {
    private static final String KEY_END_TIMESTAMP_MICROS = "etmus";
    private static final String KEY_DIALOG_DURATION_MICROS = "dmus";
    private static final String KEY_KEYBOARD_DURATION_MICROS = "kdmus";

    @Override
    public String map(RatingDialogData from) {
        try {
            JSONObject object = new JSONObject();
            object.put(KEY_END_TIMESTAMP_MICROS, from.getEndTimeStampMicros());
            object.put(KEY_DIALOG_DURATION_MICROS, from.getDialogDurationMicros());
            Long keyboardDurationMicros = from.getKeyboardDurationMicros();
            // The kdmus key is left out entirely when no keyboard duration is set, so readers must
            // treat it as optional. For example, end 1 and dialog 2 with no keyboard give only
            // etmus 1 and dmus 2.
            if (keyboardDurationMicros != null) {
                object.put(KEY_KEYBOARD_DURATION_MICROS, keyboardDurationMicros.longValue());
            }
            return object.toString();
        } catch (JSONException e) {
            // sneakyThrow never returns. The throw keyword only tells the compiler this path ends,
            // while the JSONException itself reaches the caller unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
