package unnamed

/** Marker values of the flow operators (kotlinx.coroutines internal symbols). */
internal object Markers {
    /** A slot that has no value yet (kotlinx.coroutines UNINITIALIZED). */
    @JvmField
    val UNSET: Any = object {
        override fun toString() = "UNSET"
    }
}
