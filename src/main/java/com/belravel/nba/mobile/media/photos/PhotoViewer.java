/*
 * Shows a single image, loading the URL from the `IMAGE_URL` extra into the layout's image view
 * with Picasso.
 */
package com.belravel.nba.mobile.media.photos;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.belravel.nba.mobileapp.R;

public class PhotoViewer extends AppCompatActivity {

    public static final String IMAGE_URL = "image url photo viewer activity";
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_viewer_activity);
        imageView = findViewById(R.id.image);

        // Without the extra, nothing is loaded and the image view stays as the layout defines it.
        if(getIntent()!=null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(IMAGE_URL)){
            String photoUrl = getIntent().getStringExtra(IMAGE_URL);
            Picasso.get().load(photoUrl).into(imageView);
        }
    }
}
