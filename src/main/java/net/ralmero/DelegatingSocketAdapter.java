/*
 * Wraps a SocketAdapterFactory and builds the real adapter on first demand. matchesSocket only
 * asks the factory, while configureTlsExtensions and getSelectedProtocol create the delegate once
 * a socket matches and then forward to it. The delegate is cached under this object's lock and
 * reused for later sockets.
 */
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

import util.NullChecks;

/**
 * Creates the real adapter lazily, the first time a matching socket is seen.
 */
public final class DelegatingSocketAdapter implements SocketAdapter {

    public final SocketAdapterFactory factory;
    /**
     * Null until a matching socket reaches one of the lazy methods; never reset afterward.
     */
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return factory.matchesSocket(socket);
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        NullChecks.requireNotNull("protocols", protocols);
        SocketAdapter delegate;
        synchronized (this) {
            if (this.delegate == null && factory.matchesSocket(socket)) {
                this.delegate = factory.create(socket);
            }
            // Copied to a local inside the lock so the forwarded call runs outside it.
            delegate = this.delegate;
        }
        // Until some socket has matched, configuration is silently skipped.
        if (delegate != null) {
            delegate.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        SocketAdapter delegate;

        synchronized (this) {
            if (this.delegate == null && factory.matchesSocket(socket)) {
                this.delegate = factory.create(socket);
            }
            delegate = this.delegate;
        }

        // Null while no delegate exists, the same as no negotiated protocol.
        return delegate == null ? null : delegate.getSelectedProtocol(socket);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
