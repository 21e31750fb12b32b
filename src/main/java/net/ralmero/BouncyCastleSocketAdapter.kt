/*
 * Adapts Bouncy Castle JSSE sockets to SocketAdapter, setting ALPN protocol names through
 * BCSSLSocket parameters and reading back the negotiated one. Whether the adapter exists at all
 * depends on BouncyCastleSupport.isAvailable.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {

  override fun matchesSocket(socket: SSLSocket) = socket is BCSSLSocket

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<*>,
  ) {
    // Sockets from other providers are ignored without error.
    if (matchesSocket(socket)) {
      (socket as BCSSLSocket).parameters = socket.parameters.apply {
        // Protocols are converted to their names before being stored.
        this.setApplicationProtocols((protocols as List<Protocol>).toNames().toTypedArray())
      }
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // The cast is unchecked: callers must pass only sockets that matchesSocket() accepts. An empty name
    // becomes null.
    val selectedProtocol = (socket as BCSSLSocket).applicationProtocol?.takeIf { it != "" }

    return selectedProtocol ?: null
  }

  override fun isSupported(): Boolean = BouncyCastleSupport.isAvailable

  companion object {
    /**
     * Returns null rather than an adapter when Bouncy Castle cannot be used.
     */
    operator fun invoke(): SocketAdapter? = if (BouncyCastleSupport.isAvailable) {
      BouncyCastleSocketAdapter()
    } else {
      null
    }
  }
}
