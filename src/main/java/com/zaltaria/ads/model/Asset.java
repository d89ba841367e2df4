package com.zaltaria.ads.model;

import com.zaltaria.ads.model.media.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad asset and its media files, in order of preference: the first is the one played.
 */
public class Asset
{
	private String id;
	private final List<MediaFile> mediaFiles = new ArrayList<>();

	public Asset() { }

	public Asset(String id, List<MediaFile> mediaFiles) {
		this.id = id;
		if (mediaFiles != null) this.mediaFiles.addAll(mediaFiles);
	}

	public String getId() { return id; }

	public void setId(String id) { this.id = id; }

	/** The live list; rules reorder and rewrite it in place. */
	public List<MediaFile> getMediaFiles() { return mediaFiles; }

	public void addMediaFile(MediaFile mediaFile) { mediaFiles.add(mediaFile); }

	/** The preferred media file, or null when the asset has none. */
	public MediaFile getMediaFile() {
		return mediaFiles.isEmpty() ? null : mediaFiles.get(0);
	}
}
