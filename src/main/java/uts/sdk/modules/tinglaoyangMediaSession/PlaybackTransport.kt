/*
 * Sends one renewal request; the returned function cancels it.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import org.json.JSONObject
import java.net.URL

internal interface PlaybackTransport {
	fun request(endpoint: URL, token: String, payload: JSONObject, done: (Int, JSONObject?) -> Unit): () -> Unit
}
