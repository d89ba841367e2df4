package com.belravel.nba.mobile.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.calendar.events.VenueEvent;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.List;

public class RedesignCalendarRecyclerViewAdapter extends RecyclerView.Adapter<RedesignCalendarRecyclerViewAdapter.EventH1ViewHolder>
{
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<VenueEvent> mEventsData;

    private View.OnScrollChangeListener onScrollChangeListener;

    public interface OnItemClickListener
    {
        void onItemClick(VenueEvent event);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        // Get Context here because it is needed to load strings and resolve urls.
        super.onAttachedToRecyclerView(recyclerView);
        // The context is taken when the adapter is attached, so bind and click handling rely on it
        // being attached before any item is bound.
        mContext = recyclerView.getContext();
    }

   // Called when Adapter needs a new view/card. Adapter will populate it with an inflated view EventH1ViewHolder.
    @NonNull
    @Override
    public EventH1ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates a layout for a single item in recycler view
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_event_h1_copy, parent, false);
        return new EventH1ViewHolder(item);
    }

    // Adapter populates the cards with data from the list of events.
    @Override
    public void onBindViewHolder(@NonNull EventH1ViewHolder holder,final int position)
    {
        VenueEvent event = mEventsData.get(position);

        // Update the viewHolder with the data of the current position.
        holder.bind(event);

        // Add event listeners on item level(card level) of the recycler view
        holder.cardView.setOnClickListener((view) ->
        {
            YCUrl url = new YCUrl("yc://feature/EVENT_DETAIL?id=" + event.id);
            YCUrlResolver.get().resolveUrl(url, mContext);
        });
    }

   // Specifies number of items(cards) we are managing.
    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so the list stays blank until setData is called.
        return mEventsData == null ? 0 :  mEventsData.size();
    }

    // Class that holds the UI references for a single card.
    public class EventH1ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView eventTitle;
        private TextView eventLabel;
        private TextView eventDateView;
        private ImageView eventImage;
        ConstraintLayout cardView;

        public EventH1ViewHolder(View itemCard)
        {
            super(itemCard);
            eventTitle = itemCard.findViewById(R.id.card_event_title);
            eventLabel =itemCard.findViewById(R.id.card_event_label);
            eventDateView = itemCard.findViewById(R.id.card_event_date);
            eventImage = itemCard.findViewById(R.id.card_event_image);
            cardView = itemCard.findViewById(R.id.card_parent_container);
        }

        public void bind(VenueEvent data)
        {
            eventTitle.setText(data.title);
            eventLabel.setText(mContext.getString(R.string.card_event_event));
            eventDateView.setText(data.date_formatted);
            Picasso.get().load(data.image_url).into(eventImage);
        }
    }

    // Sets the events and refreshes the list.
    public void setData(List<VenueEvent> data)
    {
        // The list is kept as given, not copied; after changing it, call setData again so the full
        // refresh runs.
        mEventsData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }
}
