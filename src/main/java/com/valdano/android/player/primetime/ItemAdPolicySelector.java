package com.valdano.android.player.primetime;

import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.AdPolicySelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad policy of one item. Live items never play a pre-roll (the viewer joins a running stream);
 * on a seek only the last break skipped over is played, so seeking can't be used to skip ads
 * and doesn't force every break on the way.
 */
class ItemAdPolicySelector implements AdPolicySelector {
	private final MediaPlayerItem item;

	ItemAdPolicySelector(MediaPlayerItem item) {
		this.item = item;
	}

	boolean shouldPlay(AdBreak adBreak) {
		return adBreak != null
				&& adBreak.size() > 0
				&& !(adBreak.getType() == AdBreak.Type.PRE_ROLL && item != null && item.isLive());
	}

	/**
	 * @param breaks the item's breaks, in timeline order
	 * @param from playhead before the seek (ms)
	 * @param to seek target (ms)
	 * @return the break to play before resuming at the target, if any
	 */
	List<AdBreak> selectAdBreaksToPlay(List<AdBreak> breaks, long from, long to) {
		List<AdBreak> selected = new ArrayList<AdBreak>();
		if (breaks == null || to <= from) {
			return selected;
		}
		AdBreak last = null;
		for (AdBreak adBreak : breaks) {
			if (adBreak.getTime() > from && adBreak.getTime() <= to && shouldPlay(adBreak)) {
				last = adBreak;
			}
		}
		if (last != null) {
			selected.add(last);
		}
		return selected;
	}
}
