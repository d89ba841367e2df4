package com.belravel.common.android.interfaces;

import com.belravel.common.android.data.Message;

import java.util.List;

/**
 * A screen that shows the messages third-party integrations (push services) hold for the user.
 */
public interface YCThirdPartyNotificationListener {

    void thirdPartyMessagesAvailable(List<Message> messages);
}
