// Stand-in for the platform's servers (host side, not built into the app): one HTTPS server on this machine's
// port 443 that answers for the platform's host names (stubs/server/hosts points them at 127.0.0.1 through the
// JVM's jdk.net.hosts.file), with a certificate from its own CA, which it makes the JVM trust, as a device
// trusts its CAs. Requests go to the service areas, which compute their answers from the in-memory state.
package standin

import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class StandIn private constructor(val state: State) : Closeable {

    private val server = MockWebServer()
    val router = Router()

    /** Every request answered so far, as "METHOD host/path -> status". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    init {
        AREAS.forEach { it.register(router) }
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.useHttps(serverCertificates().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = router.dispatch(request, state).also {
                val line = "${request.method} ${request.getHeader("Host")}${request.path} -> ${it.status.substringAfter(' ')}"
                requests += line
                if (System.getProperty("standin.verbose") != null) println("stand-in: $line")
            }
        }
    }

    override fun close() {
        server.shutdown()
    }

    companion object {
        const val API_HOST = "api.brarotro.com"
        const val PORTAL_HOST = "portal.brarotro.com"
        const val PORT = 443

        /** The service areas; each registers its routes. */
        val AREAS: List<Area> = listOf(
            AuthArea, AgentArea, GraphQl,
            MessagesArea,
            ConversationsArea,
            QueuesArea,
            HandlingArea,
            CustomerCardArea,
            ContextCardsArea,
            PushArea,
            PortalChatPage,
            LocationArea,
            TemplatesArea,
            MacrosArea,
            CallLinkArea,
            CreateArea,
            SignallingArea,
            VoiceArea,
            SocialArea,
            EmailArea,
        )

        val DEFAULT_DATA = File("stubs/server/standin-data.json")
        private val HOSTS = File("stubs/server/hosts")
        private const val RUNNING = "standin.server"
        private const val CA = "standin.ca"

        /** The running stand-in of this JVM's latest [start]. */
        var current: StandIn? = null
            private set

        /**
         * Starts the stand-in on 127.0.0.1:443 with a fresh state from [data], after closing one that runs already
         * (also one started from another of Robolectric's class loaders: it is kept as a java.io.Closeable).
         */
        fun start(data: File = DEFAULT_DATA): StandIn {
            (System.getProperties()[RUNNING] as Closeable?)?.close()
            trustCa()
            val standIn = StandIn(State(data))
            standIn.server.start(InetAddress.getByName("127.0.0.1"), PORT)
            System.getProperties()[RUNNING] = standIn
            current = standIn
            return standIn
        }

        /** The host names that the hosts file points at this machine. */
        private fun hostNames(): List<String> = HOSTS.readLines().map { it.substringBefore('#').trim() }
            .filter { it.isNotEmpty() }.flatMap { it.split(Regex("\\s+")).drop(1) }.distinct()

        /** The CA of this JVM (kept in a system property, so that every class loader signs with the same one). */
        private fun ca(): HeldCertificate {
            System.getProperty(CA)?.let { return HeldCertificate.decode(it) }
            val ca = HeldCertificate.Builder().certificateAuthority(0).commonName("Stand-in CA").build()
            System.setProperty(CA, ca.certificatePem() + ca.privateKeyPkcs8Pem())
            return ca
        }

        private fun serverCertificates(): HandshakeCertificates {
            val ca = ca()
            val certificate = HeldCertificate.Builder().commonName(API_HOST).signedBy(ca)
                .apply { hostNames().forEach { addSubjectAlternativeName(it) } }.build()
            return HandshakeCertificates.Builder().heldCertificate(certificate, ca.certificate).build()
        }

        /** Makes the JVM's default trust store hold the stand-in's CA (read when the first TLS connection starts). */
        private fun trustCa() {
            if (System.getProperty("javax.net.ssl.trustStore")?.contains("standin-trust") == true) return
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            store.setCertificateEntry("standin-ca", ca().certificate)
            val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { store.store(it, "standin".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "standin")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            // The JVM's default TLS context (SSLSocketFactory.getDefault(), which the call SDK's websocket client
            // takes) trusts it too: the first security provider, Robolectric's Conscrypt, keeps roots of its own.
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
            SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) })
        }
    }
}
