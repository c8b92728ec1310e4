package analytics

/*
 * The error text the chat events here carry (o/EventValues.kt holds the other property values;
 * o.ErrorMessage is a code-and-message pair, not one of them).
 */
data class ErrorMessage(val value: Any) { fun value(): Any = value }
