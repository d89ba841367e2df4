/*
 * Shows one list that merges messages stored by MessageCache with third-party messages delivered
 * by the integration manager. onCreate binds the views, init loads the cached messages into the
 * adapter and adds swipe-to-delete, and the activity then registers as a notification listener
 * until onDestroy. Incoming third-party messages are checked against the adapter for duplicates
 * and added on the UI thread. messageList holds only the cached messages, while the adapter holds
 * both kinds, so a delete goes either to the cache or to the integration manager depending on the
 * message type. Pull-to-refresh reloads from the cache, clear-all empties both sources, and each
 * change switches between the list and the "no message" text.
 */
package com.belravel.nba.mobile.messagecentre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belravel.common.android.bus.events.MessageAllRead;
import com.belravel.common.android.bus.events.NewMessage;
import com.belravel.common.android.data.Message;
import com.belravel.common.android.interfaces.YCThirdPartyNotificationListener;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MessageCenterActivity extends YinzMenuActivity implements YCThirdPartyNotificationListener {

    private static final String TAG = "MessageCenterActivity";
    RecyclerView mRecyclerView;
    FontTextView mTextView;
    private MessageCenterAdapter mMessageCenterAdapter;
    /**
     * Cached messages as last read from MessageCache; deleting a cached message removes it here
     * and stores this list again, so it must match what the cache holds.
     */
    private List<Message> messageList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Subscription sub;

    /**
     * Must run after setContentView, since the views come from that layout.
     */
    private void bind() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTextView = (FontTextView) findViewById(R.id.no_message);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        bind();
        if(titlebar.rightFrame !=null) {
            titlebar.rightFrame.setVisibility(View.GONE);
        }
        // Runs before the listener is registered because thirdPartyMessagesAvailable works on the
        // adapter that init creates.
        init();
        YinzThirdPartyIntegrationManager.getInstance().addNotificationListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once because the reload below reads the cache
                // synchronously.
                mSwipeRefreshLayout.setRefreshing(false);
                if(mMessageCenterAdapter !=null) {
                    // Clearing removes third-party rows as well; only cached messages come back
                    // from getMessages, and third-party ones return through
                    // thirdPartyMessagesAvailable, whose duplicate check now runs against the
                    // emptied adapter.
                    mMessageCenterAdapter.clearMessages();
                    messageList = getMessages(mMessageCenterAdapter);
                }
                YinzThirdPartyIntegrationManager.getInstance().addNotificationListener(MessageCenterActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before teardown so the manager stops calling into this activity.
        YinzThirdPartyIntegrationManager.getInstance().removeNotificationListener(this);
        super.onDestroy();
    }

    protected void init() {
        mMessageCenterAdapter = new MessageCenterAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageList = getMessages(mMessageCenterAdapter);
        mRecyclerView.setAdapter(mMessageCenterAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(helperCallBack());
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Reads the cache, sorts it and stores it back, then appends it to the adapter, which sorts
     * again. The empty view shows only when both the cache list and the adapter are empty: with no
     * cached messages but two third-party rows in the adapter, the list stays visible.
     */
    private List<Message> getMessages(MessageCenterAdapter adapter) {
        List<Message> messageList = MessageCache.retrieveMessageList(MessageCenterActivity.this);
        MessageCache.sortAndStoreMessageList(MessageCenterActivity.this, messageList);
        adapter.addMessages(messageList);
        postHideSpinner();
        if(messageList.size() == 0 && adapter.getAllItems().size() == 0) {
            mRecyclerView.setVisibility(RecyclerView.GONE);
            mTextView.setVisibility(FontTextView.VISIBLE);
        } else {
            mRecyclerView.setVisibility(RecyclerView.VISIBLE);
            mTextView.setVisibility(FontTextView.GONE);
        }

        return messageList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.messages, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        String toastText = "";

        if (id == R.id.clear_all) {
            // Either source counts, so a list holding only third-party messages can still be
            // cleared.
            if (messageList.size() > 0 || mMessageCenterAdapter.getAllItems().size() > 0) {
                messageList.clear();
                // Third-party deletion must happen before the adapter is cleared, since
                // deleteAllThirdPartyMessages finds those messages by walking the adapter's items.
                MessageCache.clearMessageList(MessageCenterActivity.this);
                deleteAllThirdPartyMessages();
                mMessageCenterAdapter.clearMessages();
                mMessageCenterAdapter.setMessageList(new ArrayList<Message>());
                if(messageList.size() == 0 && mMessageCenterAdapter.getAllItems().size() == 0) {
                    mRecyclerView.setVisibility(RecyclerView.GONE);
                    mTextView.setVisibility(FontTextView.VISIBLE);
                    // Lets other listeners know that nothing unread remains after clearing.
                    RxBus.getInstance().post(new MessageAllRead("MessageCenterAdapter"));
                }
                mMessageCenterAdapter.addMessages(messageList);
                toastText = getString(R.string.message_center_delete_all_toast);
            } else {
                toastText = getString(R.string.message_center_no_message_toast);
            }

            // One of the two toasts is shown in either case, and the menu event is reported as
            // handled.
            Toast.makeText(MessageCenterActivity.this, toastText, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, MessageCenterActivity.class);
    }


    public ItemTouchHelper.Callback helperCallBack() {
        // Drag directions are 0 and onMove returns false, so rows can't be reordered; a swipe left
        // or right deletes the row.
        return new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.v(TAG,"ItemTouchHelper - messageList " + messageList.size());
                int position = viewHolder.getAdapterPosition();
                deleteNotification(position);
            }
        };
    }

    /**
     * Delete message from both cache and adapter
     */
    private void deleteNotification(int position) {
        // Third-party messages are deleted through the integration manager, and other messages are
        // deleted from the cache.
        Message message = mMessageCenterAdapter.getItemAt(position);
        if (message.isThirdPartyMessage()) {
            YinzThirdPartyIntegrationManager.deleteThirdPartyMessage(message);
        } else {
            deleteMessageFromCache(message);
        }
        mMessageCenterAdapter.deleteMessage(position);
        // Removing the last row switches to the empty-state text.
        if(mMessageCenterAdapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(RecyclerView.GONE);
            mTextView.setVisibility(FontTextView.VISIBLE);
        }
    }

    private void deleteMessageFromCache(Message message) {
        // Removal depends on how Message defines equality; on success the shorter list is sorted
        // and stored. On failure it is only logged, and the caller still removes the row from the
        // adapter.
        if(messageList.remove(message)) {
            //Remove was successful, so save updated version
            MessageCache.sortAndStoreMessageList(this, messageList);
        }
        else {
            Log.e(TAG, "Failed deleting message");
        }

    }

    private void deleteAllThirdPartyMessages() {
        // Only third-party messages are passed to the manager; cached messages in this list are
        // cleared elsewhere.
        List<Message> allMessages = mMessageCenterAdapter.getAllItems();
        for(Message message : allMessages) {
            if(message.isThirdPartyMessage()) {
                YinzThirdPartyIntegrationManager.deleteThirdPartyMessage(message);
            }
        }
    }

    @Override
    public void thirdPartyMessagesAvailable(final List<Message> messages) {

        // Filtering runs on the calling thread, and only the adapter and view changes are posted
        // to the UI thread.
        DLog.v(TAG, "Got " + messages.size()+" new third party messages!");
        boolean shouldPostMessageRead = false;
        final List<Message> newMessageList = new ArrayList<>();
        for(Message message : messages){
            if(!isDuplicateThirdPartyNotification(message)) {
                newMessageList.add(message);
            }
            // The unread check covers every delivered message, duplicates too: an unseen message
            // already in the list still triggers a NewMessage event.
            if(!message.isSeen()) {
                shouldPostMessageRead = true;
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMessageCenterAdapter.addMessages(newMessageList);
                // The list is revealed only when at least one message was actually new.
                if(newMessageList.size() > 0) {
                    mRecyclerView.setVisibility(RecyclerView.VISIBLE);
                    mTextView.setVisibility(FontTextView.GONE);
                }
            }
        });

        //post new message if there were any new unread messages
        if(shouldPostMessageRead){
            RxBus.getInstance().post(new NewMessage("MessageCenterActivity"));
        }
    }

    /**
     * Compares the message against every adapter item, one by one, using the integration manager's
     * duplicate test, and stops at the first match.
     */
    private boolean isDuplicateThirdPartyNotification(Message message) {
        boolean isDuplicate = false;

        List<Message> storedMessages = mMessageCenterAdapter.getAllItems();
        for(Message mes : storedMessages) {
            if (YinzThirdPartyIntegrationManager.isDuplicateThirdPartyMessage(message, mes)) {
                isDuplicate = true;
                break;
            }
        }
        return isDuplicate;
    }

    @Override
    public String getAnalyticsMajorString() {
        // The analytics major string and the extra data object both come from the same
        // message-center resource.
        return getString(R.string.analytics_res_major_messagecenter);
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_messagecenter;
    }

    @Override
    public Object getAnalyticsExtraDataObject() {
        return getAnalyticsMajorString();
    }
}
