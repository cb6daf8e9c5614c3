/*
 * Combines two X509 trust managers so that a server chain passes if either one accepts it. The
 * platform's default trust store is tried first. Only when it throws CertificateException is the
 * chain passed to the fallback manager that SslHelper builds from the supplied certificates.
 * Client chains are not checked and the accepted-issuer list is empty.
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
 * Checks server certificates against the system trust store first, then against the given trust manager.
 */
class PinnedTrustManager implements X509TrustManager {
    private X509TrustManager defaultTrustManager;
    private X509TrustManager fallbackTrustManager;

    public PinnedTrustManager(X509TrustManager fallbackTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trust store.
        trustManagerFactory.init((KeyStore) null);
        this.defaultTrustManager = SslHelper.findX509TrustManager(trustManagerFactory.getTrustManagers());
        this.fallbackTrustManager = fallbackTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            this.defaultTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException cer) {
            // A rejection here is the one the caller sees; the exception from the default manager
            // is discarded.
            this.fallbackTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
