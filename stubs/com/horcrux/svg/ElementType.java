// Stand-in for react-native-svg's ElementType (the kind of a path element; the library is not
// served), as o/ElementSpans stores it. No caller names one of its values, so
// none is declared here.
package com.horcrux.svg;

public enum ElementType {
}
