/*
 * Shows the user's orders split into five status tabs, each page a TabOrderFragment, with a
 * MagicIndicator tab strip kept in step with a ViewPager. init reads an optional starting tab from
 * the intent and then builds titles, fragments, the navigator and the pager in one pass. The
 * titles list is shared by the navigator adapter and the pager adapter, so position i in both
 * refers to the same tab.
 */
package com.data.qingdd.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.data.qingdd.Adapter.LifeViewPagerStateAdapter;
import com.data.qingdd.Fragmnet.TabOrderFragment;
import com.data.qingdd.R;
import com.data.qingdd.View.NewSimplePagerTitleView;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tb_layout)
    MagicIndicator tbLayout;
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.vp_first)
    ViewPager vpFirst;

    @Override
    protected int getLayout() {
        return R.layout.activity_myorder;
    }

    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private int mIndex = 1;

    @Override
    protected void init() {
        // With no "mIndex" extra this yields -1, replacing the field's initial 1; for example an
        // extra of 2 later selects the third tab.
        mIndex = getIntent().getIntExtra("mIndex", -1);
        initTabLayout();
    }

    private void initTabLayout() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待支付");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        // Each fragment receives its loop index i, from 0 to 4, matching the position of its
        // title.
        for (int i = 0; i < titles.size(); i++) {
            TabOrderFragment tabIndexFrag = TabOrderFragment.newInstance("", i);
            fragments.add(tabIndexFrag);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                NewSimplePagerTitleView title = new NewSimplePagerTitleView(context);
                title.setText(titles.get(index));
                // Normal and selected colors are the same resource, so a title's color does not
                // change on selection; only the indicator line marks the current tab.
                title.setNormalColor(context.getResources().getColor(R.color.clolr333));
                title.setSelectedColor(context.getResources().getColor(R.color.clolr333));
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTypeface(Typeface.DEFAULT);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager, and ViewPagerHelper.bind then moves
                        // the indicator to match.
                        vpFirst.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the indicator line is drawn at the fixed width set just below
                // instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimension(R.dimen.px40));
                indicator.setColors(context.getResources().getColor(R.color.color_main));
                return indicator;

            }
        });
        // Adjust mode makes the five titles share the strip's width evenly rather than scroll.
        commonNavigator.setAdjustMode(true);
        tbLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tbLayout, vpFirst);
        // The pager adapter gets the same fragments and titles lists, in the same order, that the
        // navigator uses.
        vpFirst.setAdapter(new LifeViewPagerStateAdapter(getSupportFragmentManager(), fragments, titles));
        vpFirst.setOffscreenPageLimit(0);
        // Only values above 0 change the page, so 0, a missing extra (-1) or a negative value all
        // leave the first tab selected.
        if (mIndex > 0) {
            vpFirst.setCurrentItem(mIndex);

        }

    }
}
