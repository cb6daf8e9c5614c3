/*
 * Wraps the platform's default X509 trust manager and forwards each of the three checks to it
 * unchanged. It accepts what the system trust store accepts.
 */
package com.tornedex.getxapi.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates against the platform's default trusted CAs.
 */
public class DefaultTrustManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager;

    public DefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        // Initialising the factory with a null KeyStore makes it load the system default trust
        // store. The manager used is whichever one SslHelper.findX509TrustManager picks from the
        // factory's list. Construction throws if the algorithm or the store is unavailable.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        this.platformTrustManager = SslHelper.findX509TrustManager(trustManagerFactory.getTrustManagers());
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
