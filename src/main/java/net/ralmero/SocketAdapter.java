package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Connects protocol negotiation to a particular TLS socket implementation.
 */
public interface SocketAdapter {

    /** Returns whether this adapter is supported. */
    boolean isSupported();

    /**
     * Returns true if this adapter can handle the given socket.
     */
    boolean matchesSocket(SSLSocket sslSocket);

    /** Returns the negotiated protocol, or null if no protocol was negotiated. */
    String getSelectedProtocol(SSLSocket sslSocket);

    /*
     * Configure the socket to connect to [hostname] and negotiate protocol.
     */
    void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols);
}
