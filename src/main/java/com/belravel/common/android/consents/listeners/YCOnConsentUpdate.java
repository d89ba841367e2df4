package com.belravel.common.android.consents.listeners;

import android.content.Context;

/** Told when the user's privacy consents changed. */
public interface YCOnConsentUpdate {
    void onConsentUpdate(Context context, boolean suppressPopUp);
}
