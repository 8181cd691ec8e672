/*
 * Tests fragments that no screen of the app hosts, each added to a bare FragmentActivity. `host`
 * builds and resumes the activity, adds the fragment synchronously and keeps the controller, so
 * the test can recreate it and the after-hook can tear it down. The storage list test logs in,
 * buys one goods item, then switches the sale-type tabs and checks which goods ids the tab on show
 * lists. It then recreates the host and checks that the restored child tabs are reused.
 */
package cn.dx.tideplay.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.ui.shop.BoxJobTest;
import cn.dx.tideplay.ui.shop.DisplayCaseActivity;
import cn.dx.tideplay.ui.shop.ShopListActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Fragments no screen hosts, each added to a plain FragmentActivity as any host would.
 */
public class UnhostedFragmentsJobsTest extends BoxJobTest {
    /**
     * Kept so that `close` and `recreate` work on the same activity `host` built.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;

    private <T extends Fragment> T host(T fragment) {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        // `commitNow` runs the add at once, so `requireView` works as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @After
    public void close() {
        // Relies on each test having called `host` first; otherwise `controller` is still null.
        controller.pause().stop().destroy();
    }

    @Test
    public void homeOpensShopAndDisplayCase() {
        View home = host(new HomeFragment()).requireView();
        home.findViewById(R.id.bt_shop).performClick();
        started(host, ShopListActivity.class);
        home.findViewById(R.id.bt_storage_box).performClick();
        started(host, DisplayCaseActivity.class);
    }

    @Test
    public void storageListPerSaleType() {
        login();
        // Buying g2 gives the member one goods item of the second sale type, which is why that tab
        // lists only g2.
        buy("g2");
        StorageBoxListFragment list = new StorageBoxListFragment();
        list.setArguments(new Bundle());
        View tabs = host(list).requireView();
        // The all tab shows 6 ids: the five of the first sale type plus g2.
        waitFor(() -> shown(list).size() == 6);
        tabs.findViewById(R.id.tv_saleType1).performClick();
        waitFor(() -> shown(list).equals(List.of("g1", "g3", "g12", "g13", "g8")));
        tabs.findViewById(R.id.tv_saleType2).performClick();
        waitFor(() -> shown(list).equals(List.of("g2")));
        tabs.findViewById(R.id.tv_saleType).performClick();
        assertEquals(6, shown(list).size());
        // turned while on the second tab: the restored tabs are taken back and the first one shows
        tabs.findViewById(R.id.tv_saleType1).performClick();
        // `recreate` builds a new activity whose fragment manager restores the list, so the
        // fragment must be fetched again.
        controller.recreate();
        StorageBoxListFragment again = (StorageBoxListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, again.getChildFragmentManager().getFragments().size());
        // Three restored tabs with exactly one visible shows the restored tabs were reused and not
        // added again.
        assertEquals(1, again.getChildFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
        waitFor(() -> shown(again).size() == 6);
    }

    /** The goods the list's tab now shown lists. */
    private static List<String> shown(StorageBoxListFragment list) {
        // Lets queued main-thread work run first, so the tab just chosen is the one not hidden.
        waitFor(() -> true);
        Fragment tab = list.getChildFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).findFirst().get();
        // Keeps only entries whose `isHasGoods` is false, in list order, as goods ids.
        return data(tab.requireView().findViewById(R.id.recyclerView)).stream().filter(e -> !e.isHasGoods())
                .map(StorageEntity::getGoodsId).collect(Collectors.toList());
    }
}
