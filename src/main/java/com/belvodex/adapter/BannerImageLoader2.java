/*
 * Loads a product's banner images with Glide: a GoodInfoData item supplies its image_url, which is
 * center-cropped into the slide, with picloaderr shown while loading and again on error.
 */
package com.belvodex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvodex.R;
import com.belvodex.entity.GoodInfoData;
import com.youth.banner.loader.ImageLoader;

/**
 * 商品的图片轮播
 */
public class BannerImageLoader2 extends ImageLoader{
    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        // Unlike BannerImageLoader, an item that is not GoodInfoData leaves url null instead of
        // being passed to Glide as the model.
        String url = null;
        if(o instanceof GoodInfoData){
            url = ((GoodInfoData)o).getImage_url();
        }

        Glide.with(context)
                .load(url)
                .centerCrop()
                .crossFade()
                .error(R.drawable.picloaderr)
                .placeholder(R.drawable.picloaderr)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
