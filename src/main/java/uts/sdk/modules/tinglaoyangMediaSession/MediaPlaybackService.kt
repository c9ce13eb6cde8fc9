/*
 * Runs a foreground service that owns a system MediaSession and a media-style notification showing
 * the current item's title, artist, album, artwork and play/pause/position state. Intents carrying
 * the bridge action strings arrive in onStartCommand, either from the app (start, update, stop) or
 * from notification buttons built by actionIntent. Session callbacks and button presses both go
 * through handleAction, which changes state, republishes it and reports the action through
 * MediaSessionBridge.emit. Every change is saved to SharedPreferences, so a system restart with a
 * null intent can rebuild the notification as paused. Cover art loads on one background thread and
 * is applied on the main thread only if it is still current.
 */
package uts.sdk.modules.tinglaoyangMediaSession

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class MediaPlaybackService : Service() {
	companion object {
		private const val ACTION_START = MediaSessionBridge.ACTION_START
		private const val ACTION_UPDATE = MediaSessionBridge.ACTION_UPDATE
		private const val ACTION_PLAY = MediaSessionBridge.ACTION_PLAY
		private const val ACTION_PAUSE = MediaSessionBridge.ACTION_PAUSE
		private const val ACTION_SEEK = MediaSessionBridge.ACTION_SEEK
		private const val ACTION_PREVIOUS = MediaSessionBridge.ACTION_PREVIOUS
		private const val ACTION_NEXT = MediaSessionBridge.ACTION_NEXT
		private const val ACTION_STOP = MediaSessionBridge.ACTION_STOP
	}

	/**
	 * One fixed id is used for startForeground, notify and cancel, so each refresh replaces the
	 * same notification.
	 */
	private val notificationId = 1717
	private val channelId = "tinglaoyang_media_playback"
	/**
	 * A single thread runs cover downloads one at a time, in the order they were requested.
	 */
	private val coverExecutor = Executors.newSingleThreadExecutor()
	private lateinit var mediaSession : MediaSession
	private var mode = "episode"
	private var title = "听老杨"
	private var artist = "听老杨"
	private var album = ""
	private var cover = ""
	private var playing = false
	private var position : Long = 0
	private var duration : Long = 0
	/**
	 * Stays false until the first startForeground; after that, notifications are posted through
	 * NotificationManager instead.
	 */
	private var started = false
	@Volatile
	private var stopping = false
	private var coverBitmap : Bitmap? = null
	private val statePreferences by lazy {
		getSharedPreferences("tinglaoyang_media_state", Context.MODE_PRIVATE)
	}

	override fun onBind(intent : Intent?) : IBinder? {
		return null
	}

	override fun onCreate() {
		super.onCreate()
		createNotificationChannel()
		// restoreState may start a cover load that uses mediaSession. This is fine because its
		// result is posted to the main looper and runs only after onCreate has finished and the
		// session exists.
		restoreState()
		mediaSession = MediaSession(this, "TingLaoYangMediaSession")
		mediaSession.setCallback(object : MediaSession.Callback() {
			override fun onPlay() {
				handleAction(ACTION_PLAY)
			}

			override fun onPause() {
				handleAction(ACTION_PAUSE)
			}

			override fun onSkipToPrevious() {
				handleAction(ACTION_PREVIOUS)
			}

			override fun onSkipToNext() {
				handleAction(ACTION_NEXT)
			}

			override fun onSeekTo(pos : Long) {
				handleAction(ACTION_SEEK, pos)
			}
		})
		// The session is made active so the system sends media button and lock-screen controls to
		// its callback.
		mediaSession.isActive = true
	}

	override fun onStartCommand(intent : Intent?, flags : Int, startId : Int) : Int {
		when (intent?.action) {
			ACTION_START -> {
				stopping = false
				// Any mode other than "live", including a missing one, is treated as "episode".
				mode = if (intent.getStringExtra("mode") == "live") "live" else "episode"
				title = intent.getStringExtra("title") ?: "听老杨"
				artist = intent.getStringExtra("artist") ?: "听老杨"
				album = intent.getStringExtra("album") ?: ""
				val nextCover = intent.getStringExtra("cover") ?: ""
				playing = intent.getBooleanExtra("playing", false)
				position = intent.getLongExtra("position", 0)
				duration = intent.getLongExtra("duration", 0)
				// The cover is reloaded only when the path changes. Clearing the bitmap first
				// keeps the old artwork off the new item until the new image arrives.
				if (nextCover != cover) {
					cover = nextCover
					coverBitmap = null
					loadCover(nextCover)
				}
				updateMetadata()
				updatePlaybackState()
				saveState()
				showNotification()
			}
			ACTION_UPDATE -> {
				// Missing extras keep their current values, so a partial update changes only what
				// was sent.
				playing = intent.getBooleanExtra("playing", playing)
				position = intent.getLongExtra("position", position)
				val nextDuration = intent.getLongExtra("duration", duration)
				// Metadata is rebuilt only for a new duration, since an update never changes the
				// title, artist or cover.
				if (nextDuration != duration) {
					duration = nextDuration
					updateMetadata()
				}
				updatePlaybackState()
				saveState()
				showNotification()
			}
			ACTION_PLAY, ACTION_PAUSE, ACTION_PREVIOUS, ACTION_NEXT -> {
				handleAction(intent.action ?: "")
			}
			ACTION_SEEK -> {
				handleAction(ACTION_SEEK, intent.getLongExtra("position", position))
			}
			ACTION_STOP -> {
				// The flag is set before tearing down so that queued cover posts and later actions
				// cannot post the notification again.
				stopping = true
				stopForeground(STOP_FOREGROUND_REMOVE)
				stopSelf()
				// NOT_STICKY stops the system from recreating the service after an explicit stop.
				return START_NOT_STICKY
			}
			// A null intent means the system restarted the sticky service, so the state restored
			// in onCreate is shown as paused.
			null -> {
				playing = false
				updateMetadata()
				updatePlaybackState()
				saveState()
				showNotification()
			}
		}
		return START_STICKY
	}

	private fun handleAction(action : String, value : Long = 0) {
		// In live mode, previous, next and seek are dropped without emitting anything, which
		// matches the reduced action set in updatePlaybackState.
		if (mode == "live" && setOf(ACTION_PREVIOUS, ACTION_NEXT, ACTION_SEEK).contains(action)) {
			return
		}
		when (action) {
			ACTION_PLAY -> playing = true
			ACTION_PAUSE -> playing = false
			ACTION_SEEK -> position = value
		}
		updatePlaybackState()
		saveState()
		showNotification()
		// The bridge receives the part of the action after its last dot, in lowercase; for
		// example, a hypothetical "a.b.SEEK" becomes "seek". The value is 0 for every action
		// except seek.
		MediaSessionBridge.emit(this, action.substringAfterLast('.').lowercase(), value)
	}

	private fun updateMetadata() {
		val builder = MediaMetadata.Builder()
			.putString(MediaMetadata.METADATA_KEY_TITLE, title)
			.putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
			.putString(MediaMetadata.METADATA_KEY_ALBUM, album)
			.putLong(MediaMetadata.METADATA_KEY_DURATION, duration)
		coverBitmap?.let {
			builder.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, it)
			builder.putBitmap(MediaMetadata.METADATA_KEY_ART, it)
		}
		mediaSession.setMetadata(builder.build())
	}

	private fun updatePlaybackState() {
		val actions = if (mode == "live") {
			PlaybackState.ACTION_PLAY or
				PlaybackState.ACTION_PAUSE or
				PlaybackState.ACTION_PLAY_PAUSE
		} else {
			PlaybackState.ACTION_PLAY or
				PlaybackState.ACTION_PAUSE or
				PlaybackState.ACTION_PLAY_PAUSE or
				PlaybackState.ACTION_SKIP_TO_PREVIOUS or
				PlaybackState.ACTION_SKIP_TO_NEXT or
				PlaybackState.ACTION_SEEK_TO
		}
		mediaSession.setPlaybackState(
			PlaybackState.Builder()
				.setActions(actions)
				.setState(
					if (playing) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED,
					position,
					if (playing) 1f else 0f
				)
				.build()
		)
	}

	private fun actionIntent(action : String, requestCode : Int) : PendingIntent {
		val intent = Intent(this, MediaPlaybackService::class.java).setAction(action)
		val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		// Each button uses its own request code (1 previous, 2 toggle, 3 next, 11 delete) so their
		// PendingIntents stay separate.
		return PendingIntent.getService(this, requestCode, intent, flags)
	}

	private fun createNotificationBuilder() : Notification.Builder {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Notification.Builder(this, channelId)
		} else {
			Notification.Builder(this)
		}
	}

	private fun notificationAction(iconRes : Int, label : String, intent : PendingIntent) : Notification.Action {
		return Notification.Action.Builder(Icon.createWithResource(this, iconRes), label, intent).build()
	}

	private fun showNotification() {
		if (stopping) {
			return
		}
		// If the package has no launch intent, the notification has no tap action.
		val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
		val contentIntent = launchIntent?.let {
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
			PendingIntent.getActivity(
				this,
				10,
				it,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)
		}
		val toggleAction = if (playing) ACTION_PAUSE else ACTION_PLAY
		val toggleIcon = if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
		val builder = createNotificationBuilder()
			.setSmallIcon(applicationInfo.icon)
			.setContentTitle(title)
			.setContentText(artist)
			.setSubText(album)
			.setContentIntent(contentIntent)
			.setDeleteIntent(actionIntent(ACTION_STOP, 11))
			.setOngoing(playing)
			.setOnlyAlertOnce(true)
			.setVisibility(Notification.VISIBILITY_PUBLIC)
			.setCategory(Notification.CATEGORY_TRANSPORT)
		// Compact view index 0 is the toggle in live mode; in episode mode 0, 1 and 2 are
		// previous, toggle and next.
		if (mode == "live") {
			builder
				.addAction(
					notificationAction(
						toggleIcon,
						if (playing) "暂停" else "播放",
						actionIntent(toggleAction, 2)
					)
				)
				.setStyle(
					Notification.MediaStyle()
						.setMediaSession(mediaSession.sessionToken)
						.setShowActionsInCompactView(0)
				)
		} else {
			builder
				.addAction(notificationAction(android.R.drawable.ic_media_previous, "上一集", actionIntent(ACTION_PREVIOUS, 1)))
				.addAction(
					notificationAction(
						toggleIcon,
						if (playing) "暂停" else "播放",
						actionIntent(toggleAction, 2)
					)
				)
				.addAction(notificationAction(android.R.drawable.ic_media_next, "下一集", actionIntent(ACTION_NEXT, 3)))
				.setStyle(
					Notification.MediaStyle()
						.setMediaSession(mediaSession.sessionToken)
						.setShowActionsInCompactView(0, 1, 2)
				)
		}
		coverBitmap?.let { builder.setLargeIcon(it) }
		val notification = builder.build()
		// The first notification must go through startForeground so the service is promoted to the
		// foreground.
		if (!started) {
			startForeground(notificationId, notification)
			started = true
		} else {
			getSystemService(NotificationManager::class.java).notify(notificationId, notification)
		}
	}

	private fun loadCover(path : String) {
		if (path.isBlank()) {
			return
		}
		coverExecutor.execute {
			val bitmap = try {
				when {
					path.startsWith("https://") -> {
						val connection = URL(path).openConnection() as HttpURLConnection
						connection.connectTimeout = 5000
						connection.readTimeout = 5000
						connection.inputStream.use { BitmapFactory.decodeStream(it) }
					}
					path.startsWith("file://") -> BitmapFactory.decodeFile(Uri.parse(path).path)
					File(path).exists() -> BitmapFactory.decodeFile(path)
					else -> null
				}
			} catch (_ : Throwable) {
				null
			}
			// The path is checked on the worker and again on the main thread, since cover or
			// stopping may change in between, and a stale image must not replace the current one.
			if (bitmap != null && !stopping && path == cover) {
				Handler(Looper.getMainLooper()).post {
					if (!stopping && path == cover) {
						coverBitmap = bitmap
						updateMetadata()
						showNotification()
					}
				}
			}
		}
	}

	private fun createNotificationChannel() {
		// Notification channels exist only from Android O onward; earlier versions use the builder
		// without a channel.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return
		}
		val manager = getSystemService(NotificationManager::class.java)
		val channel = NotificationChannel(
			channelId,
			"音频播放",
			NotificationManager.IMPORTANCE_LOW
		)
		channel.description = "显示当前播放节目及播放控制"
		channel.setShowBadge(false)
		channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
		manager.createNotificationChannel(channel)
	}

	/**
	 * playing is not saved; restoreState always forces it to false.
	 */
	private fun saveState() {
		statePreferences.edit()
			.putString("mode", mode)
			.putString("title", title)
			.putString("artist", artist)
			.putString("album", album)
			.putString("cover", cover)
			.putLong("position", position)
			.putLong("duration", duration)
			.apply()
	}

	private fun restoreState() {
		mode = if (statePreferences.getString("mode", "episode") == "live") "live" else "episode"
		title = statePreferences.getString("title", "听老杨") ?: "听老杨"
		artist = statePreferences.getString("artist", "听老杨") ?: "听老杨"
		album = statePreferences.getString("album", "") ?: ""
		cover = statePreferences.getString("cover", "") ?: ""
		position = statePreferences.getLong("position", 0)
		duration = statePreferences.getLong("duration", 0)
		playing = false
		if (cover.isNotBlank()) {
			loadCover(cover)
		}
	}

	override fun onDestroy() {
		stopping = true
		// shutdownNow interrupts any load in progress. Because stopping is already true, any block
		// it has already posted is skipped.
		coverExecutor.shutdownNow()
		stopForeground(STOP_FOREGROUND_REMOVE)
		getSystemService(NotificationManager::class.java).cancel(notificationId)
		// The session is deactivated before it is released, so controls stop reaching it first.
		mediaSession.isActive = false
		mediaSession.release()
		super.onDestroy()
	}
}
