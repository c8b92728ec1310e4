package common

/** Asked to stop the foreground service once nothing is left to show. */
interface ServiceStopListener {
  fun onStopRequested()
}
