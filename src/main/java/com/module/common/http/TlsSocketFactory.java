/*
 * Wraps a TLS socket factory built on the platform's default trust managers and limits every
 * socket it creates to TLS 1.1 and TLS 1.2. The constructor loads the trust managers first, then
 * initialises an SSLContext with them and keeps that context's factory as the delegate. Every
 * createSocket overload asks the delegate for a socket and passes it through enableTls before
 * returning it. The cipher suite queries are forwarded unchanged. getTrustManager exposes the same
 * single X509TrustManager that the context was built with.
 */
package com.module.common.http;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;
    private TrustManager[] trustManagers;

    /**
     * The order matters because init reads this.trustManagers, so loadTrustManagers must fill it
     * first. Passing null key managers and a null SecureRandom leaves both to the installed
     * providers' defaults.
     */
    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        loadTrustManagers();
        SSLContext instance = SSLContext.getInstance("TLS");
        instance.init(null, this.trustManagers, null);
        this.delegate = instance.getSocketFactory();
    }

    // Restricts SSL sockets to TLS 1.1 and TLS 1.2.
    private Socket enableTls(Socket socket) {
        // A socket that is not an SSLSocket, including null, is returned unchanged.
        if (socket != null && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trust
     * store. Only exactly one X509TrustManager is accepted. Any other result throws
     * IllegalStateException, which the constructor does not catch, so the factory is never built.
     */
    private void loadTrustManagers() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        instance.init((KeyStore) null);
        TrustManager[] defaultManagers = instance.getTrustManagers();
        if (defaultManagers.length == 1 && (defaultManagers[0] instanceof X509TrustManager)) {
            this.trustManagers = defaultManagers;
            return;
        }
        throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(defaultManagers));
    }

    @Nullable
    public X509TrustManager getTrustManager() {
        // This cast cannot fail once construction has succeeded, because loadTrustManagers only
        // stores an array whose single element is an X509TrustManager.
        return (X509TrustManager) this.trustManagers[0];
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket() throws IOException {
        return enableTls(this.delegate.createSocket());
    }

    /**
     * Only the enabled protocols are narrowed. Cipher suite lists come straight from the delegate.
     */
    @Override // javax.net.ssl.SSLSocketFactory
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an already connected socket. autoClose is passed through, so the delegate
     * decides whether closing the TLS socket also closes the underlying one.
     */
    @Override // javax.net.ssl.SSLSocketFactory
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enableTls(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(this.delegate.createSocket(host, port));
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException {
        return enableTls(this.delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return enableTls(this.delegate.createSocket(address, port));
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(this.delegate.createSocket(address, port, localAddress, localPort));
    }
}
