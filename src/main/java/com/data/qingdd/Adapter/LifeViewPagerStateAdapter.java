package com.data.qingdd.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LifeViewPagerStateAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private final List<String> titleList;

    public LifeViewPagerStateAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
        super(fm);
        this.list = list;
        this.titleList = titleList;
    }

    /**
     * An out-of-range position is ignored without any signal; titleList must support set.
     */
    public void setPageTitle(int position, String title) {
        if (position >= 0 && position < titleList.size()) {
            titleList.set(position, title);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes only from list, so titleList must be at least as long, or this get
        // throws for the missing index.
        return titleList.get(position);
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
