/*
 * Runs radio stream playback in a foreground service, set up through public static fields (url and
 * the notification icon IDs) that callers fill in before starting it. Each start command either
 * stops the service, when it carries the notification's stop action, or builds a new ExoPlayer.
 * That player first resolves redirects with an HTTP GET and then plays the final URL. Player state
 * changes are routed into the MediaPlayer callback methods, which update the static
 * RUNNING/PLAYING/BUFFERING flags and notify the static listener list. Incoming calls pause
 * playback and an idle phone resumes it, while losing audio focus stops the service.
 */
package com.belravel.common.android.radio;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.network.RxAsyncNetworkTask;
import com.belravel.common.android.util.DLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;

// a service that manages the playback of radio streams

public class RadioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener{
	
	/**
	 * Passed to onStopped: COMPLETION when the stream ends, ERROR from a player, network or
	 * onError failure, and KILLED from onDestroy.
	 */
	public enum RadioStoppageReason { COMPLETION, ERROR, KILLED };
	
	/**
	 * Called on every registered listener: onBufferingStarted after a new player is built,
	 * onStarted each time the player reports STATE_READY, and onStopped with a reason.
	 */
	public interface RadioServiceListener {
		public void onStarted();
		public void onBufferingStarted();
		public void onStopped(RadioStoppageReason reason);
	}
	
	private static final int NOTIFICATION_ID = 43;

	private static final int REQ_CODE_PI_HOME = 44;
	private static final int REQ_CODE_PI_RADIOSERVICE = 45;
	/**
	 * The channel with this ID is created in onCreate before the notification that uses it is
	 * built.
	 */
	private static final String RADIO_CHANNEL_ID = "46";
	/**
	 * Set on the notification's Stop intent; onStartCommand checks for it to stop the service
	 * instead of starting playback.
	 */
	private static final String ACTION_STOP_SERVICE = "com.belravel.nba.radio.STOP";

	/**
	 * Static so callers can read status without binding. RUNNING is set in startPlayer and cleared
	 * only in onDestroy; BUFFERING is set after a player is built and cleared on ready, error,
	 * completion or kill.
	 */
	public static boolean RUNNING, PLAYING, BUFFERING;
	
	// data for the service's configuration, which must be set externally
	public static String streamId, url;
	/**
	 * APP_ICON_ID and STOP_ICON_ID are read when onCreate builds the notification, so they must be
	 * set before the service starts.
	 */
	public static int RESOURCE_ID_URL, APP_ICON_ID, STOP_ICON_ID;
	
	// data for service's current broadcast
	public static volatile String streamName;
	
	/**
	 * Static so listeners can register before the service exists; copy-on-write so the notify
	 * loops can run while listeners are added or removed. It stays null until one of the register
	 * methods creates it, which is why every loop checks for null first.
	 */
	private static CopyOnWriteArrayList<RadioServiceListener> radioServiceListeners;
	/**
	 * Created on the first start command and then reused by later service instances in the same
	 * process.
	 */
	private static PhoneStateListener phoneListener;
	protected static ExoPlayer player;
	/**
	 * True only while a ringing call has paused a stream that was playing, so an idle phone
	 * resumes only playback the call interrupted.
	 */
	private static boolean pausedForCall;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; clients use the static fields and
		// listeners instead.
		return null;
	}
	
	/**
	 * The channel must exist before startForeground posts the notification; on API 29+ the media
	 * playback service type is passed as well.
	 */
	public void onCreate() {
		super.onCreate();

		createRadioNotificationChannel();

		if (Build.VERSION.SDK_INT >= 29) {
			ServiceCompat.startForeground(this, NOTIFICATION_ID, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
		} else startForeground(NOTIFICATION_ID, createNotification());

		setupAudioFocusListener();
	}

	/**
	 * The focus listener stops the service on permanent or transient loss and on
	 * AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE; the other gain cases do nothing.
	 */
	private void setupAudioFocusListener() {
		final AudioManager.OnAudioFocusChangeListener afChangeListener = focusChange -> {
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_GAIN:

					break;
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:

					break;
				case AudioManager.AUDIOFOCUS_LOSS:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
					stopSelf();
					break;
			}
		};

		AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Request audio focus for playback
		am.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
				.setAudioAttributes(new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_MEDIA)
						.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
						.build())
				.setAcceptsDelayedFocusGain(true)
				.setOnAudioFocusChangeListener(afChangeListener)
				.build());
	}
	
	
	/**
	 * Every start command without the stop action rebuilds the player, so starting again with a
	 * new url switches streams. START_NOT_STICKY keeps the system from recreating the service
	 * after its process is killed.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent.getAction();

		// stopSelf leads to onDestroy, which notifies listeners with KILLED and releases the
		// player.
		if (ACTION_STOP_SERVICE.equals(action)) {
			stopForeground(true);
			stopSelf();
		}
		else {
			if (phoneListener == null) {
                phoneListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber)           {
                        // RUNNING is cleared in onDestroy, so call events arriving after the
                        // service is gone are ignored.
                        if (!RUNNING) { return; }

                        DLog.v("Radio", "Received stat callback for phone: " + state);

                        // Only a stream that is ready and set to play is paused.
                        // setPlayWhenReady(false) keeps it prepared so it can resume without
                        // reloading.
                        if (state == TelephonyManager.CALL_STATE_RINGING) {
                            try {
                                if (player != null && player.getPlaybackState() == ExoPlayer.STATE_READY && player.getPlayWhenReady()) {
                                    pausedForCall = true;
                                    player.setPlayWhenReady(false);
                                }
                            } catch (IllegalStateException ise) {
                                DLog.v("Radio", "Caught ISE pausing player in phone Listener: " + ise.getMessage());
                                ise.printStackTrace();
                            }
                        } else {
                            try {
                                // OFFHOOK changes nothing, so the stream stays paused through the
                                // whole call and resumes only when the phone returns to idle.
                                if (state == TelephonyManager.CALL_STATE_IDLE) {
                                    if (player != null && pausedForCall) {
                                        pausedForCall = false;
                                        player.setPlayWhenReady(true);
                                    }
                                }
                            } catch (IllegalStateException ise) {
                                DLog.v("Radio", "Caught ISE pausing player in phone Listener: " + ise.getMessage());
                                ise.printStackTrace();
                            }
                        }
                        super.onCallStateChanged(state, incomingNumber);
                    }
                };
            }
			
			startPlayer();
		}
		
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// The flags are cleared before listeners run, so a listener that reads them already sees
		// the service as stopped.
		RUNNING = false;
		PLAYING = false;
		BUFFERING = false;

		if (radioServiceListeners != null) {
			for (RadioServiceListener listener : radioServiceListeners) {
				if (listener != null) { listener.onStopped(RadioStoppageReason.KILLED); }
			}
		}

		killPlayer();

		stopForeground(true);
		stopSelf();

		super.onDestroy();
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		BUFFERING = false;
		DLog.v("Radio", "RadioService onError: what: " + what + " extra: " + extra);
		
		if (radioServiceListeners != null) {
			for (RadioServiceListener listener : radioServiceListeners) {
				if (listener != null) { listener.onStopped(RadioStoppageReason.ERROR); }
			}
		}
		
		return true;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		PLAYING = true;
		BUFFERING = false;
		
		player.setPlayWhenReady(true);
		
		if (radioServiceListeners != null) { 
			for (RadioServiceListener listener : radioServiceListeners) {
				if (listener != null) { listener.onStarted(); }
			}
		}
	}
	
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Returning false tells MediaPlayer the info event was not handled.
		return false;
	}
	 
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}
	 
	@Override
	public void onCompletion(MediaPlayer mp) {
		PLAYING = false;
		BUFFERING = false;
		
		killPlayer();
		
		if (radioServiceListeners != null) {
			for (RadioServiceListener listener : radioServiceListeners) {
				if (listener != null) { listener.onStopped(RadioStoppageReason.COMPLETION); }
			}
		}

		serviceStopSelf();
	}
	 
	/**
	 * Static so it can run without a service instance. stop and release are in separate try blocks
	 * so release is still tried if stop throws. It does not null player; startPlayer does that
	 * itself.
	 */
	protected static void killPlayer() {
		BUFFERING = false;
		PLAYING = false;
		RadioService.streamName = null;
		
		if (player != null) {
			try { player.stop(); } catch (IllegalStateException e) { e.printStackTrace(); }
			
			try { player.release(); } catch (IllegalStateException e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * The new player has no media item until followRedirects gets its response; buffering progress
	 * is passed on, but onBufferingUpdate does nothing with it.
	 */
	private void makePlayer() {
		player = new ExoPlayer.Builder(this).build();
				
		player.addListener(new Player.Listener() {
			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
			{
				switch (playbackState) {
					case ExoPlayer.STATE_BUFFERING: RadioService.this.onBufferingUpdate(null, player.getBufferedPercentage());
						break;

					case ExoPlayer.STATE_ENDED: RadioService.this.onCompletion(null);
						break;

					case ExoPlayer.STATE_READY:
						RadioService.this.onPrepared(null);
						break;
				}
			}
			
			@Override
			public void onPlayerError(PlaybackException error) {
				// The playback exception is attached as a suppressed cause of a plain Error before
				// it is recorded with Crashlytics.
				Error wrappedError = new Error(error.getMessage());
				wrappedError.addSuppressed(error);
				FirebaseCrashlytics.getInstance().recordException(wrappedError);

				// If there was error we dont want to continue buffering animation
				if(RadioService.radioServiceListeners != null)
					for (RadioServiceListener listener : RadioService.radioServiceListeners) {
						listener.onStopped(RadioStoppageReason.ERROR);
					}
			}
			
			@Override
			public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }
			
			@Override
			public void onRepeatModeChanged(int repeatMode) { }
			
			@Override
			public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }
		});
		
		followRedirects();
	}

	/**
	 * response.request() is the last request OkHttp made, so its URL is wherever followed
	 * redirects ended. For example, if url answers 302 to a second address that answers 200, that
	 * second address is played. A non-successful response starts nothing and notifies no listener.
	 */
	private void followRedirects() {
		Request request = new Request.Builder()
				.url(RadioService.url)
				.get()
				.build();

		RxAsyncNetworkTask task = new RxAsyncNetworkTask(request);

		task.execute(new RxAsyncNetworkTask.Callback() {
			@Override
			public void onResponse(Response response) {
				if (response.isSuccessful()) {
					// play the final URL after any redirects
					String urlRecovered = response.request().url().toString();
					MediaItem nItem = new MediaItem.Builder().setUri(urlRecovered).build();
					player.setMediaItem(nItem);
					player.prepare();
					player.setPlayWhenReady(true);
				}
			}

			@Override
			public void onFailure(IOException e) {
				e.printStackTrace();

				// If there was error we dont want to continue buffering animation
				if(radioServiceListeners != null)
					for (RadioServiceListener listener : radioServiceListeners) {
						listener.onStopped(RadioStoppageReason.ERROR);
					}
			}
		});
	}

	/**
	 * A null url stops the service before RUNNING is set. Any existing player is killed and nulled
	 * before a new one is built, so a second start replaces the stream instead of layering a
	 * second player over it.
	 */
	protected void startPlayer() {
		try {
			if (url == null) {
				DLog.v("Url was found to be null. Calling stopSelf()");
				serviceStopSelf();
				return;
			}

			RUNNING = true;

			if(player != null) {
				killPlayer();
				player = null;
			}

			makePlayer();
			BUFFERING = true;
			
			if (radioServiceListeners != null) {
				for (RadioServiceListener listener : radioServiceListeners) {
					if (listener != null) { listener.onBufferingStarted(); }
				}
			}
		} catch (Exception e) {
			DLog.v("Caught exception in startPlayer()");
			serviceStopSelf();
		}
		
		// This runs after both success and a caught exception, but not after the null-url return.
		registerTelephonyListener();
	}
	
	/**
	 * The telephony listener is unregistered here because onDestroy does not do it.
	 */
	protected void serviceStopSelf() {
		unregisterTelephonyListener();
		super.stopSelf();
	}
	
	/**
	 * On API 31+ the listener is registered only when READ_PHONE_STATE is granted, so without it
	 * calls never pause playback; earlier versions always register.
	 */
	public void registerTelephonyListener() {
		TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		
		if (manager != null) {
			if (Build.VERSION.SDK_INT >= 31) {
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
						== PackageManager.PERMISSION_GRANTED) {
					manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
				}
			} else {
				manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
			}
		} else { DLog.v("Radio", "No Telephony Manager found in radio service"); }
	}
	
	public void unregisterTelephonyListener() {
		if (phoneListener != null) {
			TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			
			if (manager != null) { manager.listen(phoneListener, PhoneStateListener.LISTEN_NONE); }
			else { DLog.v("Radio", "No Telephony Manager found in radio service"); }
		}
	}
	
	/**
	 * Replaces the whole list and skips null entries; the ArrayList overload below behaves the
	 * same.
	 */
	public static void setRadioListeners(RadioServiceListener... listeners) {
		if (radioServiceListeners == null) { radioServiceListeners = new CopyOnWriteArrayList<>(); }
		
		radioServiceListeners.clear();
		
		for (RadioServiceListener listener : listeners) {
			if (listener != null) { radioServiceListeners.add(listener); }
		}
	}

	public static void setRadioListeners(ArrayList<RadioServiceListener> listeners) {
		if (radioServiceListeners == null) { radioServiceListeners = new CopyOnWriteArrayList<>(); }

		radioServiceListeners.clear();

		for (RadioServiceListener listener : listeners) {
			if (listener != null) { radioServiceListeners.add(listener); }
		}
	}

	/**
	 * Unlike setRadioListeners, this adds the value as given, so a listener added twice is
	 * notified twice.
	 */
	public static void addRadioListener(RadioServiceListener listener) {
		if (radioServiceListeners == null) { radioServiceListeners = new CopyOnWriteArrayList<>(); }

		radioServiceListeners.add(listener);
	}

	/**
	 * Leaves an empty list rather than null, so later notify loops still run but do nothing.
	 */
	public static void clearRadioListeners() {
		if (radioServiceListeners == null) { radioServiceListeners = new CopyOnWriteArrayList<>(); }
		else { radioServiceListeners.clear(); }
	}

	public static void removeRadioListener(RadioServiceListener listener) {
		if (radioServiceListeners == null) { return; }

		// remove drops only the first matching entry, so a duplicate added through
		// addRadioListener stays registered.
		if (radioServiceListeners.contains(listener)) { radioServiceListeners.remove(listener); }
	}

	public static boolean isRegisteredListener(RadioServiceListener listener) {
		if (radioServiceListeners == null) { return false; }
		
		return radioServiceListeners.contains(listener);
	}

	/**
	 * Tapping the notification opens the app's launch intent, and its Stop action sends
	 * ACTION_STOP_SERVICE back to this service. Separate request codes keep the two PendingIntents
	 * distinct. The notification is built only in onCreate, so its title shows streamName as it
	 * was at that moment.
	 */
	private Notification createNotification() {
		PendingIntent pendingIntent = PendingIntent.getActivity(this, REQ_CODE_PI_HOME,
				getPackageManager().getLaunchIntentForPackage(getPackageName()),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Intent stopIntent = new Intent(this, RadioService.class);

		stopIntent.setAction(ACTION_STOP_SERVICE);
		PendingIntent stopPendingIntent = PendingIntent.getService(this, REQ_CODE_PI_RADIOSERVICE,
				stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification notification = new NotificationCompat.Builder(this, RADIO_CHANNEL_ID)
				.setSmallIcon(APP_ICON_ID)
				.setContentTitle(createNotificationTitle())
				.setContentIntent(pendingIntent)
				.addAction(STOP_ICON_ID, "Stop", stopPendingIntent)
				.setOngoing(true)
				.build();

		return notification;
	}

	/**
	 * A streamName of "Jazz" gives "Now Playing: Jazz"; a null or empty name gives "Playing
	 * Radio".
	 */
	private String createNotificationTitle() {
		String contentTitle = "Playing Radio";

		if (!TextUtils.isEmpty(streamName)) { contentTitle = "Now Playing: " + streamName; }

		return contentTitle;
	}

	/**
	 * This runs on every service creation; creating a channel whose ID already exists does not
	 * reset the importance the user set for it.
	 */
	private void createRadioNotificationChannel() {
		CharSequence name = "Radio";
		String description = "For radio playback";
		int importance = NotificationManager.IMPORTANCE_DEFAULT;

		NotificationChannel channel = new NotificationChannel(RADIO_CHANNEL_ID, name, importance);

		channel.setDescription(description);

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		notificationManager.createNotificationChannel(channel);
	}
}
