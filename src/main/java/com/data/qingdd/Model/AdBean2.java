package com.data.qingdd.Model;

/**
 * The splash-ad switch decoded from ADBean.data: enabled 1 shows the ad.
 */
public class AdBean2 {

    private int enabled;

    public int getEnabled() {
        return enabled;
    }
}
