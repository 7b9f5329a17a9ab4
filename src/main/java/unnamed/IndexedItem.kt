package unnamed

/** A value with the index of the flow it came from: Kotlin's IndexedValue. */
typealias IndexedItem = IndexedValue<Any?>
