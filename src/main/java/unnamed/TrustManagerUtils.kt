@file:JvmName("TrustManagerUtils")

package unnamed

import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 提取X509TrustManager
 */
fun findX509TrustManager(trustManagers: Array<TrustManager>): X509TrustManager? {
    for (manager in trustManagers) {
        if (manager is X509TrustManager) {
            return manager
        }
    }
    return null
}

/**
 * 根据证书输入流构建[TrustManager]数组
 */
fun createTrustManagers(vararg certificates: InputStream?): Array<TrustManager>? {
    if (certificates.isEmpty()) {
        return null
    }

    try {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // 初始化空的 KeyStore
        keyStore.load(null)
        // 加载证书
        certificates.forEachIndexed { index, certStream ->
            keyStore.setCertificateEntry(index.toString(), certificateFactory.generateCertificate(certStream))
            // 关闭流
            if (certStream != null) {
                try {
                    certStream.close()
                } catch (e: IOException) {
                    Logger3.logException(e)
                }
            }
        }

        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

        // 初始化信任库
        tmf.init(keyStore)
        return tmf.trustManagers
    } catch (e: Exception) {
        Logger3.logException(e)
    }

    return null
}

/**
 * 获取[KeyManager]
 *
 * @param bksIs BKS转换的输入流
 * @param password BKS文件的密码
 */
fun createKeyManagers(bksIs: InputStream?, password: String?): Array<KeyManager>? {
    if (bksIs == null || password == null) {
        return null
    }

    try {
        val bks = KeyStore.getInstance("BKS")
        bks.load(bksIs, password.toCharArray())
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        // 初始化KeyManagerFactory
        keyManagerFactory.init(bks, password.toCharArray())
        return keyManagerFactory.keyManagers
    } catch (e: Exception) {
        Logger3.logException(e)
    }
    return null
}
