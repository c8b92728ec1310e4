/*
 * Gzips each stream source into its own file inside a destination folder. compressAll opens each
 * source in turn and passes the stream to gzipTo, which copies it through a GZIPOutputStream in 8
 * KB chunks. compressAll closes each input in its finally block, and gzipTo closes its output in
 * its own.
 */
package o;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

class ReportCompressor {

    static void compressAll(File destFolder, List<StreamSource> streamSources) {
        for (StreamSource streamSource : streamSources) {

            InputStream streamSourceStream = null;
            try {
                streamSourceStream = streamSource.openStream();
                // A source that yields a null stream is skipped, so no output file is created for
                // it.
                if(streamSourceStream != null) {
                    ReportCompressor.gzipTo(streamSourceStream, new File(destFolder,
                            streamSource.getFileName()));
                }
            } catch(IOException ex) {
                // A source that fails is skipped; the others are still written.
            } finally {
                CommonUtils.closeQuietly(streamSourceStream);
            }
        }
    }

    private static void gzipTo(InputStream source, File dest) throws IOException {
        if (source == null) {
            return;
        }

        GZIPOutputStream destStream = null;
        try {
            // FileOutputStream replaces any existing file at dest.
            destStream = new GZIPOutputStream(new FileOutputStream(dest));
            byte[] buff = new byte[8192];
            int len;
            while (true) {
                len = source.read(buff);
                // read returns -1 at end of stream, which ends the copy.
                if(len <= 0) {
                    break;
                }
                destStream.write(buff, 0, len);
            }
            // finish writes the gzip trailer before the stream is closed.
            destStream.finish();
        } finally {
            CommonUtils.closeQuietly(destStream);
        }
    }
}
