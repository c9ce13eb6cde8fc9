/*
 * Typed, non-null options matching the parameters of MediaSessionBridge.start, where position and
 * duration are in seconds and playing defaults to false.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MediaSessionOptions(
	@JsonNotNull
	open var mode: String,
	@JsonNotNull
	open var title: String,
	@JsonNotNull
	open var artist: String,
	@JsonNotNull
	open var album: String,
	@JsonNotNull
	open var cover: String,
	@JsonNotNull
	open var playing: Boolean = false,
	@JsonNotNull
	open var position: Number,
	@JsonNotNull
	open var duration: Number
) : UTSObject()
