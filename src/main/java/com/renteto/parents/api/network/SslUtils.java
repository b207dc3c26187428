/*
 * Builds an OkHttpClient whose TLS trust comes from one X.509 certificate read from the app's
 * assets, chosen by a numeric id and the current ApiConfig.environment name. createHttpClient
 * drives the chain from the top down: the asset stream is parsed into a certificate and placed
 * alone in an in-memory PKCS12 keystore. The platform's default TrustManagerFactory turns that
 * keystore into trust managers, and those initialize a TLS SSLContext whose socket factory the
 * client uses. ApiInitializer.appContext must be set before any client is built.
 */
package com.renteto.parents.api.network;

import android.content.Context;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ApiInitializer;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SslUtils {
    /**
     * 信任所有证书
     */
    private static TrustManager trustManager = new X509TrustManager() {
        X509Certificate[] trustedChain;

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (trustedChain == null) {
                trustedChain = chain;
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            if (trustedChain == null) {
                trustedChain = chain;
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };

    /**
     * Hostname checks are handed to the default HttpsURLConnection verifier, so a server must both
     * chain to the asset certificate and match its hostname under the default rules. Exceptions
     * from loading the certificate or setting up the keystore reach the caller.
     */
    public static OkHttpClient createHttpClient(int certificateRawId) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(createSslSocketFactory(certificateRawId));
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        return builder.build();
    }


    private static SSLSocketFactory createSslSocketFactory(int certificateRawId) throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are passed, so the client presents no certificate of its own; a null
        // random source lets the provider use its default.
        sslContext.init(null, createTrustManagers(certificateRawId), null);
        return sslContext.getSocketFactory();
    }


    private static TrustManager[] createTrustManagers(int certificateRawId) throws Exception {
        TrustManagerFactory trustManagerFactory
                = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

        KeyStore keyStore = createKeyStore(certificateRawId);

        // Because the factory is built from the one-entry keystore, its trust managers accept only
        // server chains that lead to that certificate, in place of the system's trusted roots.
        trustManagerFactory.init(keyStore);

        return trustManagerFactory.getTrustManagers();
    }

    private static KeyStore createKeyStore(int certificateRawId) throws Exception {
        Certificate certificate;
        // try-with-resources closes the asset stream once the certificate is parsed, even if
        // parsing throws.
        try (InputStream certificateStream = openCertificateStream(certificateRawId)) {
            certificate = loadCertificate(certificateStream);
        }

        // The keystore comes from the provider registered as BC, and getInstance throws if that
        // provider is absent; load(null, null) creates it empty in memory before the single entry
        // is added under the alias trust.
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("trust", certificate);
        return keyStore;
    }


    private static Certificate loadCertificate(InputStream inputStream) throws Exception {
        Certificate certificate =
                CertificateFactory.getInstance("X.509")
                        .generateCertificate(inputStream);
        return certificate;
    }


    /**
     * Maps the id to an asset named after the lowercased environment enum constant: for a constant
     * TEST, id 1 and any unknown id open test.crt, while id 2 opens the same name with a fixed
     * prefix. If opening throws IOException, the stack trace is printed and null is returned.
     */
    private static InputStream openCertificateStream(int certificateRawId) {
        Context context = ApiInitializer.appContext;
        InputStream inputStream = null;
        try {
            switch (certificateRawId) {
                case 1:
                    inputStream = context.getAssets().open(ApiConfig.environment.name().toLowerCase() + ".crt");
                    break;
                case 2:
                    inputStream = context.getAssets().open("xiaohe_" + ApiConfig.environment.name().toLowerCase() + ".crt");
                    break;
                default:
                    inputStream = context.getAssets().open(ApiConfig.environment.name().toLowerCase() + ".crt");
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

}
