// Stand-in for Banner 1.4 (com.youth.banner): the transformer constant the app passes to Banner.setBannerAnimation.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> DepthPage = null;
}
