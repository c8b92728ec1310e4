package common

class BrowsableCallback(
	private val browsable: Browsable<*>,
	private val eqv:       Event<*>,
	private val other:     Event<*>): (Alignment) -> Boolean {
	/**
	 * Every alignment is handled. Only Combined is finished, and it returns whether the source
	 * store is complete.
	 */
	override operator fun invoke(ior: Alignment): Boolean {
		return when (ior) {
			is Alignment.Both -> {
				ior.handle()
				false
			}
			is Alignment.Combined -> {
				ior.handle()
				ior.finish()
				browsable.source().isComplete()
			}
			is Alignment.Storable -> {
				ior.handle()
				false
			}
		}
	}; }
