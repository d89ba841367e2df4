package com.belravel.nba.mobile.statistics.player;

import android.content.Context;
import android.content.Intent;

/**
 * The player screen. getIntent builds the intent that opens it for one player id.
 */
public class PlayerActivity extends TabletPlayerActivity {

    public static Intent getIntent(Context context, String playerId) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("YinzMenuActivity id param", playerId);
        return intent;
    }
}
