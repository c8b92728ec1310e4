/*
 * Uploads stored ANR reports and starts ANR detection. initialize runs its body at most once: it
 * calls sendReports when automatic event logging is on, then starts ANRDetector. sendReports loads
 * each report file, keeps the valid ones, sorts them with compareReports and sends up to five as a
 * JSON array. It passes the sorted list to onReportsSent, which clears those reports after a
 * success reply. Each static method first asks CrashShieldHandler whether this class is marked as
 * crashing and does nothing if so; any Throwable goes to CrashShieldHandler instead of
 * propagating.
 */
package o;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import com.facebook.FacebookSdk;
import com.facebook.GraphResponse;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.InstrumentData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ANRHandler {
    public static final ANRHandler INSTANCE = new ANRHandler();
    /**
     * Set by the first initialize call; getAndSet makes every later call skip the whole body, even
     * when called from another thread.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private ANRHandler() {
    }

    public static final synchronized void initialize() {
        if (!CrashShieldHandler.isObjectCrashing(ANRHandler.class)) {
            try {
                if (!initialized.getAndSet(true)) {
                    FacebookSdk reportSettings = FacebookSdk.INSTANCE;
                    // Only the upload depends on this setting; detection below starts either way.
                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                        sendReports();
                    }
                    ANRDetector updatetransition = ANRDetector.INSTANCE;
                    ANRDetector.start();
                }
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, ANRHandler.class);
            }
        }
    }

    public static final void sendReports() {
        if (!CrashShieldHandler.isObjectCrashing(ANRHandler.class)) {
            try {
                Utility newsession = Utility.INSTANCE;
                // When data processing is restricted, nothing is read or sent and the report files
                // stay on disk.
                if (!Utility.isDataProcessingRestricted()) {
                    InstrumentUtility transitionadapter = InstrumentUtility.INSTANCE;
                    File[] reportFiles = InstrumentUtility.listAnrReportFiles();
                    ArrayList arrayList = new ArrayList(reportFiles.length);
                    for (File file : reportFiles) {
                        InstrumentData.Builder instrument = InstrumentData.Builder.INSTANCE;
                        arrayList.add(InstrumentData.Builder.load(file));
                    }
                    Iterable<InstrumentData> iterable = (List) arrayList;
                    List validReports = (List) new ArrayList();
                    for (Object next : iterable) {
                        // Reports that load as invalid are dropped here, so they are never sorted,
                        // sent or cleared.
                        if (((InstrumentData) next).isValid()) {
                            validReports.add(next);
                        }
                    }
                    List<InstrumentData> sortedReports = CollectionsKt.sortedWith((List<InstrumentData>) validReports,
                            (data, data2) -> compareReports(data, data2));
                    JSONArray jSONArray = new JSONArray();
                    // at most five reports are sent at once
                    Iterator it = RangesKt.until(0, Math.min(sortedReports.size(), 5)).iterator();
                    // Indices run from 0 up to min(size, 5), exclusive: with 8 valid reports,
                    // indices 0 to 4 are sent; with 2, both are sent; with none, an empty array is
                    // still sent.
                    while (it.hasNext()) {
                        jSONArray.put(sortedReports.get(((IntIterator) it).nextInt()));
                    }
                    InstrumentUtility transitionadapter2 = InstrumentUtility.INSTANCE;
                    // The callback gets the whole sorted list, not only the five sent, so on
                    // success every valid report loaded here is cleared.
                    InstrumentUtility.sendReports("anr_reports", jSONArray, response -> onReportsSent(sortedReports, response));
                }
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, ANRHandler.class);
            }
        }
    }

    /**
     * Falls back to 0, treating both reports as equal, when the class is marked as crashing or
     * compareTo throws.
     */
    private static final int compareReports(InstrumentData data, InstrumentData data2) {
        if (CrashShieldHandler.isObjectCrashing(ANRHandler.class)) {
            return 0;
        }
        try {
            Intrinsics.checkNotNullExpressionValue(data2, "o2");
            return data.compareTo(data2);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ANRHandler.class);
            return 0;
        }
    }

    private static final void onReportsSent(List list, GraphResponse graphResponse) {
        if (!CrashShieldHandler.isObjectCrashing(ANRHandler.class)) {
            try {
                Intrinsics.checkNotNullParameter(list, "$validReports");
                Intrinsics.checkNotNullParameter(graphResponse, "response");
                try {
                    if (graphResponse.getError() == null) {
                        JSONObject jsonObject = graphResponse.getJsonObject();
                        // A null JSON body gives null, which does not equal true, so nothing is
                        // cleared; a missing or non-boolean "success" key throws a JSONException,
                        // caught below, which also leaves the reports in place.
                        if (Intrinsics.areEqual(jsonObject == null ? null : Boolean.valueOf(jsonObject.getBoolean("success")), (Object) true)) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                ((InstrumentData) it.next()).clear();
                            }
                        }
                    }
                } catch (JSONException unused) {
                }
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, ANRHandler.class);
            }
        }
    }
}
