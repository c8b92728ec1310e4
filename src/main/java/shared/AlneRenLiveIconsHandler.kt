/*
 * Turns live query data into the optional icons view. When the icon, text and URL are all present
 * and non-empty, they are bound to the view; otherwise every item is hidden. Icon actions with a
 * non-null value go to the action selector.
 */
package shared

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery

class AlneRenLiveIconsHandler(
  private val selector: ActionSelector,
  private val visibleItems: OptionalIconsView
) : OnIconActionListener {

  fun onLiveData(it: WatchAlneRenLiveQuery.Data) {
    val live = it.alneRenVideoPlayerLive
    showOptionalIcons(live?.icon, live?.text, live?.url)
  }

  fun showOptionalIcons(icon: String?, text: String?, url: String?) {

    // A null live entry makes all three values null, so it hides too; an empty text alone is also
    // enough to hide.
    if (url.isNullOrEmpty() || text.isNullOrEmpty() || icon.isNullOrEmpty()) {
      hideOptionalIcons()
      return
    }

    visibleItems.bind(
      playListUrl = url,
      text = text,
      iconUrl = icon)
  }

  fun hideOptionalIcons() {
    visibleItems.hideAll()
  }

  fun selectActionItem() {
    visibleItems.hideAll()
  }

  companion object {
    // Called before incoming data is handled; has no work of its own.
    @JvmStatic
    fun onDataReceived() {
    }
  }

  override fun onIconAction(value: String?) {
    value?.let { selector.select(it) }
  }
}
