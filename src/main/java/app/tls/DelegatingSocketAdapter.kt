/*
 * Wraps a factory so the real SocketAdapter is built lazily, from the first socket the factory
 * accepts, and is then reused for every later call. Until then the TLS calls do nothing.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(
    private val socketAdapterFactory: AdapterFactory
) : SocketAdapter {

    /**
     * Once set, this is reused, and later sockets are not checked against the factory again.
     */
    private var delegate: SocketAdapter? = null

    /**
     * Synchronized so that concurrent first calls build at most one delegate.
     */
    @Synchronized
    private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createAdapter(sslSocket)
        }
        return delegate
    }

    // SocketAdapter Interface implementation

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(sslSocket)

    /**
     * Returns null while no delegate exists and this socket does not match.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        getDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    override fun isSupported(): Boolean = true

    /**
     * Factory used by [DelegatingSocketAdapter] to create a new [SocketAdapter] only when matching socket
     * is available.
     */
    interface AdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
