/*
 * Adapts sockets of Android's platform TLS stack to SocketAdapter. matchesSocket defers to
 * SSLSockets, configureTlsExtensions turns on session tickets and writes the ALPN protocol names
 * into the socket's parameters, and getSelectedProtocol reads back the negotiated name.
 */
package net.ralmero

import android.net.ssl.SSLSockets
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * TLS socket adapter for Android's built-in TLS implementation.
 */
internal class AndroidSocketAdapter : SocketAdapter {

  override fun matchesSocket(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<*>,
  ) {
    try {
      SslSessionTickets.enableSessionTickets(socket)

      // getSSLParameters returns a copy, so the edited parameters must be assigned back to take
      // effect.
      socket.sslParameters = socket.sslParameters.apply {
        applicationProtocols = (protocols as List<Protocol>).toNames().toTypedArray()
      }
    } catch (e: IllegalArgumentException) {
      // Platform argument errors surface to callers as an IOException.
      throw IOException("Android internal error", e)
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // An empty protocol name means none was negotiated and becomes null.
    val selectedProtocol = socket.applicationProtocol?.takeIf { it != "" }

    return selectedProtocol ?: null
  }

  override fun isSupported(): Boolean = isAndroidSupported()

  companion object {
    // A throwaway instance checks support, and the factory yields a new adapter or null.
    operator fun invoke(): SocketAdapter? = if (AndroidSocketAdapter().isSupported()) {
      AndroidSocketAdapter()
    } else {
      null
    }
  }
}
