/*
 * Hands every hostname check to the default HttpsURLConnection verifier, fetched again on each
 * call, so a later change of that default applies here too.
 */
package com.tornedex.getxapi.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class ApiHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The platform default verifier decides each host.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
