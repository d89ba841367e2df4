/*
 * Binds schedule rows to list item views: section rows get a heading, final and scheduled games
 * get their own layouts, and NCAA builds use one combined layout for both game states. Each binder
 * inflates its layout only when no recycled view is passed in, so a reused view still holds the
 * previous row's content until the binder overwrites it. Logos come either from ThumbnailCache,
 * with a background fetch through the supplied handler and listener when missing, or from Picasso.
 * The adapter is also the click listener for ticket buttons and text headline buttons: onClick
 * reads the game stored in the button's tag and opens its ticket link.
 */
package com.belravel.nba.mobile.gamestats.schedule.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class ScheduleListAdapter extends ArrayListAdapter<ScheduleRow> implements View.OnClickListener
{

    /**
     * The handler and listener are passed to ThumbnailCache.retreiveImage whenever a logo isn't
     * cached yet.
     */
    private Handler handler;
    /**
     * Used to build headline button views, to resolve links and to start WebActivity.
     */
    private Context context;
    private ImageCache.ImageCacheListener listener;
    public ScheduleListAdapter(Context context, ArrayList<ScheduleRow> arrayList, Handler handler,ImageCache.ImageCacheListener listener)
    {
        super(context, arrayList);

        this.handler = handler;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only logo fetches started after this call get the new listener, since earlier requests were
     * handed the old reference.
     */
    public void setImageCacheListener(ImageCache.ImageCacheListener listener)
    {
        this.listener = listener;
    }
    /**
     * Rows of any type other than SECTION, GAME_FINAL or GAME_SCHEDULED get a null view.
     * Config.isNCAAApp() routes both game types to one NCAA layout, so a final NCAA game shows its
     * result in the time slot.
     */
    @Override
	protected View getView(View currentView, ScheduleRow row, int position)
	{
		switch(row.type)
		{
			case SECTION:
				return getHeaderView(currentView, row);

			case GAME_FINAL:
				return Config.isNCAAApp() ?
					getNCAAScheduleView(currentView, row) :
					getFinalView(currentView, row);

			case GAME_SCHEDULED:
				return Config.isNCAAApp() ?
						getNCAAScheduleView(currentView, row):
						getScheduledView(currentView, row);
			default:
				return null;
		}
	}

	private View getHeaderView(View currentView, ScheduleRow row)
	{
        // A recycled header view is reused and only its text is replaced.
        if (currentView == null)
        {
            currentView = inflate.inflate(R.layout.header_in_page, null);
        }

        format.formatTextView(currentView, R.id.header_in_page_text, row.section.heading);

        return currentView;
	}

	/**
	 * Returning false makes the list ask isEnabled for each row, so rows without a game, games
	 * with a disabled box score and byes are not tappable.
	 */
	@Override
	public boolean areAllItemsEnabled()
	{
		return false;
	}

	@Override
	public boolean isEnabled(ScheduleRow item)
	{
		// The && chain evaluates left to right, so the null checks run before disable_boxscore and
		// type are read.
		return (item != null && item.game != null && !item.game.disable_boxscore && !item.game.type.equals(ScheduleGameStats.Type.BYE));
	}

	private View getNCAAScheduleView(View currentView, ScheduleRow row)
	{
		if (currentView == null)
		{
			currentView = inflate.inflate(R.layout.ncaa_schedule_item_view, null);
		}
		LinearLayout taButtonWrapper = (LinearLayout)currentView.findViewById(R.id.tickets_button_wrapper);

		format.formatTextView(currentView, R.id.ncaa_schedule_item_location, row.game.venue);

		format.formatTextView(currentView, R.id.ncaa_schedule_item_opponent, row.game.opponent);

		format.formatTextView(currentView, R.id.ncaa_schedule_item_sport, row.game.date_formatted);

        // Only SCHEDULED games show a time, or the TBA text when isTBA is set; CURRENT and FINAL
        // games show result in the same slot.
        if(row.game.type == ScheduleGameStats.Type.SCHEDULED)
        {
            if(row.game.isTBA)
            {
                format.formatTextView(currentView, R.id.ncaa_schedule_item_score_time, row.game.tBAText);
            }
            else
            {
                format.formatTextView(currentView, R.id.ncaa_schedule_item_score_time, row.game.time_formatted);
            }
        }
        else
        {
            format.formatTextView(currentView, R.id.ncaa_schedule_item_score_time, row.game.result);
        }


		// A null or empty logo URL removes the logo from the layout (GONE). A URL that isn't
		// cached yet leaves the logo INVISIBLE, keeping its space, and starts a fetch tied to this
		// game.
		if (row.game.opponentLogoUrl != null && !"".equals(row.game.opponentLogoUrl))
		{
			if (ThumbnailCache.containsImageForUrl(row.game.opponentLogoUrl))
			{
				Bitmap logoBmp = ThumbnailCache.cachedImageForUrl(row.game.opponentLogoUrl);
				format.formatImageView(currentView, R.id.ncaa_schedule_item_logo, logoBmp);
			}
			else
			{
				format.setViewVisibility(currentView, R.id.ncaa_schedule_item_logo, View.INVISIBLE);
				ThumbnailCache.retreiveImage(handler, row.game.opponentLogoUrl, listener, row.game);
			}
		}
		else
		{
			format.setViewVisibility(currentView, R.id.ncaa_schedule_item_logo, View.GONE);
		}

		// The button's tag holds the game object that onClick needs. The wrapper's visibility
		// follows the button in both branches, so a recycled row doesn't keep the previous game's
		// ticket state.
		FontButton index = (FontButton) currentView.findViewById(R.id.tickets_button);
		if (row.game.has_tickets_link)
		{
			index.setText(row.game.tickets_label);
			index.setOnClickListener(this);
			index.setTag(row.game);

			index.setVisibility(View.VISIBLE);
			taButtonWrapper.setVisibility(View.VISIBLE);
		}
		else
		{
			index.setVisibility(View.GONE);
			taButtonWrapper.setVisibility(View.GONE);
		}


		// The row view's tag is the game id string, separate from the button's game-object tag;
		// onClick ignores any tag that isn't a ScheduleGameStats.
		currentView.setTag(row.game.id);


		return currentView;
	}

	private View getFinalView(View currentView, ScheduleRow row)
	{
        if (currentView == null)
        {
            currentView = inflate.inflate(R.layout.schedule_item_view_final, null);
        }

        if(!row.game.type.equals(ScheduleGameStats.Type.BYE))
        {

            String opponent = null;
            String opponentLogo = null;
            String team = null;
            String teamLogo = null;
            String opponentScore = null;
            String teamScore = null;

            // Only the names and logos depend on home; both branches take awayScore as the left
            // value and homeScore as the right.
            if (row.game.home)
            {
                opponent = row.game.opponent;
                opponentLogo = LogoFactory.logoUrl(row.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
                team = row.team.name;
                teamLogo = LogoFactory.logoUrl(row.team.triCode, LogoFactory.BackgroundType.LIGHT);
                opponentScore = row.game.awayScore;
                teamScore = row.game.homeScore;
            }
            else
            {
                opponent = row.team.name;
                opponentLogo = LogoFactory.logoUrl(row.team.triCode, LogoFactory.BackgroundType.LIGHT);
                team = row.game.opponent;
                teamLogo = LogoFactory.logoUrl(row.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
                opponentScore = row.game.awayScore;
                teamScore = row.game.homeScore;
            }
            // With Config.isNRLApp() the names and scores swap sides and the logos don't, which
            // puts home on the left: a home game shows the client name with homeScore on the left
            // and game.opponent with awayScore on the right. Other builds keep the names and
            // scores and swap only the logos, which puts away on the left.
            if(Config.isNRLApp())
            {
                opponentScore = row.game.homeScore;
                teamScore = row.game.awayScore;

                String tempTeamName = team;
                team = opponent;
                opponent = tempTeamName;
            }
            else
            {
                String temp = opponentLogo;
                opponentLogo = teamLogo;
                teamLogo = temp;
            }
            format.formatTextView(currentView, R.id.schedule_item_left_team, opponent);
            format.formatTextView(currentView, R.id.schedule_item_right_team, team);

            format.formatTextView(currentView, R.id.schedule_item_left_team_record, opponentScore);
            format.formatTextView(currentView, R.id.schedule_item_right_team_record, teamScore);

            format.formatTextView(currentView, R.id.schedule_item_left_time, row.game.date_formatted);
            format.formatTextView(currentView, R.id.schedule_item_right_time, row.game.gameStateString);

            // NRL and NBL builds use "v" between the logos, others use "@". The size is reset to
            // 32sp on every bind because the bye branch enlarges the same view to 45sp and views
            // are recycled.
            if(Config.isNRLApp() || Config.isNBLApp())
                format.formatTextView(currentView, R.id.schedule_item_logo_divider, "v");
            else
                format.formatTextView(currentView, R.id.schedule_item_logo_divider, "@");

            TextView dividerTextView = (TextView) currentView.findViewById(R.id.schedule_item_logo_divider);

            if(dividerTextView != null)
            {
                dividerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            }

			final ImageView rightLogoView = (ImageView) currentView.findViewById(R.id.schedule_item_logo_right);
			final ImageView leftLogoView = (ImageView) currentView.findViewById(R.id.schedule_item_logo_left);
			// Each logo loads into the view on the opposite side from its variable's name;
			// combined with the swaps above, every logo lands beside its own team's name. Nothing
			// loads unless both views exist and both URLs are non-empty.
			if (rightLogoView != null && leftLogoView != null && !TextUtils.isEmpty(opponentLogo) && !TextUtils.isEmpty(teamLogo)){
				final String leftLogo = opponentLogo;
				final String rightLogo = teamLogo;

				Picasso.get().load(leftLogo).into(rightLogoView);
				Picasso.get().load(rightLogo).into(leftLogoView);
			}

            currentView.setTag(row.game.id);
        }
        else
        {
            // A bye reuses the final layout, so every image and text in it is cleared first,
            // removing the previous game's content, before the divider shows the bye text at 45sp.
            // No tag is set on a bye view.
            if(currentView instanceof ViewGroup)
            {
                emptyViewGroup((ViewGroup)currentView);
            }
            TextView dividerTextView = (TextView) currentView.findViewById(R.id.schedule_item_logo_divider);
            if(dividerTextView != null)
            {
                dividerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
                dividerTextView.setText(R.string.bye_upper);
            }
        }

        return currentView;
	}

    /**
     * Recurses into nested groups, clearing the drawables of ImageViews and the text of TextViews,
     * including subclasses such as buttons; other views are left as they are. Groups are tested
     * first, so a container is descended into and never cleared itself.
     */
    private void emptyViewGroup(ViewGroup viewGroup)
    {
        for(int i=0; i<viewGroup.getChildCount(); i++)
        {
            View child = viewGroup.getChildAt(i);
            if(child instanceof  ViewGroup)
            {
                emptyViewGroup((ViewGroup)child);
            }
            else if(child instanceof ImageView)
            {
                ((ImageView)child).setImageDrawable(null);
            }
            else if(child instanceof TextView)
            {
                ((TextView)child).setText("");
            }
        }
    }

	/**
	 * Uses the same side rule as non-NRL final rows: a home game shows the opponent on the left
	 * and the client team on the right, an away game the reverse, each with its record.
	 */
	private View getScheduledView(View currentView, ScheduleRow row)
	{
		if (currentView == null)
		{
			currentView = inflate.inflate(R.layout.schedule_item_view, null);
		}

		String opponent = null;
		String opponentRecord = null;
		String opponentLogo = null;
		String team = null;
		String teamRecord = null;
		String teamLogo = null;

		LinearLayout taButtonWrapper = (LinearLayout)currentView.findViewById(R.id.tickets_button_wrapper);

		if (row.game.home)
		{
			opponent = row.game.opponent;
			opponentRecord = row.game.opponentRecord;
			opponentLogo = LogoFactory.logoUrl(row.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
			team = row.team.name;
			teamRecord = row.team.record;
			teamLogo = LogoFactory.logoUrl(row.team.triCode, LogoFactory.BackgroundType.LIGHT);
		}
		else
		{
			opponent = row.team.name;
			opponentRecord = row.team.record;
			opponentLogo = LogoFactory.logoUrl(row.team.triCode, LogoFactory.BackgroundType.LIGHT);
			team = row.game.opponent;
			teamRecord = row.game.opponentRecord;
			teamLogo = LogoFactory.logoUrl(row.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
		}

		format.formatTextView(currentView, R.id.schedule_item_left_team, opponent);
		format.formatTextView(currentView, R.id.schedule_item_left_team_record, opponentRecord);
		// The date and broadcasts sit under the left team, and the time (or TBA text) sits under
		// the right team.
		format.formatTextView(currentView, R.id.schedule_item_left_time, row.game.date_formatted);
		format.formatTextView(currentView, R.id.schedule_item_left_tv, row.game.broadcasts, true);

		format.formatTextView(currentView, R.id.schedule_item_right_team, team);
		format.formatTextView(currentView, R.id.schedule_item_right_team_record, teamRecord);
		format.formatTextView(currentView, R.id.schedule_item_right_time, row.game.time_formatted);

		// Each logo is looked up by its LogoFactory URL; a cache miss hides that image (INVISIBLE)
		// and starts a fetch through the shared handler and listener.
		if (ThumbnailCache.containsImageForUrl(opponentLogo))
		{
			Bitmap opponentLogoBmp = ThumbnailCache.cachedImageForUrl(opponentLogo);
			format.formatImageView(currentView, R.id.schedule_item_logo_left, opponentLogoBmp);
		}
		else
		{
			format.setViewVisibility(currentView, R.id.schedule_item_logo_left, View.INVISIBLE);
			ThumbnailCache.retreiveImage(handler, opponentLogo, listener, row.game);
		}

		if (ThumbnailCache.containsImageForUrl(teamLogo))
		{
			Bitmap teamLogoBmp = ThumbnailCache.cachedImageForUrl(teamLogo);
			format.formatImageView(currentView, R.id.schedule_item_logo_right, teamLogoBmp);
		}
		else
		{
			format.setViewVisibility(currentView, R.id.schedule_item_logo_right, View.INVISIBLE);
			ThumbnailCache.retreiveImage(handler, teamLogo, listener, row.game);
		}

		// Both ticket controls are hidden first, so only the branch below decides what shows.
		FontButton index = (FontButton) currentView.findViewById(R.id.tickets_button);

        ImageView imgIndex = (ImageView) currentView.findViewById(R.id.tickets_img_button);
        if(imgIndex != null)
        {
            imgIndex.setVisibility(View.GONE);
        }

		if(index != null)
		{
			index.setVisibility(View.GONE);
		}

        LinearLayout buttonsFrame = (LinearLayout) currentView.findViewById(R.id.game_buttons_frame);
        // Headline buttons take the place of the ticket button. When the game has any, the frame
        // is emptied of views added on earlier binds and refilled in feed order.
        if(!row.game.itemButton.isEmpty())
        {
            buttonsFrame.setVisibility(View.VISIBLE);
            buttonsFrame.removeAllViews();

            for(final BoxScoreData.HeadlineButton headlineButton : row.game.itemButton)
            {
                switch(headlineButton.type)
                {
                    // Image buttons are fixed at 239 by 40 dp and centred vertically; a tap
                    // resolves the button's own ycUrl and does nothing when it is null.
                    case IMAGE:
                        ImageView imageButton = new ImageView(context);
                        imageButton.setVisibility(View.VISIBLE);
                        Picasso.get().load(headlineButton.ImageURL).fit().into(imageButton);

                        imageButton.setOnClickListener(v ->
                        {
                            if(headlineButton.ycUrl != null)
                            {
                                YCUrlResolver.get().resolveUrl(headlineButton.ycUrl, context);
                            }
                        });

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPixels(239), UiUtils.dpToPixels(40));
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;

                        imageButton.setLayoutParams(layoutParams);
                        buttonsFrame.addView(imageButton);

                        break;
                    // Every non-image type becomes a full-width text button tagged with the game.
                    // Its tap goes to onClick, which uses the game's ticket link rather than
                    // anything stored in headlineButton.
                    default:
                        FontButton aButton = new FontButton(context, null, R.style.text_page_button_center);
                        aButton.setVisibility(View.VISIBLE);
                        aButton.setText(headlineButton.title);
                        aButton.setTag(row.game);
                        aButton.setOnClickListener(this);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        aButton.setLayoutParams(params);

                        buttonsFrame.addView(aButton);
                        break;
                }
            }

        }
        else
        {
            buttonsFrame.setVisibility(View.GONE);
            if(imgIndex != null)
            {
                imgIndex.setVisibility(View.GONE);
            }
            // With no headline buttons the frame is hidden, and the ticket button shows only when
            // has_tickets_link is set.
            if (row.game.has_tickets_link)
            {
                index.setText(row.game.tickets_label);
                index.setOnClickListener(this);
                index.setTag(row.game);

                index.setVisibility(View.VISIBLE);
                taButtonWrapper.setVisibility(View.VISIBLE);
            }
            else
            {
                index.setVisibility(View.GONE);
                taButtonWrapper.setVisibility(View.GONE);
            }
        }


		currentView.setTag(row.game.id);
		return currentView;
	}

	/**
	 * View types are the ScheduleRow.Type ordinals, and the count covers every enum value, so each
	 * type maps to an index from 0 to count-1.
	 */
	@Override
	public int getItemViewType(ScheduleRow item)
	{
		return item.type.ordinal();
	}

	@Override
	public int getViewTypeCount()
	{
		return ScheduleRow.Type.values().length;
	}

	/**
	 * Acts only on views tagged with a game that has a ticket link and a non-empty URL. URLs that
	 * YCUrl reports as YC links go through YCUrlResolver. Any other URL opens WebActivity with the
	 * URL, the label upper-cased under Locale.US so it doesn't vary with device locale, the
	 * tickets analytics string and the game id.
	 */
	@Override
	public void onClick(View view)
	{
		if (view.getTag() instanceof ScheduleGameStats)
		{
			ScheduleGameStats game = (ScheduleGameStats) view.getTag();
			if (game.has_tickets_link && !TextUtils.isEmpty(game.tickets_url))
			{
				YCUrl url = new YCUrl(game.tickets_url);
				if(url.isYCLink())
				{
					YCUrlResolver.get().resolveUrl(url, context);
				}
				else
				{
					Intent web = new Intent(context, WebActivity.class);
					web.putExtra("YinzMenuActivity url param", game.tickets_url);
					web.putExtra("YinzMenuActivity title param", game.tickets_label.toUpperCase(Locale.US));
					web.putExtra("YinzMenuActivity major res param", context.getResources().getString(R.string.analytics_res_major_tickets));
					web.putExtra("YinzMenuActivity minor res param", game.id);
					context.startActivity(web);
				}
			}
		}
	}

}
