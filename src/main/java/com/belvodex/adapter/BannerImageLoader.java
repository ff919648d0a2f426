/*
 * Loads banner slide images with Glide. A BannerData item is turned into a full image URL by
 * prefixing the shop host to its ad code; any other object is passed to Glide unchanged.
 */
package com.belvodex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvodex.R;
import com.belvodex.entity.BannerData;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        String url = null;
        // For other items url stays null and Glide loads o itself, such as a string URL.
        if(o instanceof BannerData){
            url = "http://www.shop.example/" + ((BannerData)o).getAd_code();
        }

        // Images are fitted inside the view, cached at every size, and replaced by picloaderr when
        // loading fails.
        Glide.with(context)
                .load(url != null ? url : o)
                .fitCenter()
                .crossFade()
                .error(R.drawable.picloaderr)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
