/*
 * Shows the home-screen draft headline as a vertical list of picks, each row a team logo, a title,
 * an optional description and either round and overall numbers or a live countdown clock. The
 * hosting layout inflates the view, onFinishInflate looks up the RecyclerView, and populate then
 * wires a layout manager, an adapter over the HomeDraftData and a touch listener. The adapter
 * picks a clock or no-clock row layout for each pick, and each holder runs its own CountDownTimer
 * from the draft-wide start timestamp, duration and running flag. Tapping any row opens
 * DraftResultsActivity.
 */
package com.belravel.nba.mobile.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.draft.results.DraftResultsActivity;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

import java.util.Locale;

public class DraftHeadlineView extends LinearLayout
{
    private RecyclerView recycler;

    public DraftHeadlineView(Context context)
    {
        super(context);
    }

    public DraftHeadlineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DraftHeadlineView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Must run after onFinishInflate, because recycler is only looked up there and is null before
     * that; each call installs a fresh layout manager and adapter over the given data.
     */
    public void populate(HomeDraftData data)
    {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new DraftPicksAdapter(data));
        // On each drag move, walks every ancestor up to the root and asks any
        // CollapsingToolbarLayout or AppBarLayout not to intercept, so drags on the picks scroll
        // the list instead of collapsing the app bar; returning false leaves the event to the
        // RecyclerView's own scrolling.
        recycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    ViewParent parent = rv.getParent();
                    while (parent != null) {
                        if (parent instanceof CollapsingToolbarLayout)
                            parent.requestDisallowInterceptTouchEvent(true);
                        if (parent instanceof AppBarLayout)
                            parent.requestDisallowInterceptTouchEvent(true);
                        parent = parent.getParent();
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recycler = (RecyclerView) findViewById(R.id.draft_item_recycler_view);
    }

    /**
     * The view type comes from each pick's showClock flag: CLOCK_ITEM selects the clock row layout
     * and NO_CLOCK_ITEM the plain one.
     */
    private static class DraftPicksAdapter extends RecyclerView.Adapter<DraftItemHolder> {
        private static final int CLOCK_ITEM = 1;
        private static final int NO_CLOCK_ITEM = 2;

        HomeDraftData data;

        DraftPicksAdapter(HomeDraftData data) {
            this.data = data;
        }

        @Override
        public DraftItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(viewType == CLOCK_ITEM ? R.layout.home_draft_list_item_clock : R.layout.home_draft_list_item_no_clock, null);
            return new DraftItemHolder(v);
        }

        @Override
        public void onBindViewHolder(DraftItemHolder holder, int position) {
            // Passes the whole draft data along with the pick because a clock row times itself
            // from the draft-wide timestamp and duration, not from the pick.
            holder.bind(data.get(position), data);
        }

        @Override
        public int getItemCount() {
            // A null data set gives an empty list, so getItemViewType and onBindViewHolder are
            // never asked for a position.
            return data != null ? data.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).showClock ? CLOCK_ITEM : NO_CLOCK_ITEM;
        }
    }

    private static class DraftItemHolder extends RecyclerView.ViewHolder {
        FontTextView team, desc, round, pick;
        ImageView logo;
        FontTextView clock;
        /**
         * One timer per holder; it is cancelled and replaced on every clock bind, so a recycled
         * row never has two timers writing to the same clock view.
         */
        private CountDownTimer draftTimer;
        HomeDraftData data;

        DraftItemHolder(View itemView) {
            super(itemView);
            team = (FontTextView) itemView.findViewById(R.id.home_draft_list_item_team);
            desc = (FontTextView) itemView.findViewById(R.id.home_draft_list_item_line2);
            round = (FontTextView) itemView.findViewById(R.id.home_draft_list_item_round);
            pick = (FontTextView) itemView.findViewById(R.id.home_draft_list_item_pick);
            logo = (ImageView) itemView.findViewById(R.id.home_draft_list_item_logo);
            clock = (FontTextView) itemView.findViewById(R.id.home_draft_list_item_clock);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row opens the same results screen, and no pick details are put in the
                    // intent.
                    Intent i = new Intent(itemView.getContext(), DraftResultsActivity.class);
                    itemView.getContext().startActivity(i);
                }
            });
        }

        public void bind(Pick item, HomeDraftData data) {
            // A null argument keeps the data from an earlier bind, which updateDraftTimer then
            // reads.
            if(data != null)
                this.data = data;
            if (!TextUtils.isEmpty(item.tricode)) {
                String url = LogoFactory.logoUrl(item.tricode, LogoFactory.BackgroundType.LIGHT);
                Picasso.get().load(url).into(logo);
            }

            team.setText(item.title);
            // Visibility is set both ways because holders are recycled, and a row that hid its
            // description must show it again for the next pick.
            if (TextUtils.isEmpty(item.description)) {
                desc.setVisibility(GONE);
            } else {
                desc.setText(item.description);
                desc.setVisibility(VISIBLE);
            }

            if (item.showClock) {
                updateDraftTimer();
            } else {
                round.setText(item.round);
                pick.setText(item.overall);
            }
        }

        /**
         * Remaining time is the draft duration minus the time since the start timestamp, floored
         * at zero: seconds = 300 and a start 60 s ago give 300000 − 60000 = 240000 ms, a start in
         * the future counts as 0 elapsed and leaves 300000 ms, and a start 400 s ago gives 0.
         */
        private void updateDraftTimer() {
            if (draftTimer != null)
                draftTimer.cancel();

            long totalMilis = 0;
            try {
                long start = data.timestamp.getTime();
                long delta = System.currentTimeMillis() - start;
                totalMilis = Math.max(data.seconds * 1000 - Math.max(delta, 0), 0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            DLog.v("Calling updateDraftTimer(): " + totalMilis);
            // The draft's own clock string shows first and stays when clockRunning is false, since
            // the timer is then built but never started.
            clock.setText(data.clock);

            // Ticks once a second; onFinish writes 0:00 so the clock ends at zero rather than at
            // the last tick's value.
            draftTimer = new CountDownTimer(totalMilis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setClock(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    setClock(0);
                }
            };

            if (data.clockRunning) {
                draftTimer.start();
            }
        }

        /**
         * Formats milliseconds as minutes and zero-padded seconds, dropping whole hours: 125000 ms
         * gives 125 % 60 = 5 s and 2 min, so "2:05"; 3725000 ms gives 62 % 60 = 2 min and 5 s,
         * also "2:05".
         */
        private void setClock(long end) {
            int seconds = (int) (end / 1000) % 60;
            int minutes = (int) ((end / (1000 * 60)) % 60);
            final String f = String.format(Locale.US, "%d:%02d", minutes, seconds);
            if(clock != null) {
                clock.post(new Runnable() {
                    @Override
                    public void run() {
                        clock.setText(f);
                        DLog.v("Draft clock: " + f);
                    }
                });
            }
        }
    }
}
