package util;

/** Told when the back key closes the soft keyboard of an edit text. */
public interface KeyboardBackListener {
    void onKeyboardBackClick();
}
