package net.ralmero;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

/**
 * Enables TLS session tickets on SSLSockets.
 */
public abstract class SslSessionTickets {

    public static void enableSessionTickets(SSLSocket socket) {
        // Requires API 29, and SSLSockets rejects sockets not created by the platform provider.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
