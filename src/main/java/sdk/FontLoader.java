/*
 * Resolves a FontSpec to a Typeface and hands it to a TypefaceCallback. Lookups run in a fixed
 * order: the in-memory cache, then bundled assets and font resources, then either a download from
 * the spec's url or a request to the downloadable fonts provider. One shared instance holds the
 * cache map. loadTypeface stores asset and resource results under the family name, and
 * FontDownloadTask.deliver stores downloaded results under the url. The callback receives null
 * whenever a path fails.
 */
package sdk;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FontLoader {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static FontLoader instance=null;

    /**
     * Asset and resource results are keyed by family and downloads by url. A failed download
     * stores null here, so cachedTypeface returns null for it and loadTypeface tries again.
     */
    public Map<String, Typeface> typefaces = new HashMap<>();

    public static FontLoader getInstance(){
        if(instance == null){
            instance = new FontLoader();
        }

        return instance;
    }


    public interface TypefaceCallback{
        void onTypefaceLoaded(Typeface typeface);
    }


    /**
     * Tries fonts/<family>.ttf, then fonts/<family>.otf, then a font resource with the same name.
     * Each attempt has its own catch, so a failure falls through to the next attempt. For family
     * "Lato", the paths tried are "fonts/Lato.ttf" and "fonts/Lato.otf".
     */
    public static Typeface loadFromAssets(Context context, FontSpec fontSpec){

        if(fontSpec == null || context == null){
            return null;
        }

        // family must not be null, because the equals call below runs outside any try block.
        String fontFamily = fontSpec.family;

        if(fontFamily.equals("")){
            return null;
        }

        // Check ttfs
        try{
            // A missing asset makes createFromAsset throw, and the catch turns that into a
            // fall-through to the .otf attempt.
            Typeface ttfFace = Typeface.createFromAsset(context.getAssets(), "fonts/"+fontFamily + ".ttf");
            if(ttfFace != null){
                return  ttfFace;
            }


        }catch (Exception e){
            e.printStackTrace();
        }

        // Check otfs

        try{
            Typeface otfTypface = Typeface.createFromAsset(context.getAssets(), "fonts/"+fontFamily + ".otf");
            if(otfTypface != null){
                return  otfTypface;
            }


        }catch (Exception e){
            e.printStackTrace();
        }


        // Try xmls

        try{
            // An unknown name gives id 0, for which getFont throws; the catch then lets the method
            // return null.
            int id = context.getResources().getIdentifier(fontFamily,"font",context.getPackageName());

            Typeface xmlTypeface = ResourcesCompat.getFont(context,id);
            if(xmlTypeface != null){
                return  xmlTypeface;
            }


        }catch (Exception e){
            e.printStackTrace();
        }

        return null;

    }

    /**
     * The family key is checked before the url key, so an asset hit wins over a download stored
     * for the same spec.
     */
    public static Typeface cachedTypeface(FontSpec fontSpec){

        if(fontSpec == null)
            return null;

        if(FontLoader.getInstance().typefaces.containsKey(fontSpec.family)){
            return  FontLoader.getInstance().typefaces.get(fontSpec.family);
        }else if(FontLoader.getInstance().typefaces.containsKey(fontSpec.url)){
            return FontLoader.getInstance().typefaces.get(fontSpec.url);
        }

        return null;
    }

    /**
     * With all optional values null, the bare family name is returned. Otherwise the query is
     * key=value pairs in the fixed order weight, width, italic, besteffort. Example: ("Lato",
     * null, 700, 1.0f, true) gives "name=Lato&weight=700&italic=1.0&besteffort=true".
     */
    public static String buildQuery(String familyName, Float wdth, Integer wght, Float ital, Boolean besteffort) {
        if (wght == null && wdth == null && ital == null && besteffort == null) {
            return familyName;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("name=");
            builder.append(familyName);
            if (wght != null) {
                builder.append("&weight=");
                builder.append(wght);
            }

            if (wdth != null) {
                builder.append("&width=");
                builder.append(wdth);
            }

            if (ital != null) {
                builder.append("&italic=");
                builder.append(ital);
            }

            if (besteffort != null) {
                builder.append("&besteffort=");
                builder.append(besteffort);
            }

            return builder.toString();
        }
    }


    /**
     * A style containing "BOLD" gives weight 700, but any positive fontSpec.weight overrides it. A
     * style containing "ITALIC" gives italic 1.0. Because bestEffort is always set, buildQuery
     * always produces the name= form. Example: style "BOLD", weight 300 gives
     * "name=X&weight=300&besteffort=true".
     */
    public static void requestGoogleFont(Context context, FontSpec fontSpec, TypefaceCallback callback){
        try {

            String fontName = fontSpec.family;
            Boolean bestEffort = true;
            Integer weight = null;
            if(fontSpec.style.contains("BOLD")){
                weight=700;
            }
            Float italic = null;
            if(fontSpec.style.contains("ITALIC"))
            {
                italic = 1.0f;
            }
            if(fontSpec.weight != null && fontSpec.weight > 0){
                weight = fontSpec.weight;
            }

            String fontQuery = buildQuery(fontName,null,weight,italic,bestEffort);
            // Handler() binds to the calling thread's Looper. On a thread without one it throws,
            // and the outer catch reports null.
            Handler handler = new Handler();

            FontsContractCompat.FontRequestCallback typefaceCallback = new FontsContractCompat.FontRequestCallback() {
                @Override
                public void onTypefaceRetrieved(final Typeface typeface) {

                    // Success is re-posted to the handler before the callback runs. If the
                    // callback throws, it is called a second time with null.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            try{
                                callback.onTypefaceLoaded(typeface);
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onTypefaceLoaded(null);
                            }

                        }
                    });

                }

                @Override
                public void onTypefaceRequestFailed(int reason) {
                    // The provider's reason code is dropped; the callback only sees null.
                    callback.onTypefaceLoaded(null);
                }
            };


            // The request names the provider authority, its package, the query and a certificate
            // array resource used to verify the provider.
            FontRequest googleRequest = new FontRequest(
                    "com.google.android.gms.fonts",
                    "com.google.android.gms",
                    fontQuery,
                    o.ResourceIds.Certs.com_google_android_gms_fonts_certs_plotline);

            FontsContractCompat.requestFont(context,
                    googleRequest,
                    typefaceCallback,
                    handler);




        }catch (Exception e){
            // Any setup failure, such as a null style, ends in a null result.
            e.printStackTrace();
            callback.onTypefaceLoaded(null);
        }

    }

    /**
     * Copies the font at url into a temp file in the cache directory on a background thread and
     * builds a Typeface from it. On the main thread it then caches the result under the url and
     * calls back.
     */
    public static class FontDownloadTask extends AsyncTask<Void, Void, Typeface> {

        public Context context;
        public String url;
        public TypefaceCallback callback;

        public FontDownloadTask(Context context, String url, TypefaceCallback callback){
            this.context = context;
            this.url = url;
            this.callback = callback;

        }


        public Typeface download(){
            try {
                URL url = new URL(this.url);
                try (InputStream input = new BufferedInputStream(url.openStream())) {


                    // The stream is already open at this point. Try-with-resources closes it even
                    // when this parse rejects the url and returns null.
                    Pair<String,String> parts= common.ViewUtils.parseNameAndExtension(this.url);

                    if(parts == null){
                        return  null;
                    }

                    String sname = parts.first;
                    String extension = parts.second;

                    if(extension == null || sname == null || sname.isEmpty()){
                        return null;
                    }


                    // createTempFile inserts random characters between prefix and suffix, so each
                    // download writes a new file. It throws for a prefix shorter than three
                    // characters, which the outer catch turns into null.
                    File newFile = File.createTempFile(sname,extension,context.getCacheDir());
                    try (OutputStream fos = new FileOutputStream(newFile)) {

                        // Copies the body in 1024-byte chunks until read returns -1.
                        byte data[] = new byte[1024];
                        int count;
                        while ((count = input.read(data)) != -1) {
                            fos.write(data, 0, count);
                        }

                        fos.flush();
                        fos.close();
                    }
                    input.close();

                    Typeface typeface = Typeface.createFromFile(newFile);

                    return typeface;
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected Typeface doInBackground(Void... voids) {
            return download();
        }

        @Override
        protected void onPostExecute(Typeface typeface) {

            deliver(typeface);


        }

        /**
         * The result is stored even when null, before the callback is called. A null callback only
         * skips the notification.
         */
        public void deliver(Typeface typeface)
        {
            super.onPostExecute(typeface);
            FontLoader.getTypefaces(FontLoader.getInstance()).put(url,typeface);

            if(callback != null){
                callback.onTypefaceLoaded(typeface);
            }
        }

    }

    /**
     * Starting on THREAD_POOL_EXECUTOR lets several font downloads run in parallel instead of one
     * after another.
     */
    public static void downloadTypeface(Context context, FontSpec fontSpec, TypefaceCallback callback){

        try {

            String url = fontSpec.url;

            FontDownloadTask downloader = new FontDownloadTask(context,url,callback);
            downloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);



        }catch (Exception e){
            e.printStackTrace();
            callback.onTypefaceLoaded(null);

        }

    }

    /**
     * A null callback ends the call silently, and invalid input yields null. The callback runs
     * synchronously for cache and asset hits but later for downloads and provider requests.
     * Callers must handle both timings.
     */
    public static void loadTypeface(Context context,FontSpec fontSpec, TypefaceCallback callback){

        if(callback == null){
            return;
        }

        if(context == null || fontSpec == null || !fontSpec.isValid() ){
            callback.onTypefaceLoaded(null);
            return;
        }

        Typeface cacheResult = cachedTypeface(fontSpec);
        if(cacheResult != null){
            callback.onTypefaceLoaded(cacheResult);
            return;
        }

        // Check assets and xml

        Typeface defaultFace = loadFromAssets(context,fontSpec);

        if(defaultFace != null){

            // Cached under family, which is the key cachedTypeface checks first.
            getInstance().typefaces.put(fontSpec.family,defaultFace);
            callback.onTypefaceLoaded(defaultFace);
            return;
        }

        // Start downloading
        if(!fontSpec.url.equals("")){
            // A non-empty url takes priority over the provider; url must not be null for the check
            // above.
            downloadTypeface(context,fontSpec,callback);
        }else{
            requestGoogleFont(context,fontSpec,callback);
        }







    }

    /**
     * Returns the live cache map, so writes through it land in the shared instance.
     */
    public static Map getTypefaces(FontLoader loader) {
        return loader.typefaces;
    }
}
