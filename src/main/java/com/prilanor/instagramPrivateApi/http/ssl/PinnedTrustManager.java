/*
 * Checks a server's certificate chain against the platform's default trust store first and, only
 * if that check throws, against a second X509TrustManager given by the caller, so a chain passes
 * when either one accepts it. The constructor relies on SslFactory.findX509TrustManager to pick
 * the platform manager out of the factory's list.
 */
package com.prilanor.instagramPrivateApi.http.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PinnedTrustManager implements X509TrustManager {

    private X509TrustManager systemTrustManager;
    private X509TrustManager fallbackTrustManager;

    public PinnedTrustManager(X509TrustManager fallbackTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        this.systemTrustManager = SslFactory.findX509TrustManager(factory.getTrustManagers());
        this.fallbackTrustManager = fallbackTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            systemTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException ce) {
            // If the fallback also rejects the chain, its CertificateException propagates and the
            // handshake fails.
            fallbackTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

}
