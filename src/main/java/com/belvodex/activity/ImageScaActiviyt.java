/*
 * Shows one image in a touch-zoomable view and loads it with Glide from a URI. The caller starts
 * the screen through startImageScaActiviyt, which stores the URI in a static field instead of the
 * Intent, and onCreate reads that field back.
 */
package com.belvodex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.diegocarloslima.byakugallery.lib.TouchImageView;
import com.belvodex.R;

public class ImageScaActiviyt extends FragmentActivity {

    private TouchImageView myImageView;
    /**
     * Static so onCreate can read the URI set by the launcher; a later launch overwrites it.
     */
    private static String iamgeUri;

    public static void startImageScaActiviyt(Context context ,String uri){
        // A null context or an empty URI starts nothing.
        if(context != null && !TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(context, ImageScaActiviyt.class);
            iamgeUri= uri;
            context.startActivity(intent);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_scy);

        myImageView = findViewById(R.id.iv);
        // The placeholder stays visible until Glide finishes, and the same drawable is shown if
        // loading fails.
        myImageView.setImageResource(R.drawable.picloaderr);
        Glide.with(this).load(iamgeUri).error(R.drawable.picloaderr).into(myImageView);
    }
}
