package o

/**
 * An [ExceptionFunctionCache] that uses the ClassValue mechanism as the backend for the cache.
 *
 * @see ClassValue
 */
internal object ClassValueExceptionCache : ExceptionFunctionCache() {

    override fun get(type: Class<out Throwable>): Function1<Throwable, Throwable> = classValues.get(type)

    /**
     * ClassValue runs computeValue once per exception class and keeps the result with that class,
     * so later gets skip resolve.
     */
    private val classValues: ClassValue<Function1<Throwable, Throwable>> = object : ClassValue<Function1<Throwable, Throwable>>() {
        @Suppress("UNCHECKED_CAST")
        override fun computeValue(type: Class<*>?): Function1<Throwable, Throwable> = resolve(type as Class<out Throwable>)
    }

}
