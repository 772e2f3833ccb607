/*
 * Robolectric tests of the search screen. One test searches a hot word from the home search bar
 * and checks the list it opens and the word kept in history. The other types words into the search
 * field, clears the history with the delete icon, and checks that a blank word is refused with a
 * toast. The history is read after a pause and resume of the activity.
 */
package com.data.qingdd.search;

import static com.data.qingdd.search.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.data.qingdd.Activity.GoodsListActivity;
import com.data.qingdd.Activity.SearchActivity;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends ShopTestBase {

    @Test
    public void aHotWordFromTheHomeSearchBarListsItsGoodsAndStaysInTheHistory() {
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.llSearch));
        SearchActivity search = follow(main, SearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.fl_hot);
        // The six hot words, in the order the flow layout shows them.
        assertEquals("连衣裙|耳机|面膜|坚果|充电宝|口红|", texts(hot));
        assertEquals(8, ((RecyclerView) search.findViewById(R.id.rvLift)).getAdapter().getItemCount());

        // Child 1 is the second hot word, the one checked in the list's search field below.
        click(hot.getChildAt(1));
        GoodsListActivity list = follow(search, GoodsListActivity.class);
        assertEquals("耳机", ((TextView) list.findViewById(R.id.search_content_et)).getText().toString());
        String rows = texts(list.findViewById(R.id.rv_List));
        // Each row reads name, tags, price, original price and discount. The two matches are
        // followed by the end-of-list footer.
        assertEquals("无线降噪蓝牙耳机|包邮|新品|¥ 299.00|¥599.00|4折|半入耳运动耳机|包邮|¥ 129.00|¥259.00|4折|— 没有更多了 —|", rows);

        // A fresh SearchActivity shows the searched word in its history, which confirms that the
        // word was saved.
        SearchActivity again = start(SearchActivity.class);
        assertEquals("耳机|", texts(again.findViewById(R.id.mflowlayout)));
    }

    @Test
    public void theDeleteIconClearsTheHistoryAndTheNextWordShowsAgainWhileAnEmptyWordIsRefused() {
        // Built with a controller so the test can pause and resume the activity. The history is
        // only read after that cycle.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        settle();
        SearchActivity search = controller.get();
        EditText word = search.findViewById(R.id.search_content_et);
        View history = search.findViewById(R.id.mflowlayout);
        word.setText("面膜");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        word.setText("坚果");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        controller.pause().resume();
        // The newest word comes first.
        assertEquals("坚果|面膜|", texts(history));

        click(search.findViewById(R.id.ivDelete));
        assertFalse(history.isShown());
        // The delete icon hides the history row and empties the stored "history" value.
        assertEquals("", SPUtils.getString(search, "history"));

        word.setText("口红");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        controller.pause().resume();
        assertEquals("口红|", texts(history));

        while (shadowOf(search).getNextStartedActivity() != null) ;
        // Whitespace alone counts as an empty word and is refused with a toast.
        word.setText("  ");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", toast());
        assertNull(shadowOf(search).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
}
