package uts.sdk.modules.tinglaoyangMediaSession

import android.media.session.MediaSession
import java.lang.reflect.Proxy

/** Robolectric hands the service's session a binder that drops what it gets; this one passes each value to seen. */
fun watchSession(service: MediaPlaybackService, seen: (Any) -> Unit) {
	val session = MediaPlaybackService::class.java.getDeclaredField("mediaSession").apply { isAccessible = true }.get(service)
	val binder = MediaSession::class.java.getDeclaredField("mBinder").apply { isAccessible = true }
	binder.set(session, Proxy.newProxyInstance(binder.type.classLoader, arrayOf(binder.type)) { _, _, args ->
		args?.firstOrNull()?.let(seen)
		null
	})
}
