/*
 * Shows a full-screen overlay image chosen by the launching intent and closes it on tap. onCreate
 * reads a host key, a drawable resource id and a URL from the extras, and loads the resource if
 * one was given, otherwise the URL. A tap reports the host to OverlayManager and then finishes.
 * onResume and onPause both cancel the window transition animation.
 */
package com.belravel.nba.mobile.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.belravel.nba.mobileapp.R;

public class OverlayActivity extends AppCompatActivity {

    ///////////////////////////////////////////////////////////////////
    //PRIVATE FIELDS
    ///////////////////////////////////////////////////////////////////

    private String mHost;
    private String mURL;
    private int mDrawableRes;

    ///////////////////////////////////////////////////////////////////
    //LIFECYCLE
    ///////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);

        //Get the Parameters
        Intent intent = getIntent();
        if (intent != null) {
            mHost = intent.getStringExtra("key_host");
            // -1 means no drawable was given, so a resource id, when present, wins over the URL
            // below.
            mDrawableRes = intent.getIntExtra("key_overlay_drawable_res", -1);
            mURL = intent.getStringExtra("key_overlay_url");
        }

        ImageView imageView = (ImageView) findViewById(R.id.overlay_image_view);

        // With neither extra set, the image view stays empty but still dismisses the overlay on
        // tap.
        if (mDrawableRes != -1) {
            Picasso.get().load(mDrawableRes).fit().into(imageView);
        } else if (mURL != null) {
            Picasso.get().load(mURL).fit().into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OverlayManager receives the host read in onCreate, which is null if the intent
                // had no key_host extra.
                OverlayManager.acknowledgeOverlayIsLaunched(OverlayActivity.this, mHost);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing 0, 0 removes the enter and exit animations, so the overlay appears and
        // disappears without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
