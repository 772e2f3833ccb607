/*
 * Pages the fragments of a list into a view pager, one per position, in list order.
 */
package com.data.qingdd.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部 tab 的页面
 */
public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public TabAdapter(List<Fragment> list, FragmentManager fm) {
        super(fm);
        // The list is stored, not copied, and getItem expects positions below its size.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
