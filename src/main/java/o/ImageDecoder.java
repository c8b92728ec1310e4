/*
 * Declares an image source exposing a Bitmap, its format, size, depth and raw buffer, with
 * prepare, recycle and release calls. The nested pool hands out and takes back bitmaps and int and
 * byte arrays.
 */
package o;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface ImageDecoder {
    Bitmap getBitmap();
    void setConfig(Bitmap.Config config);
    int getFormat();
    int getWidth();
    int getHeight();
    void prepare();
    void recycle();
    void release();
    ByteBuffer getBuffer();
    int getDepth();
    interface BitmapPool {

        Bitmap acquireBitmap(int width, int height, Bitmap.Config config);

        int[] acquireInts(int length);

        byte[] acquireBytes(int length);

        void releaseInts(int[] ints);

        void releaseBitmap(Bitmap bitmap);

        void releaseBytes(byte[] bytes);
    }
}
