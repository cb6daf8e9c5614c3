/*
 * Hostname verifier that defers each check to the platform default from HttpsURLConnection,
 * fetched on every call, so later changes to that default apply.
 */
package com.prilanor.instagramPrivateApi.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier implements HostnameVerifier {
    SystemHostnameVerifier() {
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
