/*
 * Reads the certificate chain stored for a device key from the system key store, using the Base64
 * form of the key id as the alias. It returns the chain as a list of X509 certificates. Key store,
 * IO, algorithm and certificate exceptions become GenericError results, and no other exception
 * type is caught here.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toGenericError
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

internal class SafetixDeviceCertificateChainGenerator(
    private val keyStoreProvider: SafetixSystemKeyStoreProvider
) {
    operator fun invoke(deviceKeyId: ByteArray): BaseResult<List<X509Certificate>, DeviceBindingError> {

        return try {
            keyStoreProvider.getKeyStore().let {
                it.load(null)
                // Entries that are not X509Certificate are dropped, so the list can be shorter
                // than the stored chain; the remaining certificates keep their order.
                it.getCertificateChain(deviceKeyId.toBase64()).mapNotNull { certificate ->
                    certificate as? X509Certificate
                }.toSuccessResult()
            }
        } catch (ex: KeyStoreException) {
            ex.toGenericError()
        } catch (ex: IOException) {
            ex.toGenericError()
        } catch (ex: NoSuchAlgorithmException) {
            ex.toGenericError()
        } catch (ex: CertificateException) {
            ex.toGenericError()
        }
    }
}
