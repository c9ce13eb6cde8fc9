/*
 * Wraps a single ExoPlayer that plays one HTTPS stream URL and mirrors its condition into a state
 * string pushed to one state listener. play creates or reuses the player, the attached listener
 * turns its events into state changes, and stop releases everything and clears the source. Events
 * count only when they come from the player currently held in the field.
 */
package uts.sdk.modules.tinglaoyangLivePlayer

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

object LivePlayerBridge {
  private var player: ExoPlayer? = null
  @Volatile
  private var stateListener: ((String) -> Unit)? = null
  @Volatile
  private var errorListener: ((String) -> Unit)? = null
  @JvmStatic
  var source: String = ""
    private set
  @JvmStatic
  var state: String = "idle"
    private set

  @JvmStatic
  fun setStateListener(listener: ((String) -> Unit)?) {
    stateListener = listener
  }

  @JvmStatic
  fun setErrorListener(listener: ((String) -> Unit)?) {
    errorListener = listener
  }

  @JvmStatic
  fun play(context: Context, url: String) {
    if (!url.startsWith("https://")) throw IllegalArgumentException("live stream must use HTTPS")
    val existing = player
    // The same URL on an existing player only resumes it, so the stream is not rebuilt; a player left
    // idle by an error is prepared again first.
    if (existing != null && source == url) {
      if (existing.playbackState == Player.STATE_IDLE) existing.prepare()
      existing.play()
      return
    }
    // The field is cleared before release, so events from the old player fail the identity checks
    // in its listener.
    player = null
    existing?.release()
    source = url
    updateState("waiting")
    val attributes = AudioAttributes.Builder()
      .setUsage(C.USAGE_MEDIA)
      .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
      .build()
    val exo = ExoPlayer.Builder(context.applicationContext).build()
    exo.setAudioAttributes(attributes, true)
    exo.setHandleAudioBecomingNoisy(true)
    exo.setWakeMode(C.WAKE_MODE_NETWORK)
    exo.addListener(object : Player.Listener {
      override fun onPlaybackStateChanged(playbackState: Int) {
        if (player !== exo) return
        when (playbackState) {
          Player.STATE_BUFFERING -> updateState("waiting")
          // READY only means data is available; with playWhenReady false, as after pause, it
          // reports paused rather than playing.
          Player.STATE_READY -> updateState(if (exo.playWhenReady) "playing" else "paused")
          Player.STATE_ENDED -> updateState("ended")
          // IDLE reads as stopped while a source URL is still recorded, and as idle only once it
          // is empty.
          Player.STATE_IDLE -> updateState(if (source.isEmpty()) "idle" else "stopped")
        }
      }
      override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (player === exo && exo.playbackState == Player.STATE_READY) {
          updateState(if (isPlaying) "playing" else "paused")
        }
      }
      override fun onPlayerError(error: PlaybackException) {
        if (player === exo) {
          updateState("error")
          errorListener?.invoke(error.message ?: "ExoPlayer HLS playback failed")
        }
      }
    })
    exo.setMediaItem(MediaItem.fromUri(url))
    exo.prepare()
    exo.play()
    // Until this assignment the identity checks treat exo as foreign, so any event it raises
    // earlier is ignored.
    player = exo
  }

  @JvmStatic
  fun resume() {
    player?.play()
  }

  @JvmStatic
  fun pause() {
    player?.pause()
    // The paused state is reported even when no player exists.
    updateState("paused")
  }

  @JvmStatic
  fun stop() {
    player?.stop()
    player?.release()
    player = null
    source = ""
    updateState("stopped")
  }

  @JvmStatic
  fun isPlaying(): Boolean = player?.isPlaying == true

  /**
   * The field is set before the listener runs, so a listener reading state sees the new value.
   */
  private fun updateState(next: String) {
    state = next
    stateListener?.invoke(next)
  }
}
