package app

/** A screen's progress for one request: shown while data is null, cleared when it is set or null again. */
class ProgressViewEvent(val requestId: Int, val data: Any?)
