package analytics

/*
 * Event property values whose names o/ already uses for other classes: o.ErrorMessage is a
 * code-and-message pair, o.Device the app's device settings, o.Group a handler group, and
 * o/ObjectFactoryLambda makes an o.Selection with no argument. o/EventValues.kt holds the others.
 */
data class Device(val value: Any) { fun value(): Any = value }
data class ErrorMessage(val value: Any) { fun value(): Any = value }
data class Group(val value: Any) { fun value(): Any = value }
data class Selection(val value: Any) { fun value(): Any = value }
