package unnamed

/** A resource that a ProcessPool holds for its processes while it is open. */
interface ProcessResource
