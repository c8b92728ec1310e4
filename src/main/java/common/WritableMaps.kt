package common

import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

// The map and array builders react/D11PaymentManager answers JS with (nulls kept, enums by name).

fun writableMapOf(vararg pairs: Pair<String, Any?>): WritableNativeMap = ReactMapConverter.toWritableMap(mapOf(*pairs)) as WritableNativeMap

fun writableArrayOf(values: Array<*>): WritableNativeArray = toWritableArray(*values)
