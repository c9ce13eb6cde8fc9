/*
 * Plays one episode through an ExoPlayer and reports its state through publish and a shared
 * listener. A tick posted every second on the main looper tracks progress, saves a checkpoint and
 * spots stalls. Player callbacks and the tick both feed retry, which schedules retryAction with
 * growing delays inside a 60-second recovery window before giving up through fail. For signed
 * sources an EpisodeLease supplies the URL and cache key and is renewed before it expires. load
 * must run first, because command does nothing without a player.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import java.security.MessageDigest

/**
 * publish receives the state name, the position in milliseconds and the duration in milliseconds.
 */
class EpisodePlayerNative(private val context: Context, private val publish: (String, Long, Long) -> Unit) {
    /**
     * Every runnable runs on the main looper, so the fields need no locking; releasePlayer clears
     * all callbacks from this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val prefs = context.getSharedPreferences("tinglaoyang_episode_checkpoint", Context.MODE_PRIVATE)
    private var player: ExoPlayer? = null
    private var lease: EpisodeLease? = null
    private var source = ""; private var episodeId = ""; private var revision = 0; private var playbackUrl = ""
    private var wanted = false; private var suppressed = false; private var retryPending = false; private var needsPrepare = false
    /**
     * progressAt and progressPosition record the last time the position moved forward by more than
     * 100 ms, and stalls are measured from there. attempt indexes delays.
     */
    private var lastPosition = 0L; private var expectedDuration = 0L; private var streamCacheKey: String? = null; private var attempt = 0; private var progressAt = SystemClock.elapsedRealtime(); private var progressPosition = 0L
    /**
     * A recoverySince of zero means no recovery window is open. stopAt is wall-clock time from
     * currentTimeMillis, while the other times use elapsedRealtime.
     */
    private var state = "idle"; private var stableSince = 0L; private var recoverySince = 0L; private var nextLeaseAttempt = 0L; private var resumeAfterLease = false; private var awaitingAuthorization = false; private var stopAt = 0L
    private val delays = longArrayOf(500, 3_000, 5_000, 10_000, 15_000, 20_000); private val recoveryWindowMs = 60_000L
    /**
     * Conditions are checked again because they may change during the delay. With a lease, the
     * restart goes through renewal instead of reusing a URL that may be stale.
     */
    private val retryAction = Runnable {
        retryPending = false
        if (player == null) return@Runnable
        if (!wanted || suppressed) return@Runnable
        if (recoverySince > 0 && SystemClock.elapsedRealtime() - recoverySince >= recoveryWindowMs) return@Runnable fail(0)
        needsPrepare = false
        if (lease != null) return@Runnable requestLease(true)
        restartAtCheckpoint()
    }
    private val tick = object : Runnable {
        override fun run() {
            // expectedDuration only grows, so a longer duration reported by the player replaces
            // the hint given to load.
            val current = player ?: return; val now = SystemClock.elapsedRealtime(); val position = current.currentPosition.coerceAtLeast(0L); lastPosition = position; if (duration() > 0) expectedDuration = maxOf(expectedDuration, duration())
            if (stopAt > 0 && System.currentTimeMillis() >= stopAt) { stopAt = 0; command("pause", 0.0) }
            // Real progress closes the recovery window. A pending retry is dropped only if audio
            // is actually playing. After 15 s of stable play, attempt resets, so the next failure
            // starts again at 500 ms.
            if (position > progressPosition + 100) { progressAt = now; progressPosition = position; recoverySince = 0; if (retryPending && current.isPlaying) { retryPending = false; handler.removeCallbacks(retryAction) }; if (stableSince > 0 && now - stableSince >= 15_000) attempt = 0 }
            // Eight seconds without progress while playback is wanted counts as a stall and is
            // retried with code 0.
            if (wanted && !suppressed && !retryPending && now - progressAt >= 8_000) retry(0)
            if (wanted && recoverySince > 0 && now - recoverySince >= recoveryWindowMs) fail(0)
            val active = lease
            // An expired signed source is dropped while paused so the next play re-authorizes
            if (!wanted && active != null && now >= active.expires && !needsPrepare) { current.stop(); needsPrepare = true }
            if (wanted && active != null) {
                // Before expiry, renewal is requested once renewAt has passed, throttled by
                // nextLeaseAttempt to one request every 5 s.
                if (now >= active.expires) {
                    // If a renewal is already in flight at expiry, the player stops and waits for
                    // it; otherwise expiry fails with 401.
                    if (!awaitingAuthorization && active.busy) {
                        awaitingAuthorization = true; resumeAfterLease = true; current.stop(); needsPrepare = true; transition("waiting", "Waiting")
                    } else if (!awaitingAuthorization) fail(401)
                } else if (!suppressed && now >= active.renewAt && now >= nextLeaseAttempt) requestLease(false)
            }
            // Saving every second lets a later session resume near the last position; the runnable
            // then reschedules itself.
            checkpoint(); emit("TimeUpdate"); handler.postDelayed(this, 1_000)
        }
    }
    /**
     * position is in ms, rate is clamped to 0.5–3, and token is echoed as revision in every event.
     */
    fun load(url: String, position: Long, rate: Float, token: Int, id: String = "", playback: String = "{}") {
        releasePlayer(); source = url; episodeId = id; revision = token; wanted = true; suppressed = false; needsPrepare = false; expectedDuration = 0; attempt = 0; retryPending = false; recoverySince = 0; stopAt = 0; lastPosition = position; progressPosition = position; progressAt = SystemClock.elapsedRealtime()
        // For example, an expectedDuration of 1800.5 s becomes 1800500 ms. A value that is
        // non-positive, NaN or infinite gives 0, which turns off the early-end check. Malformed
        // JSON fails with 400 before any player is built.
        try { val parsed = org.json.JSONObject(playback); val seconds = parsed.optDouble("expectedDuration", 0.0); expectedDuration = if (!seconds.isInfinite() && !seconds.isNaN() && seconds > 0) (seconds * 1000).toLong() else 0; lease = if (parsed.optString("sourceMode") == "signed") EpisodeLease(playback, id) else null } catch (_: Exception) { return fail(400) }
        // The lease cache key wins. Otherwise a non-blank cacheIdentity is hashed with SHA-256
        // into lowercase hex and prefixed, and a blank one leaves the key null.
        val cacheIdentity = org.json.JSONObject(playback).optString("cacheIdentity"); streamCacheKey = lease?.cacheKey ?: cacheIdentity.takeIf { it.isNotBlank() }?.let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).joinToString("") { byte -> "%02x".format(byte.toInt() and 255) }.let { value -> "permanent:$value" } }
        // A plain http URL is rejected with 400. A signed lease URL replaces the given url.
        if (url.startsWith("http://")) return fail(400); playbackUrl = lease?.url ?: url; nextLeaseAttempt = 0; resumeAfterLease = false; awaitingAuthorization = false; transition("waiting", "Waiting")
        // Buffers hold at least 60 s and at most 300 s. Play starts after 1.5 s, or after 3 s
        // following a rebuffer, and time thresholds take priority over size.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(60_000, 300_000, 1_500, 3_000).setPrioritizeTimeOverSizeThresholds(true).build()
        val instance = ExoPlayer.Builder(context.applicationContext).setLoadControl(loadControl).setMediaSourceFactory(EpisodeDataSource.factory(context, streamCacheKey)).build(); player = instance
        // Passing true lets the player manage audio focus. Noisy-audio handling pauses playback,
        // and the network wake mode keeps streaming while the screen is off.
        instance.setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).build(), true); instance.setHandleAudioBecomingNoisy(true); instance.setWakeMode(C.WAKE_MODE_NETWORK)
        instance.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(value: Int) {
                // Callbacks from a player that has been replaced or released are ignored.
                if (player !== instance) return
                when (value) {
                    Player.STATE_READY -> { emit("Canplay"); if (instance.isPlaying) transition("playing", "Play") else if (!wanted) transition("paused", "Pause") }
                    Player.STATE_BUFFERING -> if (wanted) transition("waiting", "Waiting")
                    // For example, with an expected 1800000 ms, ending at 1700000 (below 1797000)
                    // is retried as a cut stream; ending within 3 s of the end counts as real.
                    Player.STATE_ENDED -> if (wanted && expectedDuration > 0 && position() < expectedDuration - 3_000) retry(0) else { wanted = false; cancelRetry(); transition("ended", "Ended") }
                }
            }
            override fun onIsPlayingChanged(value: Boolean) { if (player === instance && value) { progressAt = SystemClock.elapsedRealtime(); stableSince = progressAt; transition("playing", "Play") } }
            // Losing playWhenReady outside a pending retry is treated as a pause.
            override fun onPlayWhenReadyChanged(value: Boolean, reason: Int) { if (player === instance && !value && !retryPending) { wanted = false; cancelRetry(); transition("paused", "Pause") } }
            // While suppressed, retries stop. When suppression lifts, the stall timer restarts so
            // the gap is not counted as a stall.
            override fun onPlaybackSuppressionReasonChanged(reason: Int) { if (player !== instance) return; suppressed = reason != Player.PLAYBACK_SUPPRESSION_REASON_NONE; if (suppressed) { cancelRetry(); transition("paused", "Pause") } else if (wanted) { progressAt = SystemClock.elapsedRealtime(); emit("UserPlay") } }
            override fun onPlayerError(error: PlaybackException) {
                // needsPrepare is set even while paused, so the next play prepares again.
                if (player !== instance) return; needsPrepare = true
                if (!wanted) return
                Log.w("EpisodeRecovery", "error code=${error.errorCode} attempt=$attempt")
                if (player === instance) retry(error.errorCode)
            }
        })
        // The tick starts once per load; releasePlayer removes it before the next load.
        instance.setMediaItem(mediaItem(), position); instance.setPlaybackSpeed(rate.coerceIn(.5f, 3f)); instance.prepare(); instance.play(); handler.post(tick)
    }
    private fun mediaItem() = MediaItem.Builder().setUri(playbackUrl).setCustomCacheKey(streamCacheKey).build()
    /**
     * A fresh MediaItem picks up any renewed playbackUrl and resumes at lastPosition. An expired
     * lease sends the restart to renewal instead.
     */
    private fun restartAtCheckpoint() { val current = player ?: return; if (!wanted || suppressed) return; if (lease != null && SystemClock.elapsedRealtime() >= lease!!.expires) { awaitingAuthorization = true; return requestLease(true) }; needsPrepare = false; current.setMediaItem(mediaItem(), lastPosition); current.prepare(); current.play(); progressAt = SystemClock.elapsedRealtime() }
    private fun requestLease(restart: Boolean) {
        // The restart flag accumulates, so a renewal started by the tick can still resume
        // playback. While busy, the in-flight renewal is left to finish.
        val current = lease ?: return; resumeAfterLease = resumeAfterLease || restart; if (current.busy) return; nextLeaseAttempt = SystemClock.elapsedRealtime() + 5_000
        current.renew { code ->
            if (lease !== current || !wanted) return@renew
            // Results for a stale lease or a paused player are dropped. A 200 adopts the new URL,
            // the listed client errors are fatal, and other codes retry only if a restart was
            // requested.
            if (code == 200) { playbackUrl = current.url!!; awaitingAuthorization = false; if (resumeAfterLease) { resumeAfterLease = false; restartAtCheckpoint() } }
            else if (code in setOf(400, 401, 403, 404, 409)) fail(code)
            else if (resumeAfterLease) { resumeAfterLease = false; retry(code) }
        }
    }
    /**
     * The window opens at the first failure and is not reset between attempts.
     */
    private fun retry(code: Int) {
        if (retryPending || !wanted || suppressed) return
        if (recoverySince == 0L) recoverySince = SystemClock.elapsedRealtime()
        // Once the window is used up, this ends in the same error state as fail.
        val remaining = recoveryWindowMs - (SystemClock.elapsedRealtime() - recoverySince); if (remaining <= 0) { wanted = false; cancelRetry(); lease?.cancel(); player?.stop(); state = "error"; emit("Error", code); publish(state, lastPosition, duration()); return }
        lastPosition = player?.currentPosition?.coerceAtLeast(0L) ?: lastPosition
        // attempt 0 waits 500 ms; attempt 7 is capped at index 5, giving 20000 ms, trimmed to
        // 12000 if only 12000 ms remain.
        val intended = delays[attempt.coerceAtMost(delays.lastIndex)]; val delay = minOf(intended, remaining)
        attempt++; retryPending = true; stableSince = 0; transition("waiting", "Waiting"); Log.i("EpisodeRecovery", "retry=$attempt delay=$delay position=$lastPosition"); handler.postDelayed(retryAction, delay)
    }
    /**
     * Closes the recovery window and aborts any renewal.
     */
    private fun cancelRetry() { retryPending = false; resumeAfterLease = false; awaitingAuthorization = false; lease?.cancel(); handler.removeCallbacks(retryAction); recoverySince = 0 }
    private fun fail(code: Int) { wanted = false; cancelRetry(); lease?.cancel(); player?.stop(); state = "error"; emit("Error", code); publish(state, lastPosition, duration()) }
    /**
     * Play forces renewal when a lease has expired or after an error, and prepares again after an
     * error, an end or needsPrepare; ended seeks to 0. Seek takes seconds, and stopAt takes the
     * wall-clock ms the tick checks.
     */
    fun command(action: String, value: Double) {
        val current = player ?: return
        when (action) {
            "play", "remotePlay" -> { if (action == "remotePlay") emit("UserPlay"); attempt = 0; recoverySince = 0; wanted = true; if (lease != null && (state == "error" || SystemClock.elapsedRealtime() >= lease!!.expires)) { awaitingAuthorization = true; current.stop(); needsPrepare = true; transition("waiting", "Waiting"); requestLease(true); return }; if (needsPrepare || state == "error" || state == "ended") { needsPrepare = false; attempt = 0; recoverySince = 0; if (state == "ended") current.seekTo(0); current.prepare() }; progressAt = SystemClock.elapsedRealtime(); current.play(); transition(if (current.isPlaying) "playing" else "waiting", if (current.isPlaying) "Play" else "Waiting") }
            "pause" -> { wanted = false; cancelRetry(); current.pause(); transition("paused", "Pause") }
            "stop" -> { wanted = false; checkpoint(); releasePlayer(); transition("stopped", "Stop") }
            "seek" -> { lastPosition = (value * 1000).toLong().coerceAtLeast(0L); current.seekTo(lastPosition); progressPosition = lastPosition; progressAt = SystemClock.elapsedRealtime(); emit("TimeUpdate"); publish(state, position(), duration()) }
            "rate" -> { current.setPlaybackSpeed(value.toFloat().coerceIn(.5f, 3f)); publish(state, position(), duration()) }
            "stopAt" -> stopAt = value.toLong()
        }
    }
    /**
     * Without a player, position falls back to lastPosition. An unknown (negative) duration is
     * reported as 0.
     */
    fun active() = player != null; fun speed() = player?.playbackParameters?.speed ?: 1f; fun position() = player?.currentPosition?.coerceAtLeast(0) ?: lastPosition; private fun duration() = player?.duration?.coerceAtLeast(0) ?: 0L
    /**
     * apply writes asynchronously; completed is true only in the ended state.
     */
    private fun checkpoint() { prefs.edit().putString("episodeId", episodeId).putString("source", source).putLong("position", position()).putLong("duration", duration()).putInt("revision", revision).putLong("savedAt", System.currentTimeMillis()).putBoolean("completed", state == "ended").apply() }
    /**
     * Repeating the same state emits TimeUpdate instead of the event. Entering waiting while
     * wanted opens the recovery window.
     */
    private fun transition(next: String, event: String) { val same = state == next; if (next == "waiting" && wanted && !suppressed && recoverySince == 0L) recoverySince = SystemClock.elapsedRealtime(); state = next; emit(if (same) "TimeUpdate" else event); publish(state, position(), duration()) }
    /**
     * JSON positions are in seconds. snapshot keeps the latest event, and exceptions thrown by the
     * listener are swallowed.
     */
    private fun emit(event: String, code: Int = 0) { val data = org.json.JSONObject().put("episodeId", episodeId).put("source", source).put("revision", revision).put("position", position() / 1_000.0).put("duration", duration() / 1_000.0).put("active", player != null).put("state", state).put("event", event).put("code", code).toString(); snapshot = data; try { listener?.invoke(data) } catch (_: Throwable) {} }
    /**
     * player is cleared before release so the listener guards reject late callbacks.
     */
    private fun releasePlayer() { lease?.cancel(); lease = null; handler.removeCallbacksAndMessages(null); val current = player; player = null; current?.release() }
    fun release() { wanted = false; checkpoint(); releasePlayer(); state = "stopped"; emit("Stop") }
    companion object { @Volatile var snapshot = "{}"; @Volatile var listener: ((String) -> Unit)? = null }
}
