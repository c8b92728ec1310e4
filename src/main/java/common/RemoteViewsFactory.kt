package common

import android.widget.RemoteViews
import com.app.dream11Pro.R

/** The custom views of the ongoing (countdown) notification. */
object RemoteViewsFactory {
  @JvmStatic
  fun createHeadsUpViews(packageName: String, title: String?, subtitle: String?): RemoteViews =
    RemoteViews(packageName, R.layout.notification_ongoing_heads_up).apply {
      setTextViewText(R.id.tv_title, title)
      setTextViewText(R.id.tv_subtitle, subtitle)
    }

  @JvmStatic
  fun createCollapsedViews(packageName: String, title: String?): RemoteViews =
    RemoteViews(packageName, R.layout.notification_ongoing_collapsed).apply {
      setTextViewText(R.id.tv_title, title)
    }

  @JvmStatic
  fun createExpandedViews(packageName: String, description: String?, subtitle: String?): RemoteViews =
    RemoteViews(packageName, R.layout.notification_ongoing_expanded).apply {
      setTextViewText(R.id.tv_title, description)
      setTextViewText(R.id.tv_subtitle, subtitle)
    }
}
