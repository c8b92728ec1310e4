/*
 * Decoder contract: decode a Bitmap from a file descriptor with padding and options, plus setters
 * for a bitmap creator and an error logger.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileDescriptor;

public interface WebpDecoder {

  Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options options);

  void setBitmapCreator(BitmapCreator bitmapCreator);

  void setWebpErrorLogger(WebpErrorLogger webpErrorLogger);

  interface WebpErrorLogger {}
}
