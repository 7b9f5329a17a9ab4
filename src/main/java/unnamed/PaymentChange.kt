package unnamed

/**
 * A change built from a host address, a title or a description; the parts not given are null.
 */
class PaymentChange(
    val address: HostAddress? = null,
    val title: String? = null,
    val description: String? = null
)
