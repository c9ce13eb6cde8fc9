/*
 * Tests the media session bridge. start builds the service from the intent that startMediaSession
 * sends, hooks the session with watchSession and delivers the first command; deliver sends one
 * action intent and idles the looper. The checks cover notification and session contents, an
 * update, a notification action reaching onMediaAction, live mode ignoring previous, next and
 * seek, and an unheard action kept for consumePendingMediaAction.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import android.app.Notification
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.PlaybackState
import io.dcloud.uts.UTSAndroid
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import uts.sdk.modules.idleMain

@RunWith(RobolectricTestRunner::class)
class MediaSessionTest {
	private val app = RuntimeEnvironment.getApplication()
	/**
	 * Each action is recorded as action:position, with the position in seconds as the listener
	 * receives it.
	 */
	private val actions = mutableListOf<String>()
	/** What the service hands its session, which goes to the system on a device. */
	private val session = mutableListOf<Any>()

	@Before
	fun setUp() {
		UTSAndroid.appContext = app
		onMediaAction { action, position -> actions.add("$action:$position") }
	}

	@After
	fun tearDown() = MediaSessionBridge.setActionListener(null)

	private fun start(mode: String): ServiceController<MediaPlaybackService> {
		// Position 42.5 and duration 1800 are seconds; the session sees 42500 ms and 1800000 ms.
		startMediaSession(MediaSessionOptions(mode, "Episode 12", "Yang", "Talks", "", true, 42.5, 1800))
		val service = Robolectric.buildService(MediaPlaybackService::class.java, shadowOf(app).nextStartedService).create()
		watchSession(service.get()) { session.add(it) }
		return service.startCommand(0, 1)
	}

	private fun deliver(service: ServiceController<MediaPlaybackService>, action: String, positionMs: Long = 0) {
		// Puts the position under the literal key "position", and reuses start id 2 for every
		// delivery.
		service.withIntent(Intent(app, MediaPlaybackService::class.java).setAction(action).putExtra("position", positionMs)).startCommand(0, 2)
		idleMain()
	}

	@Test
	fun startShowsNotificationAndSessionAndActionsReachTheListener() {
		val service = start("episode")
		val notification = shadowOf(service.get()).lastForegroundNotification
		assertEquals("Episode 12", notification.extras.getString(Notification.EXTRA_TITLE))
		val metadata = session.filterIsInstance<MediaMetadata>().last()
		assertEquals(listOf("Episode 12", "Yang", 1_800_000L), listOf(metadata.getString(MediaMetadata.METADATA_KEY_TITLE),
			metadata.getString(MediaMetadata.METADATA_KEY_ARTIST), metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)))
		assertEquals(42_500L, session.filterIsInstance<PlaybackState>().last().position)
		updateMediaSession(false, 60, 1800)
		service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
		// After the update's start intent, the playback state is paused at 60 s, that is 60000 ms.
		assertEquals(listOf(PlaybackState.STATE_PAUSED, 60_000L), session.filterIsInstance<PlaybackState>().last().let { listOf(it.state, it.position) })
		service.withIntent(shadowOf(notification.actions[1].actionIntent).savedIntent).startCommand(0, 3)
		idleMain()
		// Tapping the second notification action reaches the listener as pause with position 0.0.
		assertEquals(listOf("pause:0.0"), actions)
		stopMediaSession()
		assertNotNull(shadowOf(app).nextStoppedService)
	}

	@Test
	fun liveModeIgnoresPreviousNextAndSeek() {
		val service = start("live")
		// In live mode the notification carries a single action.
		assertEquals(1, shadowOf(service.get()).lastForegroundNotification.actions.size)
		deliver(service, MediaSessionBridge.ACTION_PREVIOUS)
		deliver(service, MediaSessionBridge.ACTION_NEXT)
		deliver(service, MediaSessionBridge.ACTION_SEEK, 5_000)
		deliver(service, MediaSessionBridge.ACTION_PAUSE)
		// Of the four deliveries, only pause reaches the listener.
		assertEquals(listOf("pause:0.0"), actions)
	}

	@Test
	fun unheardActionIsKeptInMillisecondsAndConsumedOnce() {
		val service = start("episode")
		deliver(service, MediaSessionBridge.ACTION_SEEK, 12_500)
		assertEquals(listOf("seek:12.5"), actions)
		MediaSessionBridge.setActionListener(null)
		deliver(service, MediaSessionBridge.ACTION_SEEK, 12_500)
		// A stored action keeps milliseconds, 12500 rather than the listener's 12.5, and consuming
		// it empties the store.
		assertEquals("seek:12500", consumePendingMediaAction())
		assertEquals("", consumePendingMediaAction())
		// A listener that throws is treated like no listener, so the action is stored as well.
		onMediaAction { _, _ -> throw IllegalStateException("script gone") }
		deliver(service, MediaSessionBridge.ACTION_SEEK, 7_250)
		assertEquals("seek:7250", consumePendingMediaAction())
	}
}
