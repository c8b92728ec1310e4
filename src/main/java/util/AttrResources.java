package util;

import com.app.dream11Pro.R;

/** The styleable attribute sets of the app's custom views. */
public final class AttrResources {
    private AttrResources() {
    }

    public static final class Styleable {
        public static final int[] CustomTextView = R.styleable.CustomTextView;

        private Styleable() {
        }
    }
}
