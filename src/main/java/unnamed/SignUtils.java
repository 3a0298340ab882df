/*
 * A single static call builds both the plain text and its signature. Each call draws a fresh
 * random number, so two calls with equal arguments give different results.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature for the identity-verification service: HMAC-SHA1 over the key, expiry, time
 * and a random number, followed by that text, Base64-encoded.
 */
public class SignUtils {

    public static String appSign(String apiKey, String secret, long currentTime, long expireTime) {
        // With key k, expiry 200 and time 100, the text reads a=k&b=200&c=100&d= followed by a
        // random number from 0 to 2147483646.
        String raw = "a=" + apiKey + "&b=" + expireTime + "&c=" + currentTime + "&d="
                + new SecureRandom().nextInt(Integer.MAX_VALUE);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(raw.getBytes(StandardCharsets.UTF_8));
            byte[] rawBytes = raw.getBytes(StandardCharsets.UTF_8);
            // The 20-byte SHA-1 digest comes first and the plain text follows it, so the buffer
            // holds 20 plus the text's byte length.
            byte[] signed = new byte[digest.length + rawBytes.length];
            System.arraycopy(digest, 0, signed, 0, digest.length);
            System.arraycopy(rawBytes, 0, signed, digest.length, rawBytes.length);
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, a null secret included, surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
