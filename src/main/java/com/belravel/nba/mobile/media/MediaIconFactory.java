/*
 * Draws and caches one placeholder bitmap per media type. getGenericBitmap treats a null type as
 * CARD, picks the type's drawable through getIconResource, and has draw paint it in the centre of
 * a transparent tile sized in density-independent pixels. The shared EnumMap is read and filled
 * only inside the synchronized getter, and a cached bitmap that has since been recycled is drawn
 * again.
 */
package com.belravel.nba.mobile.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobileapp.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Placeholder images for media items that have no image of their own (or whose image is still
 * loading): the type's icon centred on a 16:9 tile. One bitmap per type is drawn and kept.
 */
public class MediaIconFactory
{
	private static final int TILE_WIDTH_DP = 160;
	private static final int TILE_HEIGHT_DP = 90;
	private static final int ICON_DP = 32;

	/**
	 * Keyed only by type, so the density of the first caller's context fixes the pixel size until
	 * that bitmap is recycled.
	 */
	private static final Map<MediaItem.Type, Bitmap> cache = new EnumMap<>(MediaItem.Type.class);

	private MediaIconFactory()
	{
	}

	public static synchronized Bitmap getGenericBitmap(Context context, MediaItem.Type type)
	{
		MediaItem.Type key = type != null ? type : MediaItem.Type.CARD;
		Bitmap bitmap = cache.get(key);
		if (bitmap == null || bitmap.isRecycled())
		{
			bitmap = draw(context, getIconResource(key));
			cache.put(key, bitmap);
		}
		return bitmap;
	}

	static int getIconResource(MediaItem.Type type)
	{
		switch (type)
		{
			case NEWS:
			case BLOG:
				return R.drawable.icon_news;
			case VIDEO:
				return R.drawable.icon_video;
			case AUDIO:
				return R.drawable.icon_audio;
			case PHOTOS:
				return R.drawable.icon_photo;
			case MULTIPLE:
				return R.drawable.icon_photo_stack;
			default:
				// CARD, the null fallback, and every type not listed above get the team logo.
				return R.drawable.icon_team_logo;
		}
	}

	private static Bitmap draw(Context context, int iconRes)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// With density 2.0 the tile is 320x180 and the icon 64 px, placed at left (320-64)/2 = 128
		// and top (180-64)/2 = 58.
		int width = Math.round(TILE_WIDTH_DP * dm.density);
		int height = Math.round(TILE_HEIGHT_DP * dm.density);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Drawable icon = ContextCompat.getDrawable(context, iconRes);
		if (icon != null)
		{
			int size = Math.round(ICON_DP * dm.density);
			int left = (width - size) / 2;
			int top = (height - size) / 2;
			icon.setBounds(left, top, left + size, top + size);
			icon.draw(canvas);
		}
		return bitmap;
	}
}
