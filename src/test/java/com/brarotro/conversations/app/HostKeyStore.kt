/*
 * Keeps keys in memory under the provider name AndroidKeyStore, so code that asks for that key
 * store, or for AES key generation through it, gets working objects. The provider maps both
 * service names to its nested classes, which the security framework creates by name. Both classes
 * share the one key map in the companion, so a key made by AesGenerator is found by alias through
 * Store for the rest of the run. install must run before the first lookup, and nothing here clears
 * the map.
 */
package com.brarotro.conversations.app

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's "AndroidKeyStore" (host's part, README): Robolectric has no key store, and the
 * app's encrypted preferences keep their master key there. This one holds the keys in memory for one run:
 * an AES key generated under a KeyGenParameterSpec is stored under the spec's alias.
 */
class HostKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore stand-in") {

    init {
        // The values are class names, so Store and AesGenerator stay nested, not inner, classes
        // with no-argument constructors the framework can call.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is not looked at, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so a held alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only Key objects are taken; raw key bytes and certificate entries are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so deleting while iterating does not disturb it.
         */
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing, so KeyStore.load(null) succeeds and no key outlives the
         * run.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        /**
         * Only an init with a KeyGenParameterSpec is accepted. Any other spec fails the cast in
         * the overload below.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            // Generating before that init throws a NullPointerException.
            val spec = spec!!
            // A spec without a key size reports -1, which becomes 256; a spec with 128 gives a
            // 128-bit key. The key bytes come from the JDK's SunJCE provider.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize.takeIf { it > 0 } ?: 256) }.generateKey()
            // Generating again under the same alias replaces the earlier key.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        private val keys = HashMap<String, Key>()

        /** Puts this key store in place of the device's, as a phone has one before any app starts. */
        fun install() {
            // Removing first leaves a single provider by that name. The new one goes to the end of
            // the preference list, which is enough because lookups name the provider.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(HostKeyStore())
        }
    }
}
