/*
 * Builds TLS socket factories from optional X.509 certificate streams and an optional BKS client
 * key store. loadTrustManagers and loadKeyManagers each turn their input into managers, or yield
 * null when the input is absent or loading fails. When trust managers exist, they are wrapped in
 * PinnedTrustManager so the system store is consulted before the given certificates; otherwise
 * DefaultTrustManager is used. PinnedTrustManager shares findX509TrustManager to pick the X509
 * manager from a factory's output.
 */
package com.tornedex.getxapi.ssl;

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

public class SslHelper {

    /**
     * Client keys are sent only when both keyIn and keyPass are non-null; otherwise the context is
     * initialised with null key managers.
     */
    public static SSLSocketFactory createSocketFactory(InputStream[] certIns, InputStream keyIn, String keyPass) {
        SSLSocketFactory socketFactory = null;
        try {
            TrustManager[] trustManagers = loadTrustManagers(certIns);
            KeyManager[] keyManagers = loadKeyManagers(keyIn, keyPass);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManager[] contextTrustManagers = new TrustManager[1];
            if (trustManagers != null) {
                contextTrustManagers[0] = new PinnedTrustManager(findX509TrustManager(trustManagers));
            } else {
                contextTrustManagers[0] = new DefaultTrustManager();
            }
            sslContext.init(keyManagers, contextTrustManagers, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            // Checked setup failures become AssertionError, so the method either returns the
            // context's factory or throws; the starting null is never returned after a normal
            // exit.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        return socketFactory;
    }

    public static SSLSocketFactory createDefaultSocketFactory() {
        // With a null certificate array, loadTrustManagers returns null, so the
        // DefaultTrustManager branch is taken and no client key is loaded.
        return createSocketFactory(null, null, null);
    }

    private static TrustManager[] loadTrustManagers(InputStream... certIns) {
        TrustManager[] trustManagers = null;
        if (certIns != null && certIns.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty in-memory store, which must happen before any
                // entries can be set.
                keyStore.load(null);
                int index = 0;
                for (InputStream inputStream : certIns) {
                    int nextIndex = index + 1;
                    // Each certificate is stored under its position as its alias, e.g. three
                    // streams give aliases "0", "1" and "2", so no entry overwrites another.
                    keyStore.setCertificateEntry(Integer.toString(index), certificateFactory.generateCertificate(inputStream));
                    // The stream is closed here once it is parsed, so callers hand ownership of
                    // each stream to this method.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    index = nextIndex;
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                trustManagers = trustManagerFactory.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
                // Any failure is printed and swallowed, leaving trustManagers null.
                // createSocketFactory then falls back to DefaultTrustManager rather than using a
                // partly filled store.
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

    private static KeyManager[] loadKeyManagers(InputStream certIn, String keyPass) {
        KeyManager[] keyManagers = null;
        if (certIn != null && keyPass != null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("BKS");
                // The same password unlocks the store here and its private keys below, so both
                // must be protected by keyPass.
                keyStore.load(certIn, keyPass.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(keyStore, keyPass.toCharArray());
                keyManagers = keyManagerFactory.getKeyManagers();
            } catch (KeyStoreException e) {
                // Failures are printed and yield null key managers, so the connection proceeds
                // without a client certificate.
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
     * Returns the first X509TrustManager in array order, or null when the array holds none.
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
