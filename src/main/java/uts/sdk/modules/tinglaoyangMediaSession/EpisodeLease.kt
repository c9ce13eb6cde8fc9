/*
 * Holds a short-lived playback grant for one episode and renews it over a PlaybackTransport. The
 * constructor parses the config and checks the first grant with applyGrant, which also turns the
 * server-relative times into elapsedRealtime deadlines. renew sends a request and runs a
 * successful reply through the same checks. An operation counter lets cancel or a newer request
 * silence an older callback, and busy allows only one renewal at a time.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import android.os.SystemClock
import org.json.JSONObject
import java.net.URL

internal class EpisodeLease(
	config: String,
	private val episodeId: String,
	private val transport: PlaybackTransport = PlaybackHttp(),
) {
	private val options = JSONObject(config)
	private val endpoint = URL(options.getString("endpoint"))
	private val token = options.optString("sessionToken")
	private val deviceId = options.optString("deviceId")
	private val environment = options.getJSONObject("grant").getString("environment")
	var grant: JSONObject = options.getJSONObject("grant"); private set
	var expires = 0L; private set
	var renewAt = 0L; private set
	val url: String get() = grant.getString("url")
	val cacheKey: String get() = grant.getString("cacheKey")
	var busy = false; private set
	private var operation = 0; private var cancelRequest: (() -> Unit)? = null

	init {
		require(endpoint.protocol == "https" && endpoint.userInfo == null)
		applyGrant(grant)
	}

	private fun applyGrant(next: JSONObject) {
		require(next.getInt("v") == 1 && next.getString("episodeId") == episodeId)
		require(next.getString("environment") == environment)
		require(Regex("[a-f0-9]{64}").matches(next.getString("sourceVersion")))
		require(Regex("[a-f0-9]{64}").matches(next.getString("cacheKey")))
		val playback = URL(next.getString("url"))
		require(playback.protocol == "https" && playback.userInfo == null)
		val serverTime = next.getLong("serverTime")
		// Times are measured from serverTime, so the device clock does not matter. For example,
		// serverTime 1000, expiresAt 301000 and renewAt 241000 give a ttl of 300000 and a window
		// of 240000, so expires falls 300 s after now and renewAt 240 s after now.
		val ttl = next.getLong("expiresAt") - serverTime
		val window = next.getLong("renewAt") - serverTime
		// Grant lifetime is at most five minutes; renewal must fall within it
		require(ttl in 1..300000 && window in 0..ttl)
		grant = next
		expires = SystemClock.elapsedRealtime() + ttl
		renewAt = SystemClock.elapsedRealtime() + window
	}

	fun renew(done: (Int) -> Unit) {
		// A call made while a renewal is pending is dropped, and its done is never invoked.
		if (busy) return
		busy = true
		val current = ++operation
		val body = JSONObject().put("v", 1).put("episodeId", episodeId).put("deviceId", deviceId)
		cancelRequest = transport.request(endpoint, token, body) { code, data ->
			if (current != operation) return@request
			busy = false
			// Non-200 codes pass through and a 200 without data becomes 503. A reply that fails
			// applyGrant's checks also becomes 503, and the old grant stays in place.
			val result = if (code != 200 || data == null) if (code == 200) 503 else code else try {
				// A renewed grant must keep the same source and cache key, otherwise report a conflict
				if (data.optString("sourceVersion") != grant.optString("sourceVersion") ||
					data.optString("cacheKey") != cacheKey) 409
				else { applyGrant(data); 200 }
			} catch (error: Exception) { 503 }
			done(result)
		}
	}

	/**
	 * Raising operation makes any late reply to the cancelled request return early without calling
	 * done.
	 */
	fun cancel() { operation += 1; busy = false; cancelRequest?.invoke(); cancelRequest = null }
}
