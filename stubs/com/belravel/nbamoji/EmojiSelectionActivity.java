// Stand-in for com.belravel.nbamoji.EmojiSelectionActivity (the separate emoji library's selection
// screen, which no registry serves): EmojiResolver starts it with the config base URL in the
// "YinzEmoji Config Server URL" extra; this stand-in shows that it is the emoji picker and the
// config URL it was handed, without the library's emoji sets.
package com.belravel.nbamoji;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EmojiSelectionActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG_SERVER_URL = "YinzEmoji Config Server URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Emoji picker");
        title.setTextSize(20);
        TextView configUrl = new TextView(this);
        configUrl.setText(getIntent().getStringExtra(EXTRA_CONFIG_SERVER_URL));
        layout.addView(title);
        layout.addView(configUrl);
        setContentView(layout);
    }
}
