package o

class InterfaceDescriptorMapper(private val result: Transform<*, *>) :
  (Source) -> Provider<Any?> {

  override fun invoke(input: Source): Provider<Any?> {
    // Only deferred sources get the captured result chained on; direct values pass through
    // unchanged.
    return when (input) {
      // Deferred sources are chained with the captured result.
      is Source.Deferred<*> -> Provider.of(input.source).andThen(result)
      is Source.Direct<*> -> Provider.of(input.value)
    }
  }
}
