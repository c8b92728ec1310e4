@file:JvmName("_DeflaterSinkExtensions")

package com.sendbird.android.shadow.okio

import java.util.zip.Deflater
import okio.*

/**
 * Without an argument, each call gets its own new Deflater with default settings.
 */
public fun Sink.deflate(deflater: Deflater = Deflater()) = DeflaterSink(this, deflater)
