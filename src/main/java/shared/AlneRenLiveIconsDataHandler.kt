/*
 * Takes each live query result, calls the companion hook first, then passes the data to the owning
 * handler.
 */
package shared

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery

class AlneRenLiveIconsDataHandler internal constructor(private val owner: AlneRenLiveIconsHandler) :
  (WatchAlneRenLiveQuery.Data) -> Unit {
  override fun invoke(data: WatchAlneRenLiveQuery.Data) {
    AlneRenLiveIconsHandler.onDataReceived()
    owner.onLiveData(data)
  }
}
