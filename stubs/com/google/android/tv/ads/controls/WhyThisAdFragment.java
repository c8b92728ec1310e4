// Stand-in for the Google TV ads SDK's "why this ad" screen (com.google.android.tv.ads.controls, not
// served): an AndroidX fragment, as in the SDK. The tree's o/FinishActivityAnimatorListener only finishes the
// fragment's activity when its animation ends, so nothing more is declared.
package com.google.android.tv.ads.controls;

import androidx.fragment.app.Fragment;

public class WhyThisAdFragment extends Fragment {
}
