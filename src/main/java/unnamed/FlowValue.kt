package unnamed

/** A value that a combined flow's sources emit. */
typealias FlowValue = Any
