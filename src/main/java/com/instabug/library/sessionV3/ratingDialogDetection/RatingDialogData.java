/*
 * Immutable value holding one rating dialog's end timestamp, dialog duration and optional keyboard
 * duration, with value-based equality, hashing and a readable string form.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import java.util.Objects;

/**
 * Data class representing the session data during a rating dialog.
 *
 * endTimeStampMicros: the timestamp when the rating dialog ended.
 * dialogDurationMicros: the duration of the rating dialog in microseconds.
 * keyboardDurationMicros: the duration of keyboard visibility in microseconds, or null if not available.
 */
public final class RatingDialogData {
    private final long endTimeStampMicros;
    private final long dialogDurationMicros;
    /**
     * Boxed so that null can mean no keyboard duration.
     */
    private final Long keyboardDurationMicros;

    public RatingDialogData(long endTimeStampMicros, long dialogDurationMicros, Long keyboardDurationMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    public long getDialogDurationMicros() {
        return dialogDurationMicros;
    }

    public long getEndTimeStampMicros() {
        return endTimeStampMicros;
    }

    public Long getKeyboardDurationMicros() {
        return keyboardDurationMicros;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingDialogData)) {
            return false;
        }
        RatingDialogData that = (RatingDialogData) other;
        if (endTimeStampMicros != that.endTimeStampMicros) {
            return false;
        }
        if (dialogDurationMicros != that.dialogDurationMicros) {
            return false;
        }
        // Objects.equals makes two null keyboard durations equal, and a null never equals a set
        // value.
        if (!Objects.equals(keyboardDurationMicros, that.keyboardDurationMicros)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields combine with the multiply-by-31 scheme, and a null keyboard duration counts as 0,
        // so equal objects hash alike. For example, end 1, dialog 2 and no keyboard give (1 * 31 +
        // 2) * 31 = 1023.
        int result = Long.hashCode(endTimeStampMicros);
        result = result * 31 + Long.hashCode(dialogDurationMicros);
        return result * 31 + (keyboardDurationMicros == null ? 0 : keyboardDurationMicros.hashCode());
    }

    @Override
    public String toString() {
        // A null keyboard duration prints as the word null, for example
        // RatingDialogData(endTimeStampMicros=1, dialogDurationMicros=2,
        // keyboardDurationMicros=null).
        return new StringBuilder("RatingDialogData(endTimeStampMicros=").append(endTimeStampMicros)
                .append(", dialogDurationMicros=").append(dialogDurationMicros)
                .append(", keyboardDurationMicros=").append(keyboardDurationMicros).append(')').toString();
    }
}
