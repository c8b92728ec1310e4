package o

object DefaultRegistrations {
    // Registers both factories as soon as this object is loaded.
    init {
        // Passes factories, not instances: nothing is built until the registry calls them.
        FieldRegistry.register { VerticalDimension.create() }
        FieldRegistry.register { TextSelectionEnd() }
    }
}
