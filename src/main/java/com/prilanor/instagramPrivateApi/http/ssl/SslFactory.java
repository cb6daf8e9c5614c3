/*
 * Builds a TLS SSLSocketFactory from optional X.509 certificate streams and an optional client key
 * store stream with its password. The certificates go into an in-memory key store, and its trust
 * manager becomes the fallback of a PinnedTrustManager. The key store stream feeds a
 * KeyManagerFactory. When an input is absent or fails to load, that half is null and
 * SSLContext.init uses the platform default for it. createDefaultTrustManager returns the
 * platform's X509 trust manager on its own.
 */
package com.prilanor.instagramPrivateApi.http.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslFactory {

    public static SSLSocketFactory createSocketFactory(InputStream[] certificate, InputStream pkcs12, String pkcsKey) {
        try {
            // A null result means no certificates were given or loading failed; either way the
            // context then gets default trust managers instead of a PinnedTrustManager.
            TrustManager[] trustStore = loadTrustManagers(certificate);
            KeyManager[] keyStore = loadKeyManagers(pkcs12, pkcsKey);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The pinned manager tries the platform store first and falls back to the bundled
            // certificates, so servers with publicly trusted chains still pass.
            sslContext.init(keyStore, trustStore != null
                    ? new TrustManager[]{new PinnedTrustManager(findX509TrustManager(trustStore))}
                    : null, new SecureRandom());

            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            // Checked setup exceptions are rethrown as AssertionError, so callers get an unchecked
            // error rather than a null factory.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    public static SSLSocketFactory createDefaultSocketFactory() {
        // All nulls give a context with the platform default key and trust managers.
        return createSocketFactory(null, null, null);
    }

    /**
     * The platform's trust manager, the one the default socket factory checks servers with; OkHttp
     * is given it beside the factory.
     */
    public static X509TrustManager createDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            return findX509TrustManager(trustManagerFactory.getTrustManagers());
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] loadTrustManagers(InputStream... certificate) {
        TrustManager[] trustManagers = null;
        // A null or empty array returns null, which createSocketFactory treats as a request for
        // default trust.
        if (certificate != null && certificate.length > 0) {
            try {
                // Load trusted keystore
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty store that can take entries;
                // setCertificateEntry on a store that was never loaded throws KeyStoreException.
                trustKeyStore.load(null);

                // Each certificate is stored under its position in the array as its alias, "0",
                // "1" and so on, so aliases never collide.
                int cert = 0;
                for (InputStream cer : certificate) {
                    trustKeyStore.setCertificateEntry(Integer.toString(cert++), certificateFactory.generateCertificate(cer));

                    if (cer != null) {
                        try {
                            // The stream is closed right after parsing, and an IOException on
                            // close is ignored.
                            cer.close();
                        } catch (IOException ignored) {
                        }
                    }

                }

                // Create trust managers
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(trustKeyStore);
                trustManagers = trustManagerFactory.getTrustManagers();

            } catch (NoSuchAlgorithmException e) {
                // Any failure is printed and leaves trustManagers null, so a certificate that will
                // not load drops back to default trust instead of failing the call.
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return trustManagers;
    }

    private static KeyManager[] loadKeyManagers(InputStream pkcs12, String pkcsKey) {
        KeyManager[] keyManagers = null;
        // Both the stream and the password are needed; if either is null, no key managers are
        // built.
        if (pkcs12 != null && pkcsKey != null) {
            try {
                // The stream is read as a BKS key store, and the same password both opens the
                // store and recovers its keys in the factory.
                KeyStore ks = KeyStore.getInstance("BKS");
                ks.load(pkcs12, pkcsKey.toCharArray());

                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(ks, pkcsKey.toCharArray());

                keyManagers = keyManagerFactory.getKeyManagers();

            } catch (KeyStoreException e) {
                // Errors are printed and return null, which leaves the context with no client
                // keys.
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnrecoverableKeyException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return keyManagers;
    }

    /**
     * Returns the first X509TrustManager in the array, or null if there is none; the array itself
     * must not be null, because the loop dereferences it.
     */
    static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }
}
