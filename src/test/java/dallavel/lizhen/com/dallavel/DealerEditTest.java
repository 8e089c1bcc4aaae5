package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.DealerEditActivity;

import static dallavel.lizhen.com.dallavel.HomeDashboardTest.home;
import static dallavel.lizhen.com.dallavel.HomeDashboardTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Issue 15, job 29: a dealer created or edited in the wizard from 更多功能 → 分销商管理. */
public class DealerEditTest extends AppTest {

    @Test
    public void savingWithoutANameAsksForItAndSendsNothing() {
        DealerEditActivity wizard = create();
        int before = server.requests().size();
        tap(wizard.findViewById(R.id.tv_save));
        assertEquals("请输入经销商名称！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().subList(before, server.requests().size()).contains("POST dealeredit/saveDealer"));
    }

    /** 分销商管理 from the hub 更多功能, the home tab's last tile. */
    static View dealers(String account) {
        RecyclerView tiles = home(account).getView().findViewById(R.id.recycler);
        tap(tiles.getChildAt(7));
        View hub = ((ShowActivity) next()).getShownFragment().getView();
        tap(((RecyclerView) hub.findViewById(R.id.rv_other)).getChildAt(0));
        return ((ShowActivity) next()).getShownFragment().getView();
    }

    private static DealerEditActivity create() {
        tap(dealers("A1001").findViewById(R.id.tv_create_dealer));
        return opened(DealerEditActivity.class);
    }
}
