// Stand-in for react-native-safe-area-context's SafeAreaViewMode (the library is not served):
// whether a safe-area view applies its insets as padding or as margin, as o/InsetsShadowNode reads it.
package com.th3rdwave.safeareacontext;

public enum SafeAreaViewMode {
    PADDING,
    MARGIN
}
