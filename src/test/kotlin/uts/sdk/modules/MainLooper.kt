package uts.sdk.modules

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

/** A local port that takes connections: the stand-in player opens its sources there. */
private val source = ServerSocket(0)

fun sourceUrl(path: String) = "https://localhost:${source.localPort}$path"

/** A URL whose port refuses connections, so the stand-in player reports a source error. */
fun refusedUrl(path: String) = "https://localhost:${ServerSocket(0).use { it.localPort }}$path"

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Runs the main looper, moving its clock on by step seconds each round, until background work has posted what done waits for. */
fun awaitMain(step: Long = 0, done: () -> Boolean) {
	val until = System.nanoTime() + 20_000_000_000L
	while (!done()) {
		check(System.nanoTime() < until) { "timed out" }
		Thread.sleep(10)
		if (step > 0) advance(step) else idleMain()
	}
}
