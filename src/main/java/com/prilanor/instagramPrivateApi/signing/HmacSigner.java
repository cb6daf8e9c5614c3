/*
 * Computes an HMAC-SHA256 of a message keyed by the static secretKey, both encoded as UTF-8, and
 * returns the digest as lowercase hex.
 */
package com.prilanor.instagramPrivateApi.signing;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {

    /**
     * Read on every sign call, so it must be set before signing.
     */
    public static String secretKey = "";

    public static String sign(@NonNull String message) {
        String signedStr = null;
        // A null or empty message gives null; if any crypto step throws, the empty string set
        // below is returned instead.
        if (!TextUtils.isEmpty(message)) {
            signedStr = "";
            try {
                SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA256");
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(keySpec);
                byte[] digest = mac.doFinal(message.getBytes("UTF-8"));
                StringBuffer hex = new StringBuffer();

                for (int i = 0; i < digest.length; ++i) {
                    // Masking with 255 maps a signed byte to 0 to 255, so -1 becomes ff; single
                    // digits get a leading zero, so 10 becomes 0a, and a 32-byte digest gives 64
                    // characters.
                    String byteHex = Integer.toHexString(255 & digest[i]);
                    if (byteHex.length() == 1) {
                        hex.append('0');
                    }

                    hex.append(byteHex);
                }

                signedStr = hex.toString();
            } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
            }
        }

        return signedStr;
    }
}
