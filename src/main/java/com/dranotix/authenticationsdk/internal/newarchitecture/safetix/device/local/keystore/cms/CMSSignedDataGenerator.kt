/*
 * Wraps a byte array in a CMS SignedData structure with BouncyCastle, signed by the given private
 * key under the algorithm's JCA signature name, and returns its encoded bytes. The certificate
 * chain is embedded in the output as well. Any exception thrown during building or signing is
 * returned as a generic error instead of being thrown.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.cms

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toGenericError
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.signature.SignatureAlgorithm
import java.security.PrivateKey
import java.security.cert.X509Certificate
import org.bouncycastle.cert.jcajce.JcaCertStore
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder

internal class CMSSignedDataGenerator {

    fun sign(
        data: ByteArray,
        privateKey: PrivateKey,
        signatureAlgorithm: SignatureAlgorithm,
        certificateChain: List<X509Certificate>,
    ): BaseResult<ByteArray, DeviceBindingError> {
        return try {
            val signedData = CMSProcessableByteArray(data)
            // The first certificate of the chain names the signer, so it must belong to
            // privateKey; an empty chain throws IndexOutOfBoundsException, which the catch turns
            // into a generic error.
            val signerInfoGen = JcaSignerInfoGeneratorBuilder(
                JcaDigestCalculatorProviderBuilder().build(),
            ).build(
                JcaContentSignerBuilder(signatureAlgorithm.algorithmName).build(privateKey),
                JcaX509CertificateHolder(certificateChain[0]),
            )
            val generator = org.bouncycastle.cms.CMSSignedDataGenerator().apply {
                addSignerInfoGenerator(signerInfoGen)
                // The whole chain is embedded, including the signer's own certificate at index 0.
                addCertificates(JcaCertStore(certificateChain))
            }
            // Passing true encapsulates the content, so the result carries the signed data itself
            // rather than being a detached signature.
            val signed = generator.generate(signedData, true)
            signed.encoded.toSuccessResult()
        } catch (e: Exception) {
            e.toGenericError()
        }
    }
}
