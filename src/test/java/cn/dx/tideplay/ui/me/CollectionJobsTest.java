/*
 * Checks the liked-goods list screen. The first test likes more goods through the network service
 * before launch, to force a second page. The others tap rows to open a goods item, unlike one, and
 * tap rows while a pull-to-refresh is reloading. Each test logs in first because the likes belong
 * to the logged-in member. Counts are read from the list adapter and row views are found by index
 * once laid out.
 */
package cn.dx.tideplay.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.ui.shop.ShopDetailsActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.weldevel.mvvmsmart.http.RetrofitClient;

import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/** Liked goods. */
public class CollectionJobsTest extends ScreenTest {

    /** The seed member likes 2 goods; 9 more make a second page. */
    @Test
    public void likedGoodsPageIn() {
        login();
        // Likes TP0005 to TP0013, nine goods. With the two seed likes that makes 11: a first page
        // of 10 and a second page of 1.
        for (int i = 5; i <= 13; i++) {
            HashMap<String, Object> body = new HashMap<>();
            body.put("goodNumber", String.format("TP%04d", i));
            body.put("type", 1);
            // `blockingFirst` waits for each like to be stored before the screen loads.
            RetrofitClient.getInstance().create(PersonalService.class).setLikeGoods(body).blockingFirst();
        }
        MyCollectionActivity a = launch(MyCollectionActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(hasText(a, "星海旅人 纪念徽章"));
        RefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // `autoLoadMore` reports that it started loading, since a further page exists.
        assertTrue(refresh.autoLoadMore());
        // Lets the load-more delay and animation run on the main looper so the next page is
        // requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // After the last page no further load starts, so it returns false.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void unlikeRemovesOneAndRowOpensItsGood() {
        login();
        MyCollectionActivity a = launch(MyCollectionActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.linear).performClick();
        assertEquals("g4", started(a, ShopDetailsActivity.class).getStringExtra("id"));

        list.getChildAt(0).findViewById(R.id.iv_like).performClick();
        waitToast("取消成功");
        // Unliking row 0 leaves only TP0004 liked on the server.
        assertEquals(List.of("TP0004"), liked());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(hasText(a, "糖果森林 隐藏款小熊"));
    }

    /** While a pull-to-refresh reloads, a row the list still shows can be tapped. */
    @Test
    public void rowsShownWhileRefreshingCanBeTapped() {
        login();
        MyCollectionActivity a = launch(MyCollectionActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        RefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // One task at a time, so the reload cannot land before the rows are tapped.
        for (int i = 0; i < 500 && refresh.getState() != RefreshState.Refreshing; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(RefreshState.Refreshing, refresh.getState());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row still shown is tapped mid-refresh; the test passes if none of these taps
            // throws.
            list.getChildAt(i).findViewById(R.id.linear).performClick();
        }
        row(list, 1);
        assertTrue(hasText(a, "糖果森林 隐藏款小熊"));
    }
}
