/*
 * Drives EpisodePlayerNative, recording published states and every listener event as JSON, and
 * reads the checkpoint preferences. The tests cover play, seek and rate with a saved checkpoint;
 * 400 errors for bad input; an early end retried while a real end completes; growing retry delays
 * for a refused source; and signed grant renewal past the first expiry. The static listener is set
 * before each test and cleared after it.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import android.content.Context
import grantserver.GrantServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import uts.sdk.modules.advance
import uts.sdk.modules.awaitMain
import uts.sdk.modules.refusedUrl
import uts.sdk.modules.sourceUrl

@RunWith(RobolectricTestRunner::class)
class EpisodePlayerTest {
	private val app = RuntimeEnvironment.getApplication()
	private val published = mutableListOf<String>()
	private val events = mutableListOf<JSONObject>()
	/**
	 * A getter, so each read fetches the preferences after the player has written them.
	 */
	private val checkpoint get() = app.getSharedPreferences("tinglaoyang_episode_checkpoint", Context.MODE_PRIVATE)

	@Before
	fun setUp() {
		EpisodePlayerNative.listener = { events.add(JSONObject(it)) }
	}

	@After
	fun tearDown() {
		EpisodePlayerNative.listener = null
	}

	/**
	 * Each player publishes only its state into the shared list.
	 */
	private fun player() = EpisodePlayerNative(app) { state, _, _ -> published.add(state) }

	private fun lastEvent(name: String) = events.last { it.getString("event") == name }

	@Test
	fun playsSeeksChangesRateAndSavesItsCheckpoint() {
		val player = player()
		player.load(sourceUrl("/ep-1.mp3#t=,1800"), 0, 1f, 7, "ep-1", """{"expectedDuration":1800,"cacheIdentity":"ep-1@v1"}""")
		awaitMain { published.lastOrNull() == "playing" }
		// The Play event reports the expectedDuration given in the playback JSON, 1800.
		assertEquals(1800.0, lastEvent("Play").getDouble("duration"), 0.0)
		player.command("seek", 600.0)
		player.command("rate", 2.0)
		advance(2)
		// 600 s from the seek plus 2 looper seconds at rate 2 gives 604 s, reported as 604000 ms.
		assertEquals(604_000L, player.position())
		assertEquals(2f, player.speed())
		player.command("pause", 0.0)
		assertEquals("paused", published.last())
		player.command("stop", 0.0)
		assertFalse(player.active())
		// The checkpoint keeps the position at stop, revision 7 from load, and a written completed
		// of false, since the read defaults to true.
		assertEquals(listOf("ep-1", 604_000L, 7, false), checkpoint.let {
			listOf(it.getString("episodeId", ""), it.getLong("position", 0), it.getInt("revision", 0), it.getBoolean("completed", true)) })
		assertEquals("Stop", JSONObject(EpisodePlayerNative.snapshot).getString("event"))
	}

	@Test
	fun refusesPlainHttpAndMalformedPlaybackWith400() {
		player().load("http://localhost/ep-1.mp3", 0, 1f, 1, "ep-1")
		player().load(sourceUrl("/ep-1.mp3"), 0, 1f, 2, "ep-1", "{expectedDuration:")
		// Both loads fail at once, with no looper idling, both with code 400: one for plain http
		// and one for a playback string that is not valid JSON. Revisions 1 and 2 tell the two
		// Error events apart.
		assertEquals(listOf(1, 2), events.map { it.getInt("revision") })
		assertTrue(events.all { it.getString("event") == "Error" && it.getInt("code") == 400 && !it.getBoolean("active") })
	}

	@Test
	fun endingShortOfTheExpectedDurationIsRetriedAndARealEndCompletes() {
		val player = player()
		player.load(sourceUrl("/ep-1.mp3#t=,10"), 0, 1f, 1, "ep-1", """{"expectedDuration":1800}""")
		awaitMain { published.lastOrNull() == "playing" }
		// The source ends at 10 s although 1800 was expected, so after 11 s the player is back to
		// waiting and sends no Ended event.
		advance(11)
		assertEquals("waiting", published.last())
		assertTrue(events.none { it.getString("event") == "Ended" })
		player.load(sourceUrl("/ep-2.mp3#t=,10"), 0, 1f, 2, "ep-2", """{"expectedDuration":10}""")
		// With expectedDuration matching the source, the end completes; awaitMain(1) advances the
		// clock one second each round.
		awaitMain(1) { published.last() == "ended" }
		advance(1)
		assertTrue(checkpoint.getBoolean("completed", false))
	}

	@Test
	fun sourceErrorsAreRetriedWithGrowingDelaysUntilTheWindowCloses() {
		player().load(refusedUrl("/ep-1.mp3"), 0, 1f, 1, "ep-1")
		awaitMain(1) { published.last() == "error" }
		val retries = ShadowLog.getLogsForTag("EpisodeRecovery").map { it.msg }.filter { it.startsWith("retry=") }
		// The first two retries wait 500 and 3000 ms, read from the EpisodeRecovery log lines.
		assertTrue(retries[0].startsWith("retry=1 delay=500 ") && retries[1].startsWith("retry=2 delay=3000 "))
		// 2001 is PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
		assertTrue(ShadowLog.getLogsForTag("EpisodeRecovery").any { it.msg.startsWith("error code=2001") })
		assertEquals("error", lastEvent("Error").getString("state"))
	}

	@Test
	fun signedSourceRenewsItsGrantAndPlaysPastTheFirstExpiry() {
		val episode = JSONObject().put("environment", "test").put("sourceVersion", "a".repeat(64))
			.put("cacheKey", "b".repeat(64)).put("path", "/ep-9.mp3#t=,1800")
		// ttl 10000 and renew-after 4000, which HostExample derives from 10 and 4 seconds;
		// advance(11) goes one second past the first grant's expiry.
		val server = GrantServer(mapOf("ep-9" to episode), 10_000, 4_000)
		try {
			val grant = server.grant("ep-9")
			val playback = JSONObject().put("sourceMode", "signed").put("endpoint", "https://${server.address}/grant")
				.put("sessionToken", "session").put("deviceId", "device").put("grant", grant)
			val player = player()
			player.load(grant.getString("url"), 0, 1f, 1, "ep-9", playback.toString())
			awaitMain { published.lastOrNull() == "playing" }
			advance(11)
			// Waits until the snapshot shows playing again, and then checks that no Error event
			// came on the way.
			awaitMain { JSONObject(EpisodePlayerNative.snapshot).getString("state") == "playing" }
			assertTrue(events.none { it.getString("event") == "Error" })
			player.release()
		} finally {
			server.stop()
		}
	}
}
