/*
 * Shows one image, given by URL in the PHOTO_URL extra, in a zoomable photo view.
 */
package com.module.common.view.workhome.episode.comment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.toryworks.torycomics.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends AppCompatActivity {
    public final static String EXTRA_PHOTO_URL = "PHOTO_URL";

    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);

        photoView = (PhotoView) findViewById(R.id.image_photo);

        Intent intent = getIntent();

        String url;

        if (intent != null) {

            url = intent.getStringExtra(EXTRA_PHOTO_URL);

            // Without a URL nothing is loaded and the view stays empty.
            if (url != null) {

                Glide
                        .with(this)
                        .load(url)
                        .into(photoView);
            }
        }

    }
}
