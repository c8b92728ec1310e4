// Stand-in for the Sendbird Chat SDK's event dispatcher (SDK not served): the type of what a
// collection's dispose callback is handed; the stand-in's collections hear events from
// SendbirdChat directly, so it carries nothing.
package com.sendbird.android.internal.eventdispatcher

class EventDispatcher
