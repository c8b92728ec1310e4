// Stand-in for react-native-safe-area-context's SafeAreaViewEdges (the library is not served):
// the four sides a safe-area view may take insets on, as o/InsetsShadowNode tests them.
package com.th3rdwave.safeareacontext;

public enum SafeAreaViewEdges {
    TOP,
    RIGHT,
    BOTTOM,
    LEFT
}
