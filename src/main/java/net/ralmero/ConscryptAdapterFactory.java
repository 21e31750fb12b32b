package net.ralmero;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptAvailability;
import platform.ConscryptSupport;

/**
 * Creates the Conscrypt socket adapter for Conscrypt sockets when Conscrypt is available.
 */
public final class ConscryptAdapterFactory implements SocketAdapterFactory {

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Read only for its class-loading side effect; the value is not used.
        boolean supported = ConscryptSupport.supported;
        // Availability is checked first, so Conscrypt.isConscrypt is reached only when Conscrypt
        // can be used.
        return ConscryptAvailability.check() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public SocketAdapter create(SSLSocket socket) {
        // socket is unused; each call returns a new adapter.
        return new ConscryptSocketAdapter();
    }

}
