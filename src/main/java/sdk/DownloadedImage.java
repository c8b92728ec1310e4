package sdk;

/** An image the preloader stored: its URL and local file path. */
public class DownloadedImage {
    public final String url;
    public final String path;

    public DownloadedImage(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
