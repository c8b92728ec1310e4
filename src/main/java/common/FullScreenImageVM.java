package common;

import androidx.databinding.BaseObservable;

/** The full-screen image page: the image's address and where it was opened from. */
public class FullScreenImageVM extends BaseObservable {
    private final String imageUrl;
    private final String source;

    public FullScreenImageVM(String imageUrl, String source) {
        this.imageUrl = imageUrl;
        this.source = source;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSource() {
        return source;
    }
}
