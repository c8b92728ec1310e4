package sdk;

/** One media file a Plotline message needs: its URL. */
public class MediaItem {
    public final String url;

    public MediaItem(String url) {
        this.url = url;
    }
}
