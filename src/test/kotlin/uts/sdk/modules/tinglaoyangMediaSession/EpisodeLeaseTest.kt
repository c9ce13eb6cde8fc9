/*
 * Tests EpisodeLease's grant checks and renewal with a scripted transport, and PlaybackHttp
 * against a local HTTP server. grant() builds a valid grant for ep-1, and each refused case
 * changes one field of it or the endpoint.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.awaitMain
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EpisodeLeaseTest {
	/**
	 * serverTime 1000, renewAt 241000 and expiresAt 301000; the refused cases push one of these
	 * bounds, the URL scheme, the case of the cacheKey, the id or the version out of line.
	 */
	private fun grant() = JSONObject().put("v", 1).put("episodeId", "ep-1").put("environment", "test")
		.put("sourceVersion", "a".repeat(64)).put("cacheKey", "b".repeat(64)).put("url", "https://media.invalid/ep-1.mp3")
		.put("serverTime", 1_000).put("expiresAt", 301_000).put("renewAt", 241_000)

	private fun config(grant: JSONObject, endpoint: String = "https://grants.invalid/renew") =
		JSONObject().put("endpoint", endpoint).put("grant", grant).toString()

	/** Answers each renewal with the next reply, or keeps it unanswered when there is none. */
	private class Replies(vararg replies: Pair<Int, JSONObject?>) : PlaybackTransport {
		val queue = replies.toMutableList()
		var pending: ((Int, JSONObject?) -> Unit)? = null
		override fun request(endpoint: URL, token: String, payload: JSONObject, done: (Int, JSONObject?) -> Unit): () -> Unit {
			// Each request pops the next reply and answers at once; with no replies left, the
			// callback is kept in pending so the test can answer it later, for example after
			// cancel.
			if (queue.isEmpty()) pending = done else queue.removeAt(0).let { done(it.first, it.second) }
			return {}
		}
	}

	@Test
	fun refusesGrantsAndEndpointsThatBreakTheRules() {
		listOf(config(grant().put("expiresAt", 301_001)), config(grant().put("renewAt", 301_001)),
			config(grant().put("url", "http://media.invalid/ep-1.mp3")), config(grant().put("cacheKey", "B".repeat(64))),
			config(grant().put("episodeId", "ep-2")), config(grant().put("v", 2)), config(grant(), "http://grants.invalid/renew"),
		).forEach { assertThrows(it, IllegalArgumentException::class.java) { EpisodeLease(it, "ep-1", Replies()) } }
	}

	@Test
	fun renewalAdoptsAValidGrantAndReportsConflictsAndFailures() {
		val renewed = grant().put("url", "https://media.invalid/ep-1-renewed.mp3")
		// Replies and codes pair up in order: a changed cacheKey gives 409, a 200 without a body
		// gives 503, 401 passes through, an expiresAt equal to serverTime gives 503, and a valid
		// grant gives 200 and becomes lease.url.
		val transport = Replies(200 to grant().put("cacheKey", "c".repeat(64)), 200 to null, 401 to null,
			200 to grant().put("expiresAt", 1_000), 200 to renewed)
		val lease = EpisodeLease(config(grant()), "ep-1", transport)
		val codes = mutableListOf<Int>()
		repeat(5) { lease.renew { codes.add(it) } }
		assertEquals(listOf(409, 503, 401, 503, 200), codes)
		assertEquals("https://media.invalid/ep-1-renewed.mp3", lease.url)
		lease.renew { codes.add(it) }
		lease.renew { codes.add(-1) }
		lease.cancel()
		transport.pending!!(200, renewed)
		// The sixth renew waits on pending. Neither the seventh, made while the sixth is
		// outstanding, nor the late answer after cancel adds a code, so five remain.
		assertEquals(5, codes.size)
	}

	@Test
	fun playbackHttpPassesOnTheEnvelopesDataAndRefusesOtherBodies() {
		val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
		val bodies = mapOf("/ok" to """{"v":1,"code":"OK","data":{"url":"u"}}""", "/bare" to """{"url":"u"}""", "/large" to " ".repeat(40_000))
		var authorization: String? = null
		server.createContext("/") { exchange ->
			authorization = exchange.requestHeaders.getFirst("Authorization")
			val body = bodies[exchange.requestURI.path]?.toByteArray()
			exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
			body?.let { exchange.responseBody.use { out -> out.write(it) } }
			exchange.close()
		}
		server.start()
		try {
			val results = listOf("/ok", "/bare", "/large", "/missing").map { path ->
				var result: Pair<Int, String?>? = null
				// awaitMain idles the looper until the callback has set result; plain http is
				// accepted here.
				PlaybackHttp().request(URL("http://localhost:${server.address.port}$path"), "token", JSONObject()) { code, data -> result = code to data?.toString() }
				awaitMain { result != null }
				result
			}
			// The /ok envelope yields only its data, a bare body and the 40000-byte body give 503,
			// and the unknown path passes its 404 on.
			assertEquals(listOf(200 to """{"url":"u"}""", 503 to null, 503 to null, 404 to null), results)
			// The token travels as a Bearer Authorization header.
			assertEquals("Bearer token", authorization)
		} finally {
			server.stop(0)
		}
	}
}
