/*
 * Stand-in for the playback grant server that EpisodeLease renews through PlaybackHttp: a small
 * HTTPS endpoint on localhost. Its key is made at start with the JDK's keytool into the file that
 * the JVM's javax.net.ssl.trustStore setting names, so the client trusts it through that setting.
 * It issues grants for the episodes it is given and answers a renewal POST with the envelope
 * {"v":1,"code":"OK","data":{grant}}; an unknown episode gets 404, a request without a bearer
 * token 401.
 */
package grantserver

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** episodes maps an episode id to its environment, sourceVersion, cacheKey and media path (which may end in a media fragment). */
class GrantServer(private val episodes: Map<String, JSONObject>, private val ttlMs: Long, private val renewAfterMs: Long) {
	private val store = File(System.getProperty("javax.net.ssl.trustStore"))
	private val password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray()
	private val server = HttpsServer.create(InetSocketAddress("localhost", 0), 0)
	val address get() = "localhost:${server.address.port}"

	init {
		if (!store.exists()) {
			val keytool = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair",
				"-alias", "grant", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
				"-ext", "SAN=dns:localhost", "-storetype", "PKCS12", "-keystore", store.path, "-storepass", String(password))
				.inheritIO().start()
			check(keytool.waitFor() == 0) { "keytool failed" }
		}
		val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream(store).use { load(it, password) } }
		val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
		server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) })
		server.createContext("/grant") { exchange ->
			val request = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
			val id = request.optString("episodeId")
			val (code, body) = when {
				exchange.requestMethod != "POST" -> 405 to ""
				exchange.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") != true -> 401 to ""
				id !in episodes -> 404 to ""
				else -> 200 to JSONObject().put("v", 1).put("code", "OK").put("data", grant(id)).toString()
			}
			println("grant server: ${exchange.requestMethod} episode=$id device=${request.optString("deviceId")} -> $code")
			val bytes = body.toByteArray()
			exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
			if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
			exchange.close()
		}
		server.start()
	}

	/** A fresh grant: serverTime is now, expiresAt and renewAt follow it by ttlMs and renewAfterMs. */
	fun grant(episodeId: String): JSONObject {
		val episode = episodes.getValue(episodeId)
		val now = System.currentTimeMillis()
		return JSONObject().put("v", 1).put("episodeId", episodeId)
			.put("environment", episode.getString("environment"))
			.put("sourceVersion", episode.getString("sourceVersion"))
			.put("cacheKey", episode.getString("cacheKey"))
			.put("url", "https://$address${episode.getString("path")}")
			.put("serverTime", now).put("expiresAt", now + ttlMs).put("renewAt", now + renewAfterMs)
	}

	fun stop() = server.stop(0)
}
