/*
 * Builds notification RemoteViews for a package in three variants: expanded, simple and compact.
 * Each one sets its title on the same view id, and the expanded and compact variants also set a
 * description. Those two differ only in the layout resource they use.
 */
package o;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import android.widget.RemoteViews;

public final class NotificationViews {
    public static final NotificationViews INSTANCE = new NotificationViews();

    private NotificationViews() {
    }

    public static final RemoteViews createExpanded(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(str3, "description");
        RemoteViews remoteViews = new RemoteViews(str, 2131558812);
        remoteViews.setTextViewText(2131364018, str2);
        // An empty description is skipped, so the layout's own text for that view stays in place.
        if (!TextUtils.isEmpty(str3)) {
            remoteViews.setTextViewText(2131363954, str3);
        }
        return remoteViews;
    }

    /**
     * Has no description parameter, so only the title is set.
     */
    public static final RemoteViews createSimple(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        Intrinsics.checkNotNullParameter(str2, "title");
        RemoteViews remoteViews = new RemoteViews(str, 2131558809);
        remoteViews.setTextViewText(2131364018, str2);
        return remoteViews;
    }

    public static final RemoteViews createCompact(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(str3, "description");
        RemoteViews remoteViews = new RemoteViews(str, 2131558811);
        remoteViews.setTextViewText(2131364018, str2);
        if (!TextUtils.isEmpty(str3)) {
            remoteViews.setTextViewText(2131363954, str3);
        }
        return remoteViews;
    }
}
