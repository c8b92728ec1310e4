/*
 * Single-method callback that receives a Context, an InteractiveRequestRecord and a Uri.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface RecordCallback {
    void onRecordReceived(Context context, InteractiveRequestRecord interactiveRequestRecord, Uri uri);
}
