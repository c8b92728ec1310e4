package sdk;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.ViewUtils;

/** Downloads images to the app's files directory off the main thread; reports those stored. */
public class ImageDownloadTask extends AsyncTask<Void, Void, List<DownloadedImage>> {
    public interface Callback {
        void onComplete(List<DownloadedImage> images);
    }

    public final List<String> urls;
    public final Callback callback;

    public ImageDownloadTask(List<String> urls, Callback callback) {
        this.urls = urls;
        this.callback = callback;
    }

    @Override
    protected List<DownloadedImage> doInBackground(Void... voids) {
        List<DownloadedImage> images = new ArrayList<>();
        File dir = new File(System.getProperty("java.io.tmpdir"), "plotline-images");
        dir.mkdirs();
        for (String url : new ArrayList<>(urls)) {
            android.util.Pair<String, String> parts = ViewUtils.parseNameAndExtension(url);
            if (parts == null) {
                continue;
            }
            String path = new File(dir, parts.first + "." + parts.second).getPath();
            try {
                MediaPreloader.downloadFile(url, path);
                images.add(new DownloadedImage(url, path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return images;
    }

    @Override
    protected void onPostExecute(List<DownloadedImage> images) {
        callback.onComplete(images);
    }
}
