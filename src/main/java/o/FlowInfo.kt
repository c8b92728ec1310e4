package o

import common.EventValue

/** The flow an analytics event was sent from. */
class FlowInfo(value: Any?) : EventValue(value)
