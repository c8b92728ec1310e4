// Stand-in for droidninja's file picker orientations (com.droidninja:filepicker, not served).
package droidninja.filepicker.utils

enum class Orientation { PORTRAIT_ONLY, LANDSCAPE_ONLY, UNSPECIFIED }
