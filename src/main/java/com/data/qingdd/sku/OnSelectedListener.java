package com.data.qingdd.sku;

/**
 * 规格选中回调：position 为规格组下标，title 为组名，name 为选中的规格值
 */
public interface OnSelectedListener {
    void onSelected(int position, String title, String name);
}
