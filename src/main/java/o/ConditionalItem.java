package o;

import android.os.AsyncTask;

import java.util.List;

/** Something shown or taken only when its condition rule passes (ConditionEvaluatorTask checks it). */
public class ConditionalItem {
    public String id;
    public List<ConditionSegment> conditions;

    public interface PartitionCallback {
        void onPartitioned(List<ConditionalItem> passed, List<ConditionalItem> postponed);
    }

    public static void checkAll(List<ConditionalItem> items, PartitionCallback callback) {
        new ConditionEvaluatorTask(items, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
