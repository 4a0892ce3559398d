// Stand-in for the platform's servers (host side, not built into the app): sign-in. The data centers, the
// session (user name and password of the accounts, and the TOTP code for an account with two-factor), the
// account's API host, feature flags, atomic permissions, the session's end, and the WebRTC token.
package standin

import java.nio.ByteBuffer
import java.time.Instant
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AuthArea : Area {

    override fun register(router: Router) {
        router.get("api", "/client/v1/customer/endpoints") {
            val (user, password) = header("Authorization")?.takeIf { it.startsWith("Basic ") }
                ?.let { String(Base64.getDecoder().decode(it.removePrefix("Basic "))).split(":", limit = 2) }
                ?.takeIf { it.size == 2 } ?: refuse(401, "UNAUTHORIZED", "Missing credentials")
            state.account(user, password) ?: refuse(401, "UNAUTHORIZED", "Invalid login details")
            state.list("dataCenters")
        }
        router.post("api", "/auth/2/session") {
            val request = bodyObj
            val account = state.account(request.str("username"), request.str("password"))
                ?: throw Reply(401, twoFactorError("UNAUTHORIZED", "Invalid login details"))
            // An account with two-factor has its enrolled devices: the label each was enrolled under and its secret.
            val devices = account.arr("totpDevices").objs()
            if (devices.isNotEmpty()) {
                val code = request.str("totpToken")
                    ?: throw Reply(400, twoFactorError("E400", "Two-factor authentication is required", "Enrol a device"))
                val device = devices.firstOrNull { it.str("label") == request.str("totpLabel") }
                if (device == null || !Totp.accepts(device.str("secret")!!, code)) {
                    throw Reply(401, twoFactorError("UNAUTHORIZED", "Invalid two-factor code"))
                }
            }
            obj("token" to state.openSession(account.str("agentId")!!))
        }
        router.delete("api", "/auth/1/session") {
            val token = token ?: refuse(401, "UNAUTHORIZED")
            if (!state.closeSession(token)) refuse(401, "UNAUTHORIZED", "Invalid or expired session")
            obj()
        }
        router.get("api", "/settings/1/endpoint") {
            val account = state.list("accounts").objs().first { it.str("agentId") == agentId }
            obj("endpointUrl" to "https://${account.str("accountHash")}.${StandIn.API_HOST}", "accountHash" to account.str("accountHash"), "username" to account.str("username"))
        }
        router.post("api", "/feature_flags/1/features/ccaas") {
            agent
            val asked = bodyObj.arr("features").map { it.toString() }
            val enabled = state.data.obj("featureFlags")!!.arr("enabled").map { it.toString() }
            obj("features" to obj("enabled" to asked.filter { it in enabled }, "deleted" to emptyList<String>()))
        }
        router.get("api", "/feature_flags/1/features/deleted/metadata") {
            agent
            obj("featuresMetadata" to emptyList<Any>())
        }
        GraphQl.query("NavigationQuery") {
            obj("me" to obj("permissionsGuids" to (agent["permissionsGuids"] ?: emptyList<String>())))
        }
        router.post("api", "/webrtc/1/token") {
            agent
            val identity = bodyObj.str("identity")!!
            val seconds = bodyObj.long("timeToLive") ?: 43200L
            val expiry = Instant.now().plusSeconds(seconds)
            val name = state.find("agents", identity)?.str("displayName")
            obj("token" to Jwt.of(obj("identity" to identity, "name" to name, "exp" to expiry.epochSecond, "location" to "")), "expirationTime" to expiry.toString())
        }
    }

    /** The account whose user name and password these are. */
    fun State.account(user: String?, password: String?): Obj? =
        list("accounts").objs().firstOrNull { it.str("username") == user && it.str("password") == password }

    private fun twoFactorError(code: String, description: String, action: String = "") =
        obj("errorCode" to code, "description" to description, "action" to action, "violations" to emptyList<Any>())
}

/** RFC 6238 time-based codes (SHA1, 6 digits, 30 s), checked with one step of clock drift either way. */
object Totp {
    fun code(secret: String, step: Long): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(base32(secret), "HmacSHA1")) }
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
        val offset = hash.last().toInt() and 0xf
        val value = (ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff) % 1_000_000
        return value.toString().padStart(6, '0')
    }

    fun accepts(secret: String, code: String): Boolean {
        val step = Instant.now().epochSecond / 30
        return (step - 1..step + 1).any { code(secret, it) == code }
    }

    private fun base32(text: String): ByteArray {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        var buffer = 0
        var bits = 0
        val out = java.io.ByteArrayOutputStream()
        for (char in text.uppercase().trimEnd('=')) {
            buffer = (buffer shl 5) or alphabet.indexOf(char)
            bits += 5
            if (bits >= 8) {
                out.write(buffer shr (bits - 8) and 0xff)
                bits -= 8
            }
        }
        return out.toByteArray()
    }
}

/** A JSON web token with a placeholder signature (the call SDK reads only its payload). */
object Jwt {
    fun of(payload: Obj): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        fun part(value: Obj) = encoder.encodeToString(Json.write(value).toByteArray())
        // With "alg" set to "none", the JWT standard gives an unsecured token an empty third part,
        // but here the third part is the URL-safe Base64 of a fixed text.
        return part(obj("alg" to "none", "typ" to "JWT")) + "." + part(payload) + "." + encoder.encodeToString("stand-in".toByteArray())
    }

    fun payload(token: String): Obj = Json.parse(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).asObj()
}
