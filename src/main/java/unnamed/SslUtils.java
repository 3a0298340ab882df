/*
 * Builds a TLS SSLContext whose trust manager is the platform default X509 manager. It returns
 * that context's socket factory together with the same manager, so a caller can hand both on.
 */
package unnamed;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory for ApiClient, backed by the platform's default trust store.
 */
public class SslUtils {

    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslConfig getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            SslConfig config = new SslConfig();
            for (TrustManager manager : factory.getTrustManagers()) {
                // If several X509 managers come back, the loop keeps the last one.
                if (manager instanceof X509TrustManager) {
                    config.trustManager = (X509TrustManager) manager;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{config.trustManager}, new SecureRandom());
            config.socketFactory = sslContext.getSocketFactory();
            return config;
        } catch (Exception e) {
            // A lookup or init failure becomes an unchecked IllegalStateException.
            throw new IllegalStateException("No TLS support", e);
        }
    }
}
