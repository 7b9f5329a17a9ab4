/*
 * Owns two executor services and shuts them down once on close. The logger executor always gets an
 * orderly shutdown, while the main executor is stopped only when forceStop is set.
 * showProcessCount builds a localized, bold process-count line and writes it to AppLog, but only
 * when a sink was given.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

class ProcessPool(
    val executor: ExecutorService,
    val handler: List<Any?>,
    val resource: ProcessResource,
    val logger: ExecutorService,
    val sink: AppLog?,
    val forceStop: Boolean
) : Closeable {
    val closed: AtomicBoolean = AtomicBoolean(false)
    val started: AtomicBoolean = AtomicBoolean(false)

    override fun close() {
        // compareAndSet lets only the first close run the shutdown. Repeated or concurrent calls
        // do nothing.
        if (closed.compareAndSet(false, true)) {
            logger.shutdown()
            if (forceStop) executor.shutdownNow()
        }
    }

    fun showProcessCount(count: Int) {
        // With a null sink nothing is logged, even though the message goes to the static
        // AppLog.info, not to sink.
        if (sink != null) {
            val countString = TextFormat.format(2, count.toString())
            val formatArgs = arrayOf<Any?>(countString)
            var entry = Localization.current().texts["LBL_QUANTITY_PROCESS"] as LocalizedText?
                ?: LocalizedText("LBL_QUANTITY_PROCESS", "<b>PROCESSOS: %s</b>", null)
            // formatArgs always has one element, so the count is always formatted into the entry.
            if (formatArgs.isNotEmpty()) entry = entry.format(*formatArgs)
            val requestedType: KClass<*> = String::class
            val formattedMessage: String = if (requestedType == String::class) {
                entry.text as String
            } else {
                if (requestedType != CharSequence::class) throw IllegalStateException("Type ${String::class} not supported")
                entry.toCharSequence() as String
            }

            AppLog.info(formattedMessage)
        }
    }
}
