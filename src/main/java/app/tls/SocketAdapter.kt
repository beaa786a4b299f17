package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * Strategy to allow configuring TLS on sockets.
 */
interface SocketAdapter {
    /**
     * Checks whether this adapter handles the socket.
     * @param sslSocket to check.
     * @return true when the sslSocket matches this.
     */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /**
     * Get the negotiated protocol, if any.
     * @param sslSocket socket to get the protocol from.
     * @return negotiated protocol or null.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Configure tls extensions on the socket.
     * @param sslSocket target socket.
     * @param hostname expected cname of the server.
     * @param protocols desired by client.
     */
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    /**
     * Lookup the right trust manager. Returns `null` unless an adapter overrides this.
     * @param sslSocketFactory Factory that creates sockets and may contain a trust manager.
     * @return the right [X509TrustManager] or `null` when it can't be found in the [sslSocketFactory].
     */
    @Throws(IllegalAccessException::class)
    fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    /**
     * Check if the [sslSocketFactory] is the correct factory for the adapter.
     * @param sslSocketFactory factory used to create sockets.
     * @return `true` when the [sslSocketFactory] matches the factory for this adapter.
     */
    fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

    /**
     * Takes no socket, so it answers for the adapter as a whole rather than for one socket.
     * DelegatingSocketAdapter returns true unconditionally and leaves the per-socket decision to
     * its factory's matchesSocket, which callers should still consult before configureTls or
     * getSelectedProtocol.
     */
    fun isSupported(): Boolean
}
