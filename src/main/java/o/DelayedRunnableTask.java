package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * Waits a number of seconds on an AsyncTask background thread, then posts the optional callback to
 * the main looper.
 */
public class DelayedRunnableTask extends AsyncTask
{
    public Runnable callback;
    public Integer seconds;

    public DelayedRunnableTask(Runnable r, Integer i) {
        this.callback = r;
        this.seconds = i;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return this.sleep();
    }

    @Override
    public void onPostExecute(Object object) {
        this.postResult((Void)object);
    }

    public Void sleep() {
        try {
            // seconds must be non-null because it is unboxed here. An interrupt ends the wait
            // early, and the callback is still posted afterwards.
            Thread.sleep((long)(this.seconds * 1000));
        }
        catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void postResult(Void result) {
        super.onPostExecute((Object)result);
        if (this.callback != null) {
            new Handler(Looper.getMainLooper()).post(this.callback);
        }
    }
}
