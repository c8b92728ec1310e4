/*
 * Builds ACTION_SEND intents aimed at one app package with a chosen MIME type.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

public final class ShareIntents {
  /**
   * The first argument is passed on as the target package.
   */
  public static Intent createShareIntent(String str, String mimeType, int i) {
    // Bit 2 picks the default, text/plain. Without it, the given mimeType is passed on.
    return createShareIntent(str, (i & 2) != 0 ? "text/plain" : mimeType);
  }

  public static final Intent createShareIntent(String applicationPackage, String mimeType) {
    Intrinsics.checkNotNullParameter(applicationPackage, "applicationPackage");
    Intrinsics.checkNotNullParameter(mimeType, "mimeType");
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SEND");
    intent.setType(mimeType);
    // Setting the package limits delivery to that one app, so no chooser across apps is offered. A
    // null package or MIME type fails the checks above first.
    intent.setPackage(applicationPackage);
    return intent;
  }
}
