/*
 * Stand-in for androidx.media3.common (Media3 is served by no registry here): the constants, media
 * item, audio attributes, playback parameters, error and player types that the modules use. It
 * decodes nothing; see ExoPlayer.kt for the stand-in player.
 */
package androidx.media3.common

object C {
	const val TIME_UNSET = Long.MIN_VALUE + 1
	const val USAGE_MEDIA = 1
	const val AUDIO_CONTENT_TYPE_SPEECH = 1
	const val AUDIO_CONTENT_TYPE_MUSIC = 2
	const val WAKE_MODE_NETWORK = 2
}

class AudioAttributes private constructor(val usage: Int, val contentType: Int) {
	class Builder {
		private var usage = C.USAGE_MEDIA
		private var contentType = 0

		fun setUsage(usage: Int) = apply { this.usage = usage }

		fun setContentType(contentType: Int) = apply { this.contentType = contentType }

		fun build() = AudioAttributes(usage, contentType)
	}
}

/**
 * In Media3 the URI and custom cache key sit in MediaItem.localConfiguration; this stub holds them
 * as direct fields.
 */
class MediaItem private constructor(val uri: String, val customCacheKey: String?) {
	class Builder {
		private var uri = ""
		private var customCacheKey: String? = null

		fun setUri(uri: String) = apply { this.uri = uri }

		fun setCustomCacheKey(customCacheKey: String?) = apply { this.customCacheKey = customCacheKey }

		fun build() = MediaItem(uri, customCacheKey)
	}

	companion object {
		@JvmStatic
		fun fromUri(uri: String) = Builder().setUri(uri).build()
	}
}

/**
 * Media3's PlaybackParameters also carries a pitch; this stub holds only the speed.
 */
class PlaybackParameters(val speed: Float)

class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause) {
	companion object {
		const val ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001
	}
}

interface Player {
	interface Listener {
		fun onPlaybackStateChanged(playbackState: Int) {}

		fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

		fun onIsPlayingChanged(isPlaying: Boolean) {}

		fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

		fun onPlayerError(error: PlaybackException) {}
	}

	companion object {
		const val STATE_IDLE = 1
		const val STATE_BUFFERING = 2
		const val STATE_READY = 3
		const val STATE_ENDED = 4
		const val PLAYBACK_SUPPRESSION_REASON_NONE = 0
		const val PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1
	}
}
