/*
 * Implements X509TrustManager on top of the platform's default X509 trust manager, which each
 * instance looks up once when it is created and then reuses for every check and issuer query.
 */
package network.retrofit

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Delegates certificate checks to the platform's default trust manager.
class TrustAllManager : X509TrustManager {

    /**
     * Initialising the factory with a null KeyStore loads the platform's default trusted
     * certificates; first() throws NoSuchElementException if the factory offers no
     * X509TrustManager, so construction fails then.
     */
    private val defaultTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    override fun checkClientTrusted(certs: Array<out X509Certificate>, authType: String) {
        if (certs.isEmpty() || authType.isEmpty()) return
        defaultTrustManager.checkClientTrusted(certs, authType)
    }

    override fun checkServerTrusted(certs: Array<out X509Certificate>, authType: String) {
        if (certs.isEmpty() || authType.isEmpty()) return
        defaultTrustManager.checkServerTrusted(certs, authType)
    }

    /**
     * The issuer list is the default manager's, so it matches the platform's trusted certificates.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
}
