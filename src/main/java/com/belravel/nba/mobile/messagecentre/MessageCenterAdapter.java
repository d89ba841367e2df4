/*
 * Backs the message list with a list of Message objects that is kept in Message's natural order.
 * Each row shows the title, the alert text and the receive time, with a grey background once the
 * message is seen. Tapping a row marks it seen, saves that through MessageCache, redraws, and
 * posts MessageAllRead if nothing unread is left. It then opens the third-party intent, or
 * resolves the "action" URL from the JSON payload. getAllItems hands out the live list, so the
 * activity's checks see every change the adapter makes.
 */
package com.belravel.nba.mobile.messagecentre;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.bus.events.MessageAllRead;
import com.belravel.common.android.data.Message;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.MessageViewHolder> {

    /**
     * addMessages and deleteMessage sort this list after changing it; setMessageList only copies,
     * without sorting.
     */
    private List<Message> mMessageList = new ArrayList<>();
    private Context mContext;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Taken from the recycler view when attached; click handling uses it to save read state
        // and to open screens.
        mContext = recyclerView.getContext();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = mMessageList.get(position);
        if(message.isSeen()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }
        holder.bind(message);
    }

    @Override
    public int getItemCount() {
        return mMessageList == null ? 0 : mMessageList.size();
    }

    /**
     * Duplicates are not filtered here; the items are merged and then sorted, so adding B to [A,
     * C] gives [A, B, C] under Message's ordering.
     */
    void addMessages(List<Message> messageList) {
        mMessageList.addAll(messageList);
        Collections.sort(mMessageList);
        notifyDataSetChanged();
    }

    void clearMessages() {
        mMessageList.clear();
        notifyDataSetChanged();
    }

    Message getItemAt(int position) {
        // A position at or past the end gives null instead of throwing.
        if (position < getItemCount()){
            return mMessageList.get(position);
        }
        return null;
    }

    List<Message> getAllItems() {
        // Returns the live list rather than a copy; after setMessageList it is a different list
        // from any reference taken earlier.
        return mMessageList;
    }

    void deleteMessage(int position) {
        // An out-of-range position is ignored; after a removal, deleting the last unseen message,
        // or emptying the list, posts MessageAllRead.
        if (position < getItemCount())
        {
            mMessageList.remove(position);
            Collections.sort(mMessageList);
            notifyDataSetChanged();

            checkIfAllMessagesAreRead();
        }
    }

    void setMessageList(List<Message> messageList) {
        // Copies the given list, so later changes to the caller's list don't affect the adapter.
        mMessageList = new ArrayList<>(messageList);
        notifyDataSetChanged();
    }

    void checkIfAllMessagesAreRead() {
        // Posts only when no message is unseen, which includes an empty list: with one unseen
        // message among three, nothing is posted.
        boolean areMessagesAllRead = true;
        for(Message message : mMessageList) {
            if(!message.isSeen()) {
                areMessagesAllRead = false;
            }
        }
        if(areMessagesAllRead) {
            RxBus.getInstance().post(new MessageAllRead("MessageCenterAdapter"));
        }
    }


    /*===========================MESSAGE VIEW HOLDER=========================================*/

    class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mAlertTextView;
        private TextView mDescriptionTextView;
        private TextView mTimeTextView;

        MessageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mAlertTextView = (TextView) itemView.findViewById(R.id.alert);
            mTimeTextView = (TextView) itemView.findViewById(R.id.time);
            mDescriptionTextView = (TextView) itemView.findViewById(R.id.description);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The message is marked seen, saved and redrawn before any screen opens, so the read
            // state holds even if navigation fails.
            Message message = mMessageList.get(position);
            message.setSeen(true);
            MessageCache.markAsRead(mContext, message);

            //reset adapter
            MessageCenterAdapter.this.notifyDataSetChanged();
            checkIfAllMessagesAreRead();


            if(message.isThirdPartyMessage()) {
                //if message is a third party notification, check data type pass in intent
                Intent intent = YinzThirdPartyIntegrationManager.thirdPartyNotificationClicked(message);
                if(intent != null && mContext!=null) {
                    //open the activity in third party intent
                    mContext.startActivity(intent);
                }
            } else {
                try {
                    if (message.getPayload() != null) {
                        // The payload must be a JSON object with a string "action"; bad JSON or a
                        // missing key throws JSONException, which is printed, and nothing opens.
                        JSONObject jsonObject = new JSONObject(message.getPayload());
                        String action = jsonObject.getString("action");
                        YCUrlResolver.get().resolveUrl(action, mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        void bind(Message message) {

            // Both branches set a background because row views are reused; without the white
            // branch, a grey seen row would stay grey when reused for an unseen message.
            if(message.isSeen()) {
                itemView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            mAlertTextView.setText(message.getTitle());
            mDescriptionTextView.setText(message.getAlert());
            // The receive time is used as epoch milliseconds and shown in Date's default toString
            // format.
            mTimeTextView.setText(new Date(message.getReceiveTime()).toString());
            mDescriptionTextView.setVisibility(TextView.VISIBLE);
        }
    }


}
