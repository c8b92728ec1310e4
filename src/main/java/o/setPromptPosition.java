package o;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A data source reading at a position of a stream described by setSupportOverlapAnchor.
 */
public interface setPromptPosition {
    void InstrumentAction(setSupportOverlapAnchor dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, isSubmitButtonEnabled callback) throws IOException;

    int values(setIconifiedByDefault buffer) throws IOException;

    void values();

    long Instrument();

    void valueOf();

    void values(long position, long timeUs);

    /**
     * A factory that returns setPromptPosition instances.
     */
    interface InstrumentAction {
        setPromptPosition $values();
    }
}
