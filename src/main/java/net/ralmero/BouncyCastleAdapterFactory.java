package net.ralmero;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

import platform.BouncyCastleSupport;

/**
 * Creates the Bouncy Castle socket adapter for BCSSLSocket instances when Bouncy Castle is supported.
 */
public final class BouncyCastleAdapterFactory implements SocketAdapterFactory {

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Support is checked first, so the BCSSLSocket type test runs only when Bouncy Castle is
        // available.
        return BouncyCastleSupport.INSTANCE.isSupported() && socket instanceof BCSSLSocket;
    }

    @Override
    public SocketAdapter create(SSLSocket socket) {
        // socket is unused; each call returns a new adapter.
        return new BouncyCastleSocketAdapter();
    }
}
