package common

/** Told when the picture-in-picture player session changes. */
interface PipListener {
  fun onPipEvent()
}
