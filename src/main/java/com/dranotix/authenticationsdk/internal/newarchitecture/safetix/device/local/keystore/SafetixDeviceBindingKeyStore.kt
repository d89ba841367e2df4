/*
 * Creates a device key and signs with it, returning every outcome as a BaseResult. createDeviceKey
 * draws a random id and has the key pair generator create keys under it. It then reads back the
 * certificate chain for that id and wraps the integrity token in CMS signed data using the new
 * private key. sign and doesPrivateKeyExist both go through getPrivateKey, which looks the key up
 * in the system key store under the Base64 form of the id. The certificate chain generator uses
 * that same alias. Error results from collaborators are passed on unchanged.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toGenericError
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.isSuccess
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.DbKeyStoreSignature
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceBindingLocalDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.cms.CMSSignedDataGenerator
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.signature.SignatureAlgorithm
import com.dranotix.authenticationsdk.internal.newarchitecture.util.fromUUID
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.SignatureException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.util.UUID

internal class SafetixDeviceBindingKeyStore(
    private val cmsSignedDataGenerator: CMSSignedDataGenerator,
    private val keyPairGenerator: SafetixDeviceKeyPairGenerator,
    private val certificateChainGenerator: SafetixDeviceCertificateChainGenerator,
    private val keyStoreProvider: SafetixSystemKeyStoreProvider
) : SafetixDeviceBindingLocalDataSource {

    /**
     * Returns the stored key description together with the CMS-encoded integrity token, or the
     * first error met on the way.
     */
    override fun createDeviceKey(
        challenge: ByteArray,
        signatureAlgorithm: SignatureAlgorithm,
        integrityToken: String
    ): BaseResult<Pair<DbDeviceKey, ByteArray>, DeviceBindingError> {

        return try {
            // Each call uses a fresh random UUID, turned into bytes by fromUUID; the same bytes
            // name the key store alias and go into the returned DbDeviceKey.
            val deviceKeyId = UUID.randomUUID().fromUUID()
            // Key generation comes first because the chain lookup below reads the key store under
            // this id; the chain is fetched even when no key pair comes back.
            keyPairGenerator(deviceKeyId, challenge, signatureAlgorithm).let { keyPair ->
                when (val certificateChainResult = certificateChainGenerator(deviceKeyId)) {

                    is BaseResult.Success -> {
                        // If the key pair or its private key is null, signing is skipped and the
                        // result is a GenericError with no cause.
                        certificateChainResult.value.let { certificateChain ->

                            keyPair?.private?.let { privateKey ->

                                integrityToken.toByteArray().let { data ->

                                    when (val cmsSignedDataResult = cmsSignedDataGenerator.sign(
                                        data = data,
                                        privateKey = privateKey,
                                        signatureAlgorithm = signatureAlgorithm,
                                        certificateChain = certificateChain
                                    )) {
                                        is BaseResult.Success -> {

                                            // Only a successful CMS signing reaches this point;
                                            // the pair holds the id and algorithm needed for later
                                            // sign calls, plus the encoded signed data.
                                            Pair(
                                                DbDeviceKey(deviceKeyId, signatureAlgorithm),
                                                cmsSignedDataResult.value
                                            ).toSuccessResult()
                                        }
                                        is BaseResult.SpecificError -> cmsSignedDataResult
                                        is BaseResult.GenericError -> cmsSignedDataResult
                                        is BaseResult.NetworkError -> cmsSignedDataResult
                                    }
                                }

                            // No key pair or private key was produced
                            } ?: BaseResult.GenericError()
                        }
                    }

                    is BaseResult.SpecificError -> certificateChainResult
                    is BaseResult.GenericError -> certificateChainResult
                    is BaseResult.NetworkError -> certificateChainResult
                }
            }
        } catch (ex: Exception) {
            // Catches every Exception, including ones thrown by the key pair generator or the CMS
            // code, and turns it into a GenericError.
            ex.toGenericError()
        }
    }

    /**
     * Returns true only when the lookup succeeds and finds an entry; a key store error yields
     * false, just like a missing key.
     */
    override fun doesPrivateKeyExist(deviceKeyId: ByteArray): Boolean =

        getPrivateKey(deviceKeyId).let { privateKeyResult ->

            (privateKeyResult as? BaseResult.Success)?.value != null
        }

    /**
     * Produces a plain signature over data with the algorithm stored in the key, not a CMS
     * structure.
     */
    override fun sign(
        key: DbDeviceKey,
        data: ByteArray
    ): BaseResult<DbKeyStoreSignature, DeviceBindingError> {
        return try {
            getPrivateKey(key.deviceKeyId).let { privateKeyResult ->
                when (privateKeyResult) {
                    is BaseResult.Success -> {

                        // A Success carrying null means no entry exists under the alias. require
                        // then throws IllegalArgumentException, which the catch clauses below do
                        // not turn into a result.
                        require(privateKeyResult.value != null)

                        // algorithmName must be a name the platform Signature providers know;
                        // otherwise NoSuchAlgorithmException is turned into a GenericError.
                        Signature.getInstance(key.signatureAlgorithm.algorithmName).run {
                            initSign(privateKeyResult.value)
                            update(data)
                            // The result keeps the signature together with the exact input bytes
                            // and the key that produced it.
                            sign().let { signature ->
                                BaseResult.Success(DbKeyStoreSignature(signature, data, key))
                            }
                        }
                    }
                    is BaseResult.SpecificError -> privateKeyResult
                    is BaseResult.GenericError -> privateKeyResult
                    is BaseResult.NetworkError -> privateKeyResult
                }
            }
        } catch (ex: NoSuchAlgorithmException) {
            ex.toGenericError()
        } catch (ex: InvalidKeyException) {
            ex.toGenericError()
        } catch (ex: SignatureException) {
            ex.toGenericError()
        }
    }

    /**
     * Succeeds with null when nothing is stored under the alias. An entry that is not a private
     * key entry causes a ClassCastException, which is caught below like the key store exceptions.
     */
    private fun getPrivateKey(deviceKeyId: ByteArray): BaseResult<PrivateKey?, DeviceBindingError> {
        return try {
            // load(null) initialises the key store before any read, and the entry is requested
            // without a protection parameter.
            keyStoreProvider.getKeyStore().let { keyStore ->
                keyStore.load(null)
                (keyStore.getEntry(deviceKeyId.toBase64(), null) as KeyStore.PrivateKeyEntry?)
                    ?.privateKey
                    .toSuccessResult()
            }
        } catch (ex: IOException) {
            ex.toGenericError()
        } catch (ex: NoSuchAlgorithmException) {
            ex.toGenericError()
        } catch (ex: CertificateException) {
            ex.toGenericError()
        } catch (ex: UnrecoverableEntryException) {
            ex.toGenericError()
        } catch (ex: KeyStoreException) {
            ex.toGenericError()
        } catch (ex: ClassCastException) {
            ex.toGenericError()
        }
    }
}
