package net.ralmero

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter2 : SocketAdapter {

  override fun matches(socket: SSLSocket) = socket is BCSSLSocket

  override fun configure(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // Sockets that are not BCSSLSocket are left unconfigured rather than failing the cast.
    if (matches(socket)) {
      (socket as BCSSLSocket).parameters = socket.parameters.apply {
        this.setApplicationProtocols(protocols.toNames().toTypedArray())
      }
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // The cast is unchecked: callers must pass only sockets that matches() accepts. An empty name
    // becomes null.
    val selectedProtocol = (socket as BCSSLSocket).applicationProtocol?.takeIf { it != "" }

    return selectedProtocol ?: null
  }

  override val isSupported: Boolean
    get() = BouncyCastleSupport.isAvailable

  companion object {
    operator fun invoke(): SocketAdapter? = if (BouncyCastleSupport.isAvailable) {
      BouncyCastleSocketAdapter2()
    } else {
      null
    }
  }
}
