package sdk;

import java.util.ArrayList;
import java.util.List;

/** Helpers over media item lists. */
public final class MediaItems {
    private MediaItems() {}

    /** The items' URLs in order, in a new mutable list (the preloader consumes it). */
    public static List<String> getUrls(List<MediaItem> items) {
        List<String> urls = new ArrayList<>();
        if (items != null) {
            for (MediaItem item : items) {
                urls.add(item.url);
            }
        }
        return urls;
    }
}
