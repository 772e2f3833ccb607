/*
 * Checks the category browser both as the main screen's tab and as the separate screen opened from
 * home: the top-level list, the hot words, the subcategory grids and the screens their clicks
 * open. List contents are read straight from each BaseQuickAdapter's data and mapped to names.
 */
package com.data.qingdd.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.GoodsListActivity;
import com.data.qingdd.Activity.SearchActivity;
import com.data.qingdd.Activity.ShopCartActivity;
import com.data.qingdd.Activity.TypeActivity;
import com.data.qingdd.Fragmnet.TabthreeFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.Model.TpyeBean;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.utils.Constants;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class CategoryTest extends ShopTestBase {

    /**
     * Casts the adapter to BaseQuickAdapter, so it works only on lists backed by that adapter.
     */
    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static List<String> goods(Activity list) {
        return data(list.findViewById(R.id.rv_List)).stream().map(g -> ((GoodsList.DataBean) g).getName()).collect(Collectors.toList());
    }

    @Test
    public void bothEntriesShowTheTreeAndSubcategoriesAndHotWordsOpenTheirGoods() {
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        View tab = tab(main, R.id.llhome2, TabthreeFragment.class);
        RecyclerView left = tab.findViewById(R.id.rvLift);
        RecyclerView right = tab.findViewById(R.id.rvRight);
        RecyclerView hot = tab.findViewById(R.id.rvHot);
        List<String> tops = Arrays.asList("女装", "男装", "美妆", "数码", "家居", "食品");
        assertEquals(tops, data(left).stream().map(c -> ((TpyeBean.DataBean) c).getCat_name()).collect(Collectors.toList()));
        assertEquals(Arrays.asList("连衣裙", "T恤", "口红", "耳机", "零食", "收纳"),
                data(hot).stream().map(z -> ((TabHomeBean.DataBean.ZonesBean) z).getZone_name()).collect(Collectors.toList()));

        // Position 5 of the right list has no view holder until the sixth top category (食品) is
        // clicked, which brings that section into view.
        assertNull(right.findViewHolderForAdapterPosition(5));
        click(left.getChildAt(5));
        assertNotNull(right.findViewHolderForAdapterPosition(5));
        // Scrolls back to the first section, whose nested grid has three columns and three
        // subcategories; the second of them opens the list of T恤 goods.
        right.scrollToPosition(0);
        settle();
        RecyclerView subs = right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvType);
        assertEquals(3, ((GridLayoutManager) subs.getLayoutManager()).getSpanCount());
        assertEquals(3, subs.getAdapter().getItemCount());
        click(subs.getChildAt(1));
        GoodsListActivity tees = follow(main, GoodsListActivity.class);
        assertEquals(Arrays.asList("纯棉圆领短袖T恤", "宽松印花T恤"), goods(tees));

        // Hot word 3 is 耳机 in the list checked above, so it opens the two earphone goods.
        click(hot.getChildAt(3));
        assertEquals(Arrays.asList("无线降噪蓝牙耳机", "半入耳运动耳机"), goods(follow(main, GoodsListActivity.class)));
        click(tab.findViewById(R.id.llSearch));
        // The search bar and the cart icon are checked only through the intents they start,
        // without following them.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(tab.findViewById(R.id.ivShop));
        assertEquals(ShopCartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // From the home tab, the type icon opens the same category tree as its own activity, with
        // all six hot words.
        click(main.findViewById(R.id.llhome));
        click(main.findViewById(R.id.ivType));
        TypeActivity type = follow(main, TypeActivity.class);
        assertEquals(tops, data(type.findViewById(R.id.rvLift)).stream()
                .map(c -> ((TpyeBean.DataBean) c).getCat_name()).collect(Collectors.toList()));
        assertEquals(6, data(type.findViewById(R.id.rvHot)).size());
    }
}
