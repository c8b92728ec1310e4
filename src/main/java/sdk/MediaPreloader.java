/*
 * Preloads the media a FlowContext step needs by chaining asynchronous stages, each reporting
 * completion through Callback.onComplete. processStopped runs images one at a time, then fonts one
 * at a time, then a size measurement for the first video node, then the step's main video
 * download, handing off to a NextMediaCallback. processUrls and processFragments remove each item
 * from the list they are given as they advance, so those lists must be mutable and are consumed.
 * Background tasks run on the AsyncTask thread pool and write their results into the shared
 * FlowNode and FlowContext objects.
 */
package sdk;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ViewUtils;

import o.FlowContext;
import o.FlowNode;
import o.VideoSettings;
import o.ViewBuilder;

public class MediaPreloader {

    public interface Callback{
        void onComplete();
    }

    /**
     * Each successful load removes the url and recurses on the rest. A failure ends the chain at
     * once. Example: for [a, b, c] where b fails, a is removed, c is never loaded and onComplete
     * runs once.
     */
    static public void processUrls(final Context context, final List<String> urls, final Callback callback){

        if(callback == null){
            return ;
        }


        if(urls == null || urls.size()==0){
            callback.onComplete();
            return ;
        }

        final String url = urls.get(0);
        ViewUtils.loadImageWithListener(url,context,new ViewUtils.ImageLoadListener() {
            @Override
            public void onSuccess() {
                // If something else already removed this url from the list, the chain stops here
                // rather than reloading.
                if(!urls.contains(url)){
                    callback.onComplete();
                    return;
                }else{
                    urls.remove(url);
                    processUrls(context,urls,callback);
                }
            }

            @Override
            public void onFailure() {
                callback.onComplete();
            }
        });

    }

    /**
     * Converts the media items to urls and runs them through the same one-by-one chain.
     */
    static public void processResults(final Context context, final List<MediaItem> results, final Callback callback){

        final List<String> urls = MediaItems.getUrls(results);

        processUrls(context,urls,callback);
    }

    /**
     * oversized starts true and the sizes start at 0. Any failure in measure therefore leaves the
     * video marked oversized with 0x0 dimensions.
     */
    public static class VideoSizeTask extends AsyncTask<Void, Void, Void>{

        public Context context = null;
        public FlowNode videoElement = null;
        public Callback callback;
        public int width = 0,height=0;
        public Boolean oversized = true;

        public VideoSizeTask(Context context,FlowNode videoElement,Callback callback){
            this.context = context;
            this.videoElement = videoElement;
            this.callback = callback;
        }

        public Void measure(){


            try{

                // A null videoSettings or url throws here and is swallowed, leaving the defaults.
                String url = videoElement.videoSettings.sourceUrl;

                String videoName = ViewUtils.buildSecondaryFilePath(context,url);
                Pair<Integer,Integer> maxSize = ViewUtils.getMaxVideoSize();

                if(videoName == null){
                    return null;
                }

                downloadFile(url,videoName);


                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoName);

                    // parseInt throws on missing metadata, and the empty catch leaves oversized
                    // true.
                    width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } finally {
                    retriever.release();
                }

                // The larger bound is applied to both axes, so orientation does not matter. With
                // max size (1920, 1080), a 1080x1920 portrait video passes and a 2160x3840 one
                // stays oversized.
                int maxDimen = Math.max(maxSize.first,maxSize.second);
                if((width <= maxDimen) && (height <= maxDimen)){
                    oversized = false;
                }


            }catch (Exception e){

            }

            return null;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            return measure();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            apply(aVoid);
        }

        /**
         * Runs on the main thread after measure and copies the values even after a failure.
         * callback must be non-null, since nothing here or in processManagers checks it.
         */
        public void apply(Void aVoid)
        {
            super.onPostExecute(aVoid);

            VideoSettings videoInfo = videoElement.videoSettings;

            videoInfo.videoWidth = width;
            videoInfo.videoHeight = height;
            videoInfo.oversized = oversized;
            callback.onComplete();
        }


    }

    /**
     * Works like processUrls but for fonts. loadTypeface always calls back, even with null, and
     * removeAndProcess then continues. A failed font therefore does not stop the chain.
     */
    static public void processFragments(final Context context, final List<FontSpec> results, final Callback callback){

        if(callback == null){
            return ;
        }


        if(results==null || results.size()==0){
            callback.onComplete();
            return ;
        }

        final FontSpec fontSpec = results.get(0);
        FontLoader.loadTypeface(context,fontSpec,new FontLoader.TypefaceCallback() {
            @Override
            public void onTypefaceLoaded(Typeface typeface) {

                removeAndProcess(results,fontSpec,context,callback);

            }
        });



    }


    /**
     * managers must be non-null. Only the first node is measured, and the caller's callback is
     * handed straight to the task.
     */
    static public void processManagers(final Context context, final List<FlowNode> managers, final Callback callback){

        if(managers.size()==0){
            callback.onComplete();
            return;
        }

        FlowNode videoElement = managers.get(0);

        VideoSizeTask downloader = new VideoSizeTask(context,videoElement,callback);
        downloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * ImageDownloadTask fetches all urls, then a url-to-path map is stored on the step together
     * with the url list. A duplicate url keeps the path of the later entry.
     */
    public static void buildUrlMap(final List<String> urls, final FlowContext step, final Callback callback){

        if(callback == null){
            return ;
        }


        if(urls==null || urls.size() == 0){
            callback.onComplete();
            return ;
        }


        final ImageDownloadTask imageTask = new ImageDownloadTask(urls, new ImageDownloadTask.Callback() {
            @Override
            public void onComplete(List<DownloadedImage> images) {

                Map<String,String> map = new HashMap<String,String>();

                for(DownloadedImage image : images){
                    map.put(image.url,image.path);
                }

                step.imagePaths = map;
                step.imageUrls = urls;

                callback.onComplete();

            }
        });
        imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Removal uses equals. If the spec is already gone, the chain ends instead of recursing.
     */
    static public void removeAndProcess(List results,FontSpec fontSpec, Context context, Callback callback){

        if(results.contains(fontSpec)){
            results.remove(fontSpec);
            processFragments(context,results,callback);
        }else{
            callback.onComplete();
        }
    }

    /**
     * Exceptions propagate to the caller. Any existing file is deleted first so old content is not
     * mixed with the new body. The nested finally blocks close the input stream, the file and then
     * the connection, even when the copy throws.
     */
    public static void downloadFile(String url,String videoName) throws Exception{

        if(videoName == null){
            return ;
        }

        File file = new File(videoName);
        if(file.exists()){
            file.delete();
        }

        URL urlName = new URL(url);
        HttpURLConnection c = (HttpURLConnection) urlName.openConnection();
        try {
            c.setRequestMethod("GET");
            c.connect();

            FileOutputStream fos = new FileOutputStream(file);
            try {
                InputStream is = c.getInputStream();
                try {
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    is.close();
                }
            } finally {
                fos.close();
            }
        } finally {
            c.disconnect();
        }

    }

    /**
     * A null or empty url completes at once and leaves step.videoPending untouched.
     */
    static public void downloadVideo(final Context context, String message, FlowContext step, final Callback callback){

        if(message == null || message.isEmpty()){
            callback.onComplete();
            return;
        }

        VideoDownloadTask downloader = new VideoDownloadTask(context,message,callback,step);
        downloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class VideoDownloadTask extends AsyncTask<Void,Void,Void> {

        public String url;
        public Context context;
        public Callback callback;
        public FlowContext step;



        public VideoDownloadTask(Context context, String url, Callback callback, FlowContext step) {
            this.context = context;
            this.callback = callback;
            this.url = url;
            this.step = step;
        }

        public Void downloadInBackground(){
            try{
                String videoName = ViewUtils.buildPrimaryFilePath(context,this.url);

                if(videoName == null){
                    return  null;
                }

                File file = new File(videoName);
                if(file.exists()){
                    file.delete();
                }

                downloadFile(this.url,videoName);
                // Reached only when downloadFile returned without throwing, so a failed download
                // leaves videoPending as it was.
                step.videoPending = false;

            }catch (Exception e){

            }

            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return downloadInBackground();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            finishDownload(aVoid);
        }

        /**
         * Runs on the main thread and completes whether or not the download succeeded.
         */
        public void finishDownload(Void var)
        {
            super.onPostExecute(var);
            this.callback.onComplete();
        }
    }

    /**
     * All lists and videoUrl are read from the step before the chain starts. findVideoNodes is
     * called twice, so NextMediaCallback gets a list separate from the one processManagers reads.
     */
    static public void processStopped(final Context context, FlowContext step,final Callback callback){
        final List<String> results = ViewBuilder.collectMediaUrls(step.root);
        final List<FontSpec> fonts = ViewBuilder.collectEffects(step.root);
        final List<FlowNode> managers = ViewBuilder.findVideoNodes(step.root);
        final List videos = ViewBuilder.findVideoNodes(step.root);
        final String videoUrl = step.videoUrl;

        processUrls(context, results, new Callback() {
            @Override
            public void onComplete() {

                processFragments(context, fonts, new Callback() {
                    @Override
                    public void onComplete() {
                        processManagers(context,managers,new Callback() {
                            @Override
                            public void onComplete() {
                                downloadVideo(context,videoUrl,step,new NextMediaCallback(context,videos,step, callback));



                            }
                        });


                    }
                });


            }
        });


    }

    /**
     * Runs only the last two stages of processStopped: measuring the first video node, then
     * downloading the main video.
     */
    static public void processStep(final Context context, List managers, String videoUrl, FlowContext step, List videos, final Callback callback){
        processManagers(context,managers,new Callback() {
            @Override
            public void onComplete() {
                downloadVideo(context,videoUrl,step,new NextMediaCallback(context,videos,step, callback));


            }
        });
    }


    /**
     * Only builds the step's image url-to-path map.
     */
    static public void processSteps(final List urls, final FlowContext step, final Callback callback){
        buildUrlMap(urls,step,callback);
    }


}
