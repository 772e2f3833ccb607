// Stand-in for Banner 1.4 (com.youth.banner): click on a banner page, with the index into the image list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
