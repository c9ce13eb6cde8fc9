/*
 * Stand-in for androidx.media3.exoplayer (Media3 is served by no registry here): a plain player
 * that decodes nothing. prepare opens the source by connecting to the URI's host and port on a
 * background thread, then turns ready, or reports PlaybackException when that fails. While playing,
 * its position advances with elapsedRealtime at the set speed, and it ends at the duration named by
 * a media fragment such as "#t=,1800" (seconds), otherwise the duration is unknown. Listener
 * callbacks are posted to the main looper in Media3's order.
 */
package androidx.media3.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.math.ceil

class ExoPlayer private constructor() : Player {
	class Builder(context: Context) {
		fun setLoadControl(loadControl: DefaultLoadControl) = this

		fun setMediaSourceFactory(mediaSourceFactory: DefaultMediaSourceFactory) = this

		fun build() = ExoPlayer()
	}

	private val main = Handler(Looper.getMainLooper())
	private val listeners = mutableListOf<Player.Listener>()
	private var item: MediaItem? = null
	private var load = 0
	private var positionMs = 0L
	private var anchorAt = 0L
	var playbackState = Player.STATE_IDLE; private set
	var playWhenReady = false; private set
	var duration = C.TIME_UNSET; private set
	var playbackParameters = PlaybackParameters(1f); private set
	val isPlaying get() = playWhenReady && playbackState == Player.STATE_READY
	val currentPosition: Long get() {
		if (!isPlaying) return positionMs
		val moved = positionMs + ((SystemClock.elapsedRealtime() - anchorAt) * playbackParameters.speed).toLong()
		return if (duration == C.TIME_UNSET) moved else minOf(moved, duration)
	}
	private val end = Runnable { if (isPlaying && currentPosition >= duration) change { positionMs = duration; playbackState = Player.STATE_ENDED } }

	fun addListener(listener: Player.Listener) { listeners.add(listener) }

	// Audio focus, noisy-audio handling and wake locks belong to a device, which this stand-in has not.
	fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {}

	fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) {}

	fun setWakeMode(wakeMode: Int) {}

	fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long = 0) {
		item = mediaItem
		val fragment = Regex("(?:^|&)t=(?:npt:)?[\\d.]*,([\\d.]+)").find(Uri.parse(mediaItem.uri).fragment ?: "")
		change {
			duration = fragment?.let { (it.groupValues[1].toDouble() * 1000).toLong() } ?: C.TIME_UNSET
			positionMs = startPositionMs
			if (playbackState != Player.STATE_IDLE) reload()
		}
	}

	fun prepare() { if (playbackState == Player.STATE_IDLE && item != null) change { reload() } }

	fun play() = change { playWhenReady = true }

	fun pause() = change { playWhenReady = false }

	fun seekTo(positionMs: Long) = change {
		this.positionMs = if (duration == C.TIME_UNSET) positionMs.coerceAtLeast(0) else positionMs.coerceIn(0, duration)
		if (playbackState == Player.STATE_ENDED) reload()
	}

	fun setPlaybackSpeed(speed: Float) = change { playbackParameters = PlaybackParameters(speed) }

	fun stop() = change { load++; playbackState = Player.STATE_IDLE }

	fun release() { load++; listeners.clear(); main.removeCallbacks(end) }

	/** Opens the item's source in the background; only the latest open may change the state. */
	private fun reload() {
		playbackState = Player.STATE_BUFFERING
		val current = ++load
		val uri = Uri.parse(item!!.uri)
		Thread {
			val error = try {
				Socket().use { it.connect(InetSocketAddress(uri.host, if (uri.port > 0) uri.port else if (uri.scheme == "http") 80 else 443), 5000) }
				null
			} catch (e: IOException) {
				PlaybackException("Source error: ${e.message}", e, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED)
			}
			main.post { if (current == load) change(error) { playbackState = if (error == null) Player.STATE_READY else Player.STATE_IDLE } }
		}.start()
	}

	/** Applies a change at the current position and posts the callbacks for what it changed. */
	private fun change(error: PlaybackException? = null, block: () -> Unit) {
		val state = playbackState; val wanted = playWhenReady; val playing = isPlaying
		positionMs = currentPosition; anchorAt = SystemClock.elapsedRealtime()
		block()
		val targets = listeners.toList(); val now = playbackState; val nowWanted = playWhenReady; val nowPlaying = isPlaying
		main.post {
			for (listener in targets) {
				if (error != null) listener.onPlayerError(error)
				if (state != now) listener.onPlaybackStateChanged(now)
				if (wanted != nowWanted) listener.onPlayWhenReadyChanged(nowWanted, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
				if (playing != nowPlaying) listener.onIsPlayingChanged(nowPlaying)
			}
		}
		main.removeCallbacks(end)
		if (nowPlaying && duration != C.TIME_UNSET) main.postDelayed(end, ceil((duration - positionMs) / playbackParameters.speed.toDouble()).toLong().coerceAtLeast(0))
	}
}

class DefaultLoadControl private constructor() {
	class Builder {
		fun setBufferDurationsMs(minBufferMs: Int, maxBufferMs: Int, bufferForPlaybackMs: Int, bufferForPlaybackAfterRebufferMs: Int) = this

		fun setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds: Boolean) = this

		fun build() = DefaultLoadControl()
	}
}
