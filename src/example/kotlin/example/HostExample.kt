/*
 * Plays the uni-app host's part under Robolectric: sets UTSAndroid.appContext, then runs each job
 * of the modules with the values of the input file (src/example/input.json unless a path is given)
 * and prints what the calls return. "{server}" in a URL stands for the local grant server, which
 * the stand-in player connects to as its source.
 */
package example

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.PlaybackState
import com.zx.sdk.api.ZXApi
import com.zx.sdk.api.ZXManager
import grantserver.GrantServer
import io.dcloud.uts.UTSAndroid
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.advance
import uts.sdk.modules.awaitMain
import uts.sdk.modules.idleMain
import uts.sdk.modules.tinglaoyangLivePlayer.LivePlayerMetadata
import uts.sdk.modules.tinglaoyangLivePlayer.getState
import uts.sdk.modules.tinglaoyangLivePlayer.onError
import uts.sdk.modules.tinglaoyangLivePlayer.onStateChange
import uts.sdk.modules.tinglaoyangMediaSession.EpisodePlayerNative
import uts.sdk.modules.tinglaoyangMediaSession.MediaPlaybackService
import uts.sdk.modules.tinglaoyangMediaSession.MediaSessionBridge
import uts.sdk.modules.tinglaoyangMediaSession.MediaSessionOptions
import uts.sdk.modules.tinglaoyangMediaSession.consumePendingMediaAction
import uts.sdk.modules.tinglaoyangMediaSession.onMediaAction
import uts.sdk.modules.tinglaoyangMediaSession.startMediaSession
import uts.sdk.modules.tinglaoyangMediaSession.stopMediaSession
import uts.sdk.modules.tinglaoyangMediaSession.updateMediaSession
import uts.sdk.modules.tinglaoyangMediaSession.watchSession
import uts.sdk.modules.tinglaoyangPrivacyControls.getZxPrivacyStatus
import uts.sdk.modules.tinglaoyangPrivacyControls.setZxPrivacyEnabled
import java.io.File
import kotlin.system.exitProcess
import uts.sdk.modules.tinglaoyangLivePlayer.pause as livePause
import uts.sdk.modules.tinglaoyangLivePlayer.play as livePlay
import uts.sdk.modules.tinglaoyangLivePlayer.resume as liveResume
import uts.sdk.modules.tinglaoyangLivePlayer.stop as liveStop

/**
 * Stores the input path in a system property, because HostExample reads it while JUnit constructs
 * the class. It then runs that one class through JUnitCore, prints each failure's stack trace and
 * exits with 1 if any test failed, otherwise 0.
 */
fun main(args: Array<String>) {
	System.setProperty("example.input", args.firstOrNull() ?: "src/example/input.json")
	// JUnitCore honours the RunWith annotation, so the class runs under Robolectric with its
	// application and main looper.
	val result = JUnitCore.runClasses(HostExample::class.java)
	result.failures.forEach { println(it.trace) }
	exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/**
 * A single test drives five sections in order against one Robolectric application. The live player
 * callbacks and EpisodePlayerNative.listener are never cleared here, so the signed episode's
 * events also pass through the listener set in episode.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
	/**
	 * Read each time an instance is built. If the example.input property is unset, File gets a
	 * null path and construction throws, so the class needs main or that property set first.
	 */
	private val input = JSONObject(File(System.getProperty("example.input")).readText())
	private val signed = input.getJSONObject("signed")
	/**
	 * Registers the signed entry under its own id. The input's seconds are multiplied by 1000
	 * before they reach the server, so ttlSeconds 10 and renewAfterSeconds 4 become 10000 and
	 * 4000.
	 */
	private val server = GrantServer(mapOf(signed.getString("id") to signed),
		signed.getLong("ttlSeconds") * 1000, signed.getLong("renewAfterSeconds") * 1000)
	private val app = RuntimeEnvironment.getApplication()

	private fun url(value: String) = value.replace("{server}", server.address)

	@Test
	fun run() {
		// This must come before any module call: the modules take their context from here, and
		// LivePlayerTest shows play doing nothing when it is null.
		UTSAndroid.appContext = app
		// The finally block stops the grant server even when a section throws.
		try {
			livePlayer(input.getJSONObject("live"))
			mediaSession(input.getJSONObject("mediaSession"))
			episode(input.getJSONObject("episode"))
			signedEpisode()
			privacy(input.getJSONObject("privacy"))
		} finally {
			server.stop()
		}
	}

	private fun livePlayer(live: JSONObject) {
		println("== live player")
		val meta = live.getJSONObject("metadata")
		val metadata = LivePlayerMetadata(meta.getString("title"), meta.getString("artist"), meta.getString("album"), meta.getString("cover"))
		// Registered before play, so the first state change is printed too; LivePlayerTest shows
		// that state is "waiting".
		onStateChange { println("live onStateChange: $it") }
		onError { println("live onError: $it") }
		livePlay(url(live.getString("url")), metadata)
		// The player reaches its source off the main thread, so awaitMain keeps idling the main
		// looper until the state is playing, or throws "timed out" after twenty seconds.
		awaitMain { getState().state == "playing" }
		printState()
		// Each control call is followed by idleMain, so the work it posted to the main looper has
		// run before the state is read.
		livePause(); idleMain(); printState()
		liveResume(); idleMain(); printState()
		liveStop(); idleMain(); printState()
		// play throws IllegalArgumentException for a URL it refuses, as LivePlayerTest shows for
		// plain http. That exception is printed and the run goes on; any other exception still
		// fails the run.
		val refused = url(live.getString("refusedUrl"))
		try {
			livePlay(refused, metadata)
		} catch (e: IllegalArgumentException) {
			println("live play of $refused refused: ${e.message}")
		}
	}

	private fun printState() = getState().let { println("live getState: source=${it.source} playing=${it.playing} state=${it.state}") }

	private fun mediaSession(session: JSONObject) {
		println("== media session")
		val o = session.getJSONObject("options")
		// Registered before the session starts. The listener receives positions in seconds, so
		// MediaSessionTest sees a 12500 ms seek arrive as 12.5.
		onMediaAction { action, position -> println("onMediaAction: $action position=$position") }
		// Position and duration are given in seconds: MediaSessionTest shows 42.5 and 1800
		// becoming 42500 ms in the playback state and 1800000 ms in the metadata.
		startMediaSession(MediaSessionOptions(o.getString("mode"), o.getString("title"), o.getString("artist"),
			o.getString("album"), o.getString("cover"), o.getBoolean("playing"), o.getDouble("position"), o.getDouble("duration")))
		// The system starts the service with the intent that the bridge sent.
		val service = Robolectric.buildService(MediaPlaybackService::class.java, shadowOf(app).nextStartedService).create()
		// Hooked in after create and before the first startCommand, so the metadata and playback
		// state that command hands the session are printed.
		watchSession(service.get()) { value ->
			when (value) {
				is MediaMetadata -> println("session metadata: title=${value.getString(MediaMetadata.METADATA_KEY_TITLE)} " +
					"artist=${value.getString(MediaMetadata.METADATA_KEY_ARTIST)} duration=${value.getLong(MediaMetadata.METADATA_KEY_DURATION)}")
				is PlaybackState -> println("session playback state: state=${value.state} position=${value.position} actions=${value.actions}")
			}
		}
		// Each delivery here uses a new start id, counting 1 to 5 across the section.
		service.startCommand(0, 1)
		// Reads the notification the service passed to startForeground while handling its first
		// command.
		printNotification(shadowOf(service.get()).lastForegroundNotification)
		val update = session.getJSONObject("update")
		// The update reaches the service as another start intent, which the next line delivers.
		updateMediaSession(update.getBoolean("playing"), update.getDouble("position"), update.getDouble("duration"))
		service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
		// Takes the notification posted last to the notification manager, after the update's
		// command ran.
		val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
		printNotification(notification)
		// The user taps the notification's play action, then seeks on the lock screen.
		service.withIntent(shadowOf(notification.actions[1].actionIntent).savedIntent).startCommand(0, 3)
		// The position extra is a Long in milliseconds, taken straight from seekMs.
		val seek = Intent(app, MediaPlaybackService::class.java).setAction(MediaSessionBridge.ACTION_SEEK)
			.putExtra(MediaSessionBridge.EXTRA_POSITION, session.getLong("seekMs"))
		service.withIntent(seek).startCommand(0, 4)
		// idleMain lets the seek reach onMediaAction before the listener is cleared, matching
		// MediaSessionTest, which idles after each delivery before checking.
		idleMain()
		// With no script listening, the action is stored for the app to pick up once.
		MediaSessionBridge.setActionListener(null)
		// Sends the same seek intent again. MediaSessionTest shows it stored as "seek:" followed
		// by the milliseconds, not the seconds the listener gets.
		service.withIntent(seek).startCommand(0, 5)
		println("consumePendingMediaAction: \"${consumePendingMediaAction()}\"")
		// Returns an empty string, because the first call consumed the stored action.
		println("consumePendingMediaAction again: \"${consumePendingMediaAction()}\"")
		stopMediaSession()
		// The controller is destroyed only when Robolectric recorded the stop request that
		// stopMediaSession made.
		if (shadowOf(app).nextStoppedService != null) service.destroy()
		println("media session stopped, notifications left: ${shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size}")
	}

	private fun printNotification(notification: Notification) {
		val extras = notification.extras
		println("notification: title=${extras.getString(Notification.EXTRA_TITLE)} text=${extras.getString(Notification.EXTRA_TEXT)} " +
			"sub=${extras.getString(Notification.EXTRA_SUB_TEXT)} actions=${notification.actions.map { it.title }}")
	}

	/**
	 * Runs one episode through load, seek, rate, pause and stop, then prints the saved checkpoint
	 * and the final snapshot.
	 */
	private fun episode(episode: JSONObject) {
		println("== episode player")
		// This listener is static and stays set after this method, so signedEpisode's events print
		// through it as well; events of type TimeUpdate are left out of the output.
		EpisodePlayerNative.listener = { if (!it.contains("\"TimeUpdate\"")) println("episode listener: $it") }
		// The callback receives the state, position and duration each time the player publishes
		// them.
		val player = EpisodePlayerNative(app) { state, position, duration -> println("episode publish: $state position=$position duration=$duration") }
		// The fourth argument is the revision, which EpisodePlayerTest finds echoed in events and
		// saved in the checkpoint. The last argument is the input's playback object as a JSON
		// string.
		player.load(url(episode.getString("url")), 0, 1f, 1, episode.getString("id"), episode.getJSONObject("playback").toString())
		// Waits, while idling the looper, until the static JSON snapshot shows a playing state
		// reached off the main thread.
		awaitMain { EpisodePlayerNative.snapshot.contains("\"state\":\"playing\"") }
		// advance moves the main looper's clock on by 3 seconds and runs whatever falls due in
		// that time.
		advance(3)
		player.command("play", 0.0)
		player.command("seek", episode.getDouble("seekSeconds"))
		player.command("rate", episode.getDouble("rate"))
		// Two looper seconds at the new rate. In EpisodePlayerTest, a seek to 600 s, rate 2 and
		// advance(2) leave the position at 604000 ms.
		advance(2)
		player.command("pause", 0.0)
		// position is reported in milliseconds.
		println("episode active=${player.active()} speed=${player.speed()} position=${player.position()}")
		player.command("stop", 0.0)
		player.release()
		// Sorted so the checkpoint keys, which the test shows as completed, episodeId, position
		// and revision, print in a fixed order.
		println("episode checkpoint: ${app.getSharedPreferences("tinglaoyang_episode_checkpoint", Context.MODE_PRIVATE).all.toSortedMap()}")
		println("episode snapshot: ${EpisodePlayerNative.snapshot}")
	}

	/**
	 * Plays an episode whose source comes from the grant server, and checks it is still playing
	 * after the first grant's lifetime.
	 */
	private fun signedEpisode() {
		println("== signed episode")
		val id = signed.getString("id")
		// The grant is fetched before load and is used twice: its url is the source, and the whole
		// grant goes inside the playback object.
		val grant = server.grant(id)
		// EpisodePlayerTest gives the signed source the same playback shape: sourceMode signed, an
		// endpoint, a token, a device id and the grant.
		val playback = JSONObject().put("sourceMode", "signed").put("endpoint", "https://${server.address}/grant")
			.put("sessionToken", signed.getString("sessionToken")).put("deviceId", signed.getString("deviceId")).put("grant", grant)
		val player = EpisodePlayerNative(app) { state, position, _ -> println("signed publish: $state position=$position") }
		player.load(grant.getString("url"), 0, 1f, 2, id, playback.toString())
		awaitMain { EpisodePlayerNative.snapshot.contains("\"state\":\"playing\"") }
		// Past renewAt the player renews its grant, so past the first grant's expiry it plays on (a renewal
		// still on its way by then stops it until the new grant arrives).
		advance(signed.getLong("renewAfterSeconds") + 1)
		// Together the two advances move the clock ttlSeconds + 1 seconds. With ttl 10 and
		// renewAfter 4 that is 5 then 6, so 11 seconds, one past the first grant's expiry, as in
		// EpisodePlayerTest.
		advance(signed.getLong("ttlSeconds") - signed.getLong("renewAfterSeconds"))
		awaitMain { EpisodePlayerNative.snapshot.contains("\"state\":\"playing\"") }
		println("signed after the first grant's expiry: ${EpisodePlayerNative.snapshot}")
		player.release()
	}

	/**
	 * Reads the privacy status before and after this method sets ZXManager up, sets the flag from
	 * the input, and reads the status once more.
	 */
	private fun privacy(privacy: JSONObject) {
		println("== privacy controls")
		// This read runs before this method sets ZXManager.api and ctx.
		println("getZxPrivacyStatus: ${getZxPrivacyStatus()}")
		// The host app initializes the ad SDK.
		ZXManager.api = ZXApi()
		ZXManager.ctx = app
		println("getZxPrivacyStatus: ${getZxPrivacyStatus()}")
		// PrivacyControlsTest shows that with api and ctx set, setting true answers
		// operation_requested with a null actualEnabled, and the next status read is ready with
		// actualEnabled true.
		println("setZxPrivacyEnabled(${privacy.getBoolean("enabled")}): ${setZxPrivacyEnabled(privacy.getBoolean("enabled"))}")
		println("getZxPrivacyStatus: ${getZxPrivacyStatus()}")
	}
}
