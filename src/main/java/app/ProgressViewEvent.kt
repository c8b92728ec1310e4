package app

/** A screen event for one request (its id), with the data it ended with (null when none). */
class ProgressViewEvent(val id: Int, val data: Any?)
