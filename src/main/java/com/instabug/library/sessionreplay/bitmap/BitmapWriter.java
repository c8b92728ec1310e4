package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * Writes a session-replay screenshot to a stream (the served SDK's is its obfuscated bitmap.a, whose
 * Kotlin method declares no checked exception); a failed write throws the SDK's screenshot-compression
 * exception (monitoring.d, code "552").
 */
public interface BitmapWriter {
    void compress(Bitmap bitmap, OutputStream outStream) throws com.instabug.library.sessionreplay.monitoring.d;
}
