/*
 * Adapts Conscrypt sockets to SocketAdapter, acting only on sockets that Conscrypt.isConscrypt
 * accepts. Configuration enables session tickets and sets the ALPN protocol names, and
 * getSelectedProtocol returns the negotiated one.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * TLS socket adapter for Conscrypt.
 */
internal class ConscryptSocketAdapter : SocketAdapter {

  override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<*>,
  ) {
    // Sockets from other providers are left untouched.
    if (matchesSocket(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, (protocols as List<Protocol>).toNames().toTypedArray())
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // For a foreign socket this returns null instead of calling into Conscrypt.
    return if (matchesSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null
  }

  override fun isSupported(): Boolean = isConscryptSupported

  companion object {
    /**
     * Returns null when Conscrypt is unavailable.
     */
    operator fun invoke(): SocketAdapter? = if (ConscryptSupport.isAvailable) {
      ConscryptSocketAdapter()
    } else {
      null
    }
  }
}
