/*
 * JSON-backed form of MediaSessionOptions with the same fields; every field except playing is
 * lateinit and throws if read before it is assigned.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import io.dcloud.uts.UTSJSONObject

open class MediaSessionOptionsJSONObject : UTSJSONObject() {
	open lateinit var mode: String

	open lateinit var title: String

	open lateinit var artist: String

	open lateinit var album: String

	open lateinit var cover: String

	open var playing: Boolean = false

	open lateinit var position: Number

	open lateinit var duration: Number
}
