/*
 * Exercises the live player module against local ports through both the Kotlin and ByJs entry
 * points. The tests cover play, pause, resume and stop, refusal of plain http, a null context,
 * replaying a paused URL, and a refused source followed by recovery. setUp sets the context and
 * records states before each test; tearDown stops playback and replaces onError so nothing carries
 * into the next test.
 */
package uts.sdk.modules.tinglaoyangLivePlayer

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uts.sdk.modules.awaitMain
import uts.sdk.modules.idleMain
import uts.sdk.modules.refusedUrl
import uts.sdk.modules.sourceUrl
import java.net.ServerSocket
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class LivePlayerTest {
	private val states = mutableListOf<String>()
	private val metadata = LivePlayerMetadata("Morning", "Yang", "Live", "")

	@Before
	fun setUp() {
		UTSAndroid.appContext = RuntimeEnvironment.getApplication()
		onStateChange { states.add(it) }
	}

	@After
	fun tearDown() {
		stop()
		onError {}
	}

	@Test
	fun hostPlaysPausesResumesAndStopsAStream() {
		// Registers a UTSCallback, the form that script calls pass, and records into the same
		// list.
		onStateChangeByJs(object : UTSCallback() {
			override fun invoke(vararg args: Any?) = states.add(args[0] as String)
		})
		val url = sourceUrl("/live.m3u8")
		playByJs(url, LivePlayerMetadataJSONObject().apply { title = "Morning"; artist = "Yang"; album = "Live"; cover = "" })
		assertEquals("waiting", states.first())
		awaitMain { getStateByJs().state == "playing" }
		assertTrue(getStateByJs().playing)
		pauseByJs(); idleMain()
		assertEquals(listOf("paused", false), getStateByJs().let { listOf(it.state, it.playing) })
		resumeByJs(); idleMain()
		assertEquals(listOf(url, true, "playing"), getStateByJs().let { listOf(it.source, it.playing, it.state) })
		stopByJs()
		// stop clears the source and state without the looper being idled.
		assertEquals(listOf("", false, "stopped"), getStateByJs().let { listOf(it.source, it.playing, it.state) })
	}

	@Test
	fun refusesPlainHttpAndPlaysNothingWithoutContext() {
		assertThrows(IllegalArgumentException::class.java) { play("http://localhost/live.m3u8", metadata) }
		UTSAndroid.appContext = null
		play(sourceUrl("/live.m3u8"), metadata)
		// With no context, play neither throws nor reports a state.
		assertEquals(listOf<String>(), states)
		assertEquals("", getState().source)
	}

	@Test
	fun playingTheSameUrlAgainResumesTheSameStream() {
		val url = sourceUrl("/live.m3u8")
		play(url, metadata)
		awaitMain { getState().state == "playing" }
		pause(); idleMain()
		states.clear()
		// Replaying the paused URL reports only playing, with no waiting before it.
		play(url, metadata); idleMain()
		assertEquals(listOf("playing"), states)
	}

	@Test
	fun sourceErrorReachesOnErrorAndTheSameUrlPlaysAgain() {
		val errors = mutableListOf<String>()
		onError { errors.add(it) }
		val url = refusedUrl("/live.m3u8")
		play(url, metadata)
		awaitMain { errors.isNotEmpty() }
		assertTrue(errors[0].startsWith("Source error"))
		assertTrue("error" in states)
		assertFalse(getState().playing)
		// Opening a listener on the once-refused port makes the same URL reachable, and after the
		// earlier error it plays.
		ServerSocket(URI(url).port).use {
			play(url, metadata)
			awaitMain { getState().state == "playing" }
		}
	}
}
