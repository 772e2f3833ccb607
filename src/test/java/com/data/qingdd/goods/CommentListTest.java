/*
 * Checks a goods' review list, opened from its detail screen: the full list, its order and its end
 * line. Pulling to refresh, online or offline, must stop the spinner and keep the list.
 */
package com.data.qingdd.goods;

import static com.data.qingdd.search.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.data.qingdd.Activity.CommentListActivity;
import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.search.Screen;

import org.junit.Test;

public class CommentListTest extends ShopTestBase {

    @Test
    public void moreReviewsListsAllReviewsOfTheGoodsLatestFirstAndRefreshes() {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, Screen.goods("101"));
        click(detail.findViewById(R.id.tvViewMore));
        CommentListActivity reviews = follow(detail, CommentListActivity.class);
        // The three reviews of goods 101 come newest first, followed by the end-of-list line.
        String all = "糖糖|2026-12-11|第二次回购了，推荐！|阿青|2026-12-05|尺码合适，物流很快。|"
                + "小鹿|2026-12-03|面料很舒服，版型好看，颜色和图片一样。|— 没有更多了 —|";
        assertEquals(all, texts(reviews.findViewById(R.id.rv_List)));

        SwipeRefreshLayout refresh = reviews.findViewById(R.id.refresh);
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
        assertEquals(all, texts(reviews.findViewById(R.id.rv_List)));
        // Offline the refresh fails, but the reviews already shown stay.
        Network.offline();
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing()); // a failed refresh ends its spinner too
        assertEquals(all, texts(reviews.findViewById(R.id.rv_List)));
    }

    @Test
    public void aGoodsWithoutReviewsSaysSo() {
        // Goods 102 has no reviews, so the detail shows 暂无评价~ and the full list holds only its end
        // line.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, Screen.goods("102"));
        assertEquals("暂无评价~|", texts(detail.findViewById(R.id.RvComment)));
        click(detail.findViewById(R.id.BtnMore));
        assertEquals("— 没有更多了 —|", texts(follow(detail, CommentListActivity.class).findViewById(R.id.rv_List)));
    }
}
