package core

/**
 * Supplies the Map<String, Any> type passed to Gson in getMapVariable.
 */
class NestedMapTypeToken : TypeHolder<Map<String, Any>>()
