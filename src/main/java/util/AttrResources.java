package util;

import com.app.dream11Pro.R;

/** The styleable attribute sets of the app's custom views. */
public final class AttrResources {
    private AttrResources() {
    }

    public static final class Styleable {
        public static final int[] CustomTextView = R.styleable.CustomTextView;
        public static final int[] CustomButton = R.styleable.CustomButton;
        public static final int[] CustomEditTextView = R.styleable.CustomEditTextView;
        public static final int[] CustomStrikeTextView = R.styleable.CustomStrikeTextView;
        public static final int[] CustomTabLayout = R.styleable.CustomTabLayout;
        public static final int[] CustomTextInputEditText = R.styleable.CustomTextInputEditText;
        public static final int[] CircularTextView = R.styleable.CircularTextView;

        private Styleable() {
        }
    }
}
