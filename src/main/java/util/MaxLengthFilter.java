package util;

import android.text.InputFilter;

/** Caps the text length of an edit text. */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    public MaxLengthFilter(int max) {
        super(max);
    }
}
