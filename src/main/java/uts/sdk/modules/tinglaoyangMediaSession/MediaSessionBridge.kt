package uts.sdk.modules.tinglaoyangMediaSession

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

object MediaSessionBridge {
	const val ACTION_START = "example.app.media.START"
	const val ACTION_UPDATE = "example.app.media.UPDATE"
	const val ACTION_STOP = "example.app.media.STOP"
	const val ACTION_PLAY = "example.app.media.PLAY"
	const val ACTION_PAUSE = "example.app.media.PAUSE"
	const val ACTION_PREVIOUS = "example.app.media.PREVIOUS"
	const val ACTION_NEXT = "example.app.media.NEXT"
	const val ACTION_SEEK = "example.app.media.SEEK"

	const val EXTRA_MODE = "mode"
	const val EXTRA_TITLE = "title"
	const val EXTRA_ARTIST = "artist"
	const val EXTRA_ALBUM = "album"
	const val EXTRA_COVER = "cover"
	const val EXTRA_PLAYING = "playing"
	const val EXTRA_POSITION = "position"
	const val EXTRA_DURATION = "duration"

	private const val PREFS = "tinglaoyang_media_session"
	private const val PREF_PENDING_ACTION = "pending_action"
	private const val PREF_PENDING_POSITION = "pending_position"

	@Volatile
	private var actionListener: ((String, Double) -> Unit)? = null

	/**
	 * Truncates toward zero and clamps negatives, e.g. 12.3456 s gives 12345 ms and -2 s gives 0.
	 */
	private fun secondsToMillis(value: Number): Long {
		return (value.toDouble() * 1000.0).toLong().coerceAtLeast(0L)
	}

	@JvmStatic
	fun setActionListener(listener: ((String, Double) -> Unit)?) {
		actionListener = listener
	}

	@JvmStatic
	fun start(
		context: Context,
		mode: String,
		title: String,
		artist: String,
		album: String,
		cover: String,
		playing: Boolean,
		position: Number,
		duration: Number
	) {
		val intent = Intent(context, MediaPlaybackService::class.java)
		intent.action = ACTION_START
		intent.putExtra(EXTRA_MODE, mode)
		intent.putExtra(EXTRA_TITLE, title)
		intent.putExtra(EXTRA_ARTIST, artist)
		intent.putExtra(EXTRA_ALBUM, album)
		intent.putExtra(EXTRA_COVER, cover)
		intent.putExtra(EXTRA_PLAYING, playing)
		intent.putExtra(EXTRA_POSITION, secondsToMillis(position))
		intent.putExtra(EXTRA_DURATION, secondsToMillis(duration))

		// From Android O on, a service started this way must call startForeground soon after
		// starting.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.startForegroundService(intent)
		} else {
			context.startService(intent)
		}
	}

	@JvmStatic
	fun update(
		context: Context,
		playing: Boolean,
		position: Number,
		duration: Number
	) {
		val intent = Intent(context, MediaPlaybackService::class.java)
		intent.action = ACTION_UPDATE
		intent.putExtra(EXTRA_PLAYING, playing)
		intent.putExtra(EXTRA_POSITION, secondsToMillis(position))
		intent.putExtra(EXTRA_DURATION, secondsToMillis(duration))
		// Sends only playback state and times, no track metadata, through plain startService.
		context.startService(intent)
	}

	@JvmStatic
	fun stop(context: Context) {
		// Stops the service directly, without sending an ACTION_STOP intent.
		context.stopService(Intent(context, MediaPlaybackService::class.java))
	}

	internal fun emit(context: Context, action: String, positionMs: Long = 0L) {
		// Only "seek" carries a position; the listener gets it in seconds, the stored action in milliseconds.
		val position = when (action) {
			"seek" -> positionMs.toDouble() / 1000.0
			else -> 0.0
		}
		// Reads the volatile field once, so a concurrent setActionListener(null) cannot clear it
		// between the null check and the post.
		val listener = actionListener
		if (listener != null) {
			// emit returns as soon as the call is posted, and a listener failure falls back to
			// storing the action, so it is not dropped.
			Handler(Looper.getMainLooper()).post {
				try {
					listener(action, position)
				} catch (e: Throwable) {
					persistAndLaunch(context, action, positionMs)
				}
			}
			return
		}
		persistAndLaunch(context, action, positionMs)
	}

	private fun persistAndLaunch(context: Context, action: String, positionMs: Long) {
		// Only one pending action is kept, so a later one overwrites an earlier one that was never
		// consumed; apply writes asynchronously.
		context
			.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
			.edit()
			.putString(PREF_PENDING_ACTION, action)
			.putLong(PREF_PENDING_POSITION, positionMs)
			.apply()

		// With no launch intent the action still stays stored for consumePendingAction.
		val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
		launchIntent.addFlags(
			Intent.FLAG_ACTIVITY_CLEAR_TOP
				or Intent.FLAG_ACTIVITY_SINGLE_TOP
				or Intent.FLAG_ACTIVITY_NEW_TASK
		)
		launchIntent.data = Uri.Builder()
			.scheme("uchi")
			.authority("media")
			.appendQueryParameter("action", action)
			.appendQueryParameter("position", positionMs.toString())
			.build()
		context.startActivity(launchIntent)
	}

	@JvmStatic
	fun consumePendingAction(context: Context): String {
		val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
		// An empty string means nothing is pending.
		val action = prefs.getString(PREF_PENDING_ACTION, "") ?: ""
		if (action.isEmpty()) {
			return ""
		}
		val positionMs = prefs.getLong(PREF_PENDING_POSITION, 0L)
		prefs
			.edit()
			.remove(PREF_PENDING_ACTION)
			.remove(PREF_PENDING_POSITION)
			.apply()
		// Both keys are removed first so each action is returned once, e.g. "seek:42000".
		return "$action:$positionMs"
	}
}
