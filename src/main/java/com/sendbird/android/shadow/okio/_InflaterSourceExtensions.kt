@file:JvmName("_InflaterSourceExtensions")

package com.sendbird.android.shadow.okio

import java.util.zip.Inflater
import okio.*

/**
 * Without an argument, each call gets its own new Inflater, which expects zlib-wrapped data.
 */
public fun Source.inflate(inflater: Inflater = Inflater()) = InflaterSource(this, inflater)
