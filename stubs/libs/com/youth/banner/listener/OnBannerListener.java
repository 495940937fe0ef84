// Stand-in for youth banner 1.4.x OnBannerListener: told the position of the tapped banner image.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
