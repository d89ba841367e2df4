/*
 * Player controls laid over the video: a play/pause toggle, elapsed and total time labels, a seek
 * bar and a closed caption button whose popup picks a track, turns captions off or opens the
 * caption settings screen. The player calls the onCvp* and onClosedCaptionData callbacks, and
 * runOnUi moves their view work onto the main thread. The shared flags inAd and userSeeking,
 * together with one pending autoHide runnable on the main-thread handler, decide when the controls
 * hide. initialize must run before seeking, tapping or the caption menu do anything.
 */
package com.valdano.android.playerDefaultUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.playerDefaultUI.CvpClosedCaption.SettingsActivity;
import com.valdano.android.playerUI.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The player screen's controls (layout cvp_dvr_control): play/pause, elapsed and total time, a
 * seek bar, and the closed caption button whose menu picks a caption track, turns captions off
 * or opens the caption settings screen. Tapping the video shows or hides the controls; they are
 * hidden while ads play.
 */
public class CvpPlayerControl extends LinearLayout {

	/**
	 * Each scheduleAutoHide call restarts this 5 second window.
	 */
	private static final long AUTO_HIDE_MS = 5000;

	/**
	 * Main-looper handler that holds the pending autoHide and carries work that runOnUi posts from
	 * other threads.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private CvpPlayer player;
	private CvpPlayPauseToggleButton playPauseButton;
	private TextView seekStart;
	private TextView seekEnd;
	private SeekBar seekBar;
	private ImageButton ccButton;
	/**
	 * Replaced as a whole by onClosedCaptionData; while it is empty the caption button stays
	 * disabled and the menu does not open.
	 */
	private final List<ClosedCaptionTrack> captionTracks = new ArrayList<ClosedCaptionTrack>();
	/**
	 * Replaced as a whole by onCvpMidrollList; getMidrolls returns this list itself, not a copy.
	 */
	private final List<Integer> midrolls = new ArrayList<Integer>();
	/**
	 * True from onCvpAdStarted until onCvpAdEnded; while it is set, taps on the video do not
	 * toggle the controls.
	 */
	private boolean inAd;
	/**
	 * True while a finger is on the seek bar, so autoHide and playhead updates leave the controls
	 * and the thumb alone.
	 */
	private boolean userSeeking;

	/**
	 * Skips hiding during a drag; onStopTrackingTouch schedules a fresh hide afterwards.
	 */
	private final Runnable autoHide = new Runnable() {
		@Override
		public void run() {
			if (!userSeeking) {
				setVisibility(View.GONE);
			}
		}
	};

	public CvpPlayerControl(Context context) {
		super(context);
		init(context);
	}

	public CvpPlayerControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CvpPlayerControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Inflates the layout into this view, then starts with captions disabled and both time labels
	 * at "0:00" until the player reports data.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.cvp_dvr_control, this, true);
		playPauseButton = (CvpPlayPauseToggleButton) findViewById(R.id.btn_play_pause);
		seekStart = (TextView) findViewById(R.id.seekStart);
		seekEnd = (TextView) findViewById(R.id.seekEnd);
		seekBar = (SeekBar) findViewById(R.id.progressbar_Horizontal);
		ccButton = (ImageButton) findViewById(R.id.btn_cc);
		ccButton.setImageResource(R.drawable.cvp_button_cc_disabled);
		ccButton.setEnabled(false);
		seekStart.setText(formatTime(0));
		seekEnd.setText(formatTime(0));
	}

	/**
	 * Connects the controls to the player; the video base toggles the controls when tapped. Safe
	 * to call again with the same player.
	 */
	public void initialize(FrameLayout videoBase, final CvpPlayer player) {
		// The player is stored before the null check, so a null argument clears it and
		// showCaptionMenu then returns early.
		this.player = player;
		if (player == null) {
			return;
		}
		playPauseButton.initialize(player);
		// The seek bar counts seconds (onCvpPlayhead sets max and progress in seconds), so on
		// release the player gets the progress times 1000, e.g. 90 becomes 90000.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				// Only drags update the label here; player updates set it in onCvpPlayhead.
				if (fromUser) {
					seekStart.setText(formatTime(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
				userSeeking = true;
				// Cancels a pending hide so the controls stay up while the user drags.
				handler.removeCallbacks(autoHide);
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
				userSeeking = false;
				CvpPlayerControl.this.player.seekTo(bar.getProgress() * 1000);
				scheduleAutoHide();
			}
		});
		ccButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCaptionMenu();
			}
		});
		if (videoBase != null) {
			videoBase.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (inAd) {
						return;
					}
					// A tap hides visible controls; a tap on hidden controls shows them and starts
					// the hide timer.
					if (getVisibility() == View.VISIBLE) {
						setVisibility(View.GONE);
					} else {
						setVisibility(View.VISIBLE);
						scheduleAutoHide();
					}
				}
			});
		}
	}

	private void scheduleAutoHide() {
		// Removing first keeps at most one pending hide, so every call pushes the hide a full
		// AUTO_HIDE_MS into the future.
		handler.removeCallbacks(autoHide);
		handler.postDelayed(autoHide, AUTO_HIDE_MS);
	}

	private void runOnUi(Runnable r) {
		// Runs at once on the main thread; from any other thread it posts, so the work happens
		// after the caller returns.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			handler.post(r);
		}
	}

	public void onClosedCaptionData(final List<ClosedCaptionTrack> tracks) {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				captionTracks.clear();
				if (tracks != null) {
					captionTracks.addAll(tracks);
				}
				updateCcButton();
			}
		});
	}

	private void updateCcButton() {
		// The button is enabled only when tracks exist; the icon follows the player's global
		// captions flag, not the track list.
		boolean available = !captionTracks.isEmpty();
		ccButton.setEnabled(available);
		if (!available) {
			ccButton.setImageResource(R.drawable.cvp_button_cc_disabled);
		} else if (CvpPlayer.isCaptionsEnabled()) {
			ccButton.setImageResource(R.drawable.cvp_button_cc_on);
		} else {
			ccButton.setImageResource(R.drawable.cvp_button_cc_off);
		}
	}

	/** Content positions (seconds) of the mid-roll breaks; seeking past one plays it. */
	public void onCvpMidrollList(final ArrayList<Integer> points) {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				midrolls.clear();
				if (points != null) {
					midrolls.addAll(points);
				}
			}
		});
	}

	public List<Integer> getMidrolls() {
		return midrolls;
	}

	/**
	 * Cancels the hide timer, locks the seek bar and hides the controls for the ad.
	 */
	public void onCvpAdStarted() {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				inAd = true;
				handler.removeCallbacks(autoHide);
				seekBar.setEnabled(false);
				setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Shows the controls again after the ad and lets them hide on the usual timer.
	 */
	public void onCvpAdEnded() {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				inAd = false;
				seekBar.setEnabled(true);
				setVisibility(View.VISIBLE);
				scheduleAutoHide();
			}
		});
	}

	public void onCvpPlay() {
		playPauseButton.setPaused(false);
		runOnUi(new Runnable() {
			@Override
			public void run() {
				scheduleAutoHide();
			}
		});
	}

	/**
	 * @param position playhead (s)
	 * @param percentage buffered position (s)
	 * @param videoLength duration (s)
	 * @param bytesLoaded start of the seekable window (s)
	 * @param bytesTotal end of the seekable window (s)
	 */
	public void onCvpPlayhead(final int position, final int percentage, final int videoLength,
			final int bytesLoaded, final int bytesTotal) {
		runOnUi(new Runnable() {
			@Override
			public void run() {
				// A window end beyond the duration widens the bar, e.g. videoLength 0 and
				// bytesTotal 3600 give max 3600 and an end label of "1:00:00"; negatives clamp the
				// max to 0.
				int length = Math.max(videoLength, bytesTotal);
				seekBar.setMax(Math.max(length, 0));
				// The buffered mark never sits behind the playhead.
				seekBar.setSecondaryProgress(Math.max(percentage, position));
				// During a drag the thumb and elapsed label stay where the user put them.
				if (!userSeeking) {
					seekBar.setProgress(position);
					seekStart.setText(formatTime(position));
				}
				seekEnd.setText(formatTime(length));
			}
		});
	}

	public void onCvpPaused(final boolean isPaused) {
		playPauseButton.setPaused(isPaused);
		runOnUi(new Runnable() {
			@Override
			public void run() {
				// Paused controls stay on screen with no hide pending; resuming starts the timer
				// again.
				if (isPaused) {
					handler.removeCallbacks(autoHide);
					setVisibility(View.VISIBLE);
				} else {
					scheduleAutoHide();
				}
			}
		});
	}

	/**
	 * Moves the bar and the elapsed label back to 0 and cancels the hide, but leaves visibility as
	 * it is.
	 */
	public void onCvpStop() {
		playPauseButton.setPaused(true);
		runOnUi(new Runnable() {
			@Override
			public void run() {
				handler.removeCallbacks(autoHide);
				seekBar.setProgress(0);
				seekStart.setText(formatTime(0));
			}
		});
	}

	/** h:mm:ss, or m:ss under an hour */
	static String formatTime(int seconds) {
		// Negative input counts as 0. For example 3725 gives h=1, m=2, sec=5 and "1:02:05", while
		// 125 gives "2:05"; Locale.US keeps the digits ASCII.
		int s = Math.max(seconds, 0);
		int h = s / 3600;
		int m = (s % 3600) / 60;
		int sec = s % 60;
		return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, sec)
				: String.format(Locale.US, "%d:%02d", m, sec);
	}

	/**
	 * The caption menu: one choice per track (the current one checked), "off", and the settings
	 * screen.
	 */
	private void showCaptionMenu() {
		if (captionTracks.isEmpty() || player == null) {
			return;
		}
		final Context context = getContext();
		View menu = LayoutInflater.from(context).inflate(R.layout.cvp_cc_menu_popup, null);
		// The last argument makes the popup focusable.
		final PopupWindow popup = new PopupWindow(menu, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		TextView title = (TextView) menu.findViewById(R.id.ccTitle);
		title.setText(R.string.dvr_cc_button_label);

		RadioGroup group = (RadioGroup) menu.findViewById(R.id.radiogroup);
		ClosedCaptionTrack current = player.getClosedCaptionTrack();
		for (final ClosedCaptionTrack track : captionTracks) {
			RadioButton choice = new RadioButton(context);
			choice.setText(track.getLabel() != null ? track.getLabel() : track.getLang());
			choice.setTextColor(0xFFFFFFFF);
			// Each button gets its own id so the RadioGroup can keep a single choice checked.
			choice.setId(View.generateViewId());
			group.addView(choice);
			// A track is checked only while captions are on and it matches the player's current
			// track by channel id and format; String.valueOf makes two null formats compare equal.
			if (CvpPlayer.isCaptionsEnabled() && current != null && current.getChannelId() == track.getChannelId()
					&& String.valueOf(current.getFormat()).equals(String.valueOf(track.getFormat()))) {
				choice.setChecked(true);
			}
			choice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sets the track before enabling captions, then redraws the icon from the new
					// state.
					player.setClosedCaptionTrack(track);
					player.setCaptions(true);
					updateCcButton();
					popup.dismiss();
				}
			});
		}

		TextView off = (TextView) menu.findViewById(R.id.turnOffCc);
		off.setText(R.string.cc_menu_popup_checkbox_off);
		off.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turns captions off and keeps the selected track as it was.
				player.setCaptions(false);
				updateCcButton();
				popup.dismiss();
			}
		});

		// The menu is inflated anew each time, so this row gets exactly one label.
		View settings = menu.findViewById(R.id.ccSettingsMenu);
		TextView settingsLabel = new TextView(context);
		settingsLabel.setText(R.string.cc_menu_popup_settings);
		settingsLabel.setTextColor(0xFFFFFFFF);
		((LinearLayout) settings).addView(settingsLabel);
		settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				Intent intent = new Intent(context, SettingsActivity.class);
				// Starting an activity from a context that is not an Activity needs
				// FLAG_ACTIVITY_NEW_TASK.
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
		});

		// Opens anchored below the caption button.
		popup.showAsDropDown(ccButton);
	}
}
