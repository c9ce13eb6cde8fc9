/*
 * Sends lease renewal requests as JSON POSTs on a shared thread pool and delivers the result on
 * the main thread. Each request returns a cancel function that shares a flag and the open
 * connection with the worker, so cancelling can abort a blocked read and suppress the callback.
 * Every failure, including an oversized or malformed reply, is reported as 503 with no data.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Fails with IllegalArgumentException as soon as the total would pass limit. With a limit of
 * 32768, a 40000-byte body fails on the read that crosses 32768 and is never fully buffered.
 */
private fun InputStream.readBytesLimited(limit: Int): ByteArray {
	val output = ByteArrayOutputStream()
	val buffer = ByteArray(4096)
	while (true) {
		val count = read(buffer)
		if (count < 0) return output.toByteArray()
		require(output.size() + count <= limit)
		output.write(buffer, 0, count)
	}
}

internal class PlaybackHttp : PlaybackTransport {
	override fun request(endpoint: URL, token: String, payload: JSONObject,
		done: (Int, JSONObject?) -> Unit): () -> Unit {
		val cancelled = AtomicBoolean(false)
		val connection = AtomicReference<HttpURLConnection?>()
		val task = worker.submit {
			var code = 503
			var data: JSONObject? = null
			try {
				if (cancelled.get()) return@submit
				val open = endpoint.openConnection() as HttpURLConnection
				connection.set(open)
				// Checked again after opening, because cancel may have run before the connection
				// was published, when it had nothing to disconnect.
				if (cancelled.get()) throw InterruptedIOException()
				// Redirects are not followed, so a 3xx is reported as its own code with null data.
				open.instanceFollowRedirects = false
				open.requestMethod = "POST"
				open.connectTimeout = 8000
				open.readTimeout = 8000
				open.doOutput = true
				open.setRequestProperty("Content-Type", "application/json")
				if (token.isNotBlank()) open.setRequestProperty("Authorization", "Bearer $token")
				open.outputStream.use { it.write(payload.toString().toByteArray()) }
				code = open.responseCode
				if (code == HttpURLConnection.HTTP_OK) {
					val bytes = open.inputStream.use { it.readBytesLimited(32768) }
					val root = JSONObject(String(bytes, Charsets.UTF_8))
					// The body must be an envelope {"v":1,"code":"OK","data":{...}}, and only the
					// inner data object is passed back.
					require(root.getInt("v") == 1 && root.getString("code") == "OK")
					data = root.getJSONObject("data")
				}
			} catch (_: Exception) { code = 503; data = null } finally {
				connection.getAndSet(null)?.disconnect()
			}
			val result = code; val body = data
			// Checked again on the main thread, because cancel can arrive after the post.
			Handler(Looper.getMainLooper()).post { if (!cancelled.get()) done(result, body) }
		}
		return { cancelled.set(true); connection.get()?.disconnect(); task.cancel(true) }
	}

	companion object {
		private val worker = Executors.newCachedThreadPool()
	}
}
