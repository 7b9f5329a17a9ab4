package unnamed

/** Formatting of numbers in the app's log lines. */
object TextFormat {
    /** The text padded on the left with zeros to width characters, e.g. 2 and "5" give "05". */
    fun format(width: Int, text: String): String = text.padStart(width, '0')
}
