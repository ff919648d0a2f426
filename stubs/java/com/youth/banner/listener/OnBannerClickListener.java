// Stand-in for com.youth.banner.listener.OnBannerClickListener (banner 1.4.x, not served); positions are 1-based.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
