// Stand-in for react-native-gesture-handler's GestureHandler (an npm library's Android code, not
// served): the type o/GestureHandlerFinder (the library's handler registry
// lookup by view) returns. No member of it is called there, so it declares none.
package com.swmansion.gesturehandler.core

abstract class GestureHandler<ConcreteGestureHandlerT : GestureHandler<ConcreteGestureHandlerT>>
