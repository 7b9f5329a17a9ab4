/*
 * Runs one proxied connection on its own thread, using a selector over the client socket and,
 * later, the upstream socket. Client bytes collect in requestBuffer until it yields a complete
 * request head. handleRequest then parses it, opens and registers the upstream channel, and either
 * answers CONNECT with a fixed 200 or forwards a rebuilt request. After that, every read is copied
 * to the opposite channel. run closes both channels and notifies the callback on every exit.
 */
package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.SocketChannel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.LockSupport
import kotlin.reflect.KClass

class ProxyTunnel(val clientChannel: SocketChannel, val callback: FailureCallback) : Thread() {
	/**
	 * Whether this is initialized switches the loop from request parsing to relaying.
	 */
	lateinit var server: SocketChannel
	var selector: Selector? = null
    val errorReporter: EventLog = EventLog()
    val requestBuffer: RequestBuffer = RequestBuffer()
    /**
     * Once set, writeFully stops writing and run no longer logs the exception.
     */
    val stopped: AtomicBoolean = AtomicBoolean(false)

		/**
		 * Close failures are logged, not rethrown, so closeChannels still reaches the second
		 * channel. A missing exception message falls back to localized text looked up by key.
		 */
		fun closeChannel(channel: SocketChannel) {
        runCatching { channel.close() }.onFailure { throwable ->
            val message = throwable.message ?: run {
                val entry = Localization.current().texts["LBL_PROXY_CHANNEL_CLOSE_FAILED"] as LocalizedText?
                    ?: LocalizedText("LBL_PROXY_CHANNEL_CLOSE_FAILED", "Falha ao encerrar o canal do proxy", null)
                val type: KClass<*> = String::class
                // type is fixed to String, so the first branch is always taken.
                when (type) {
                    String::class -> entry.text as String
                    CharSequence::class -> entry.toCharSequence() as String
                    else -> throw IllegalStateException("Type ${String::class} not supported")
                }
            }
            errorReporter.error(message)
        }
	}

	fun closeChannels() {
        closeChannel(clientChannel)
        // server is unset if the loop ended before a request was handled, and reading it then
        // would throw.
        if (::server.isInitialized) {
            closeChannel(server)
        }
	}

	fun runProxyLoop() {
        // use closes the selector on every exit, including the early return on end of stream.
        Selector.open().use { selector ->
            this.selector = selector
            clientChannel.configureBlocking(false)
            clientChannel.register(selector, SelectionKey.OP_READ)
            // One 8192-byte buffer serves both directions; each read is written out completely
            // before the next key is handled.
            val buffer = ByteBuffer.allocate(8192)
            while (clientChannel.isOpen && selector.isOpen) {
                val readyCount = selector.select()
                if (readyCount != 0) {
                    val keys = selector.selectedKeys().iterator()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Removing the key keeps it from being handled again after the next
                        // select.
                        keys.remove()
                        if (key.isReadable) {
                            val source = key.channel() as SocketChannel
                            buffer.clear()
                            val bytesRead = source.read(buffer)
                            // End of stream (-1) or an empty read from either side ends the whole
                            // loop, and run then closes both channels.
                            if (bytesRead <= 0) {
                                return
                            }
                            // Until the upstream connection exists, incoming bytes are the client's request head
                            if (!::server.isInitialized) {
                                // The buffer was cleared before the read, so the new bytes sit at
                                // indexes 0 until bytesRead. append returns null until a full
                                // request is held.
                                val translated = requestBuffer.append(buffer.array(), bytesRead)
                                if (translated != null) {
                                    handleRequest(String(translated, TextEncodings.requestCharset), selector)
                                }
                                // Request bytes are never relayed directly; handleRequest writes
                                // its own output to the server.
                                continue
                            }
                            val dest = if (source == server) clientChannel else server
                            buffer.flip()
                            writeFully(dest, buffer)
                        }
                    }
                }
            }
        }
    }
	
	fun handleRequest(s: String, selector: Selector) {
        // Without a blank line, the whole string is the head and the body is empty.
        val headerEnd = s.indexOf("\r\n\r\n")
        val requestPart = if (headerEnd >= 0) s.substring(0, headerEnd) else s
        val headerLines = requestPart.split("\r\n")
        val firstLine = headerLines.firstOrNull() ?: ""
        val firstSpace = firstLine.indexOf(' ')
        val lastSpace = firstLine.lastIndexOf(' ')
        // For "GET /x HTTP/1.1", firstSpace = 3 and lastSpace = 6, giving method "GET", path "/x"
        // and version "HTTP/1.1". "GET /x" has one space, so it is rejected.
        if (firstSpace <= 0 || lastSpace <= firstSpace) {
            RequestErrors.reject("Invalid HTTP request line")
            return
        }
        val version = firstLine.substring(lastSpace + 1)
        if (version.isBlank()) {
            RequestErrors.reject("Invalid HTTP version")
            return
        }
        val method = firstLine.substring(0, firstSpace)
        val parsedPath = firstLine.substring(firstSpace + 1, lastSpace)
        val headers = LinkedHashMap<String, String>()
        // The return leaves handleRequest itself (forEach is inline), so no upstream is opened.
        // Each line splits at its first colon, e.g. "Host: a:80" gives Host = "a:80". A repeated
        // name keeps its first position but its last value.
        headerLines.drop(1).forEach { line ->
            val pos = line.indexOf(':')
            if (pos <= 0) {
                RequestErrors.reject("Invalid HTTP header")
                return
            }
            val key = line.substring(0, pos).trim()
            if (key.isEmpty()) {
                RequestErrors.reject("Invalid HTTP header")
                return
            }
            headers[key] = line.substring(pos + 1).trim()
        }
        val request = ProxyRequest(parsedPath, method)
        val body = if (headerEnd >= 0) s.substring(headerEnd + 4) else ""
        // The connect blocks here, and the channel is made non-blocking only afterwards.
        this.server = SocketChannel.open(InetSocketAddress(request.host, request.port))
        server.configureBlocking(false)
        server.register(selector, SelectionKey.OP_READ)
        // For CONNECT, the client gets the fixed 200 response, and bytes after the head go
        // upstream unchanged; the parsed headers are not sent.
        if (method.equals("CONNECT", ignoreCase = true)) {
            val responseBody = ByteBuffer.wrap(CONNECT_RESPONSE)
            writeFully(clientChannel, responseBody)
            writeFully(server, ByteBuffer.wrap(body.toByteArray(TextEncodings.requestCharset)))
            return
        }
        val builder = StringBuilder()
        // The request line is rebuilt with request.path in place of the path as received. Headers
        // are re-emitted as "name: value".
        builder.append(method).append(' ').append(request.path).append(' ').append(version).append("\r\n")
        headers.forEach { (key, value) ->
            builder.append(key).append(": ").append(value).append("\r\n")
        }
        builder.append("\r\n").append(body)
        val requestBytes = builder.toString().toByteArray(TextEncodings.requestCharset)
        val buffer = ByteBuffer.wrap(requestBytes)
        writeFully(server, buffer)
    }
	
	
	@Throws(IOException::class)
	fun writeFully(channel: SocketChannel, buffer: ByteBuffer) {
		// A write of 0 bytes means the socket cannot take more yet, so the thread parks for 1 ms
		// and retries. Stopping or interruption leaves the remaining bytes unsent.
		while (buffer.hasRemaining() && !stopped.get() && !Thread.currentThread().isInterrupted) {
			if (channel.write(buffer) == 0) {
                LockSupport.parkNanos(1000000L)
            }
		}
	}

	override fun run() {
		try {
			runProxyLoop()
		} catch (exception: Exception) {
			// Exceptions raised after stopped is set are not logged.
			if (!stopped.get()) {
			val message = exception.message ?: run {
                val entry = Localization.current().texts["LBL_PROXY_CONNECTION_FAILED"] as LocalizedText?
                    ?: LocalizedText("LBL_PROXY_CONNECTION_FAILED", "Falha na conexao do proxy", null)
                val type: KClass<*> = String::class
                when (type) {
                    String::class -> entry.text as String
                    CharSequence::class -> entry.toCharSequence() as String
                    else -> throw IllegalStateException("Type ${String::class} not supported")
                }
            }
            this.errorReporter.error(message)
			}
		} finally {
			// Runs on normal return as well, so the callback always gets this tunnel after both
			// channels are closed.
			selector = null
			closeChannels()
			callback.invoke(this)
		}
	}

	companion object {
		@JvmField
		val CONNECT_RESPONSE =
        "HTTP/1.1 200 OK\r\nProxy-Agent: ExampleProxy\r\n\r\n".toByteArray(TextEncodings.responseCharset)
	}
}
