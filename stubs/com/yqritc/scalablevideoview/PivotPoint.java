package com.yqritc.scalablevideoview;

/**
 * Stand-in for ScalableVideoView's PivotPoint (com.yqritc:android-scalablevideoview, not served):
 * the point of the view a scale is taken about. The constants are those the tree's copy of
 * the library's ScaleManager, o/ScaleManager, uses.
 */
public enum PivotPoint {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
