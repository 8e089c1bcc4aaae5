package dallavel.lizhen.com.dallavel;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.order.QueryDealerListActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.CreatePaperActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.PaperChooseActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.SalePaperActivity;
import dallavel.lizhen.com.dallavel.ui.paper.fragment.DailyPaperFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Issue 13, job 24: 更多功能 → 销售日报 (after the permission check), a new daily paper and its
 * checks.
 */
public class SalePaperTest extends OrderFlow {

    private static final int[] COUNTS = {R.id.et_pre_sale_car_num, R.id.et_after_sale_income_num,
            R.id.et_pre_sale_cust_num, R.id.et_after_sale_cust_num, R.id.et_pre_sale_agree_num,
            R.id.et_after_sale_agree_num, R.id.et_deposit_cust_num};

    @Test
    public void aNewPaperIsStoredAndListedForToday() {
        ActivityController<SalePaperActivity> sale = salePaper("A1001");
        CreatePaperActivity create = newPaper(sale);
        for (int i = 0; i < COUNTS.length; i++) {
            ((EditText) create.findViewById(COUNTS[i])).setText(String.valueOf(5 + i));
        }
        tap(create.findViewById(R.id.tv_dealer));
        tapRow(opened(QueryDealerListActivity.class).findViewById(R.id.recycler), "上海大众浦东4S店");
        tap(create.findViewById(R.id.btn_commit));

        waitUntil("the paper stored", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Paper stored = server.store().papers.get(server.store().papers.size() - 1);
        assertEquals(1001, stored.userId);
        assertEquals(LocalDate.now().toString(), stored.date);
        assertEquals("5", stored.presaleHandoverCarnum);
        assertEquals("301", stored.dealerId);
        sale.restart().resume();
        row(papers(sale), "A1001-张伟");
    }

    @Test
    public void aPaperWithoutItsHandoverCountIsNotSent() {
        CreatePaperActivity create = newPaper(salePaper("A1005"));
        int sent = server.requests().size();

        tap(create.findViewById(R.id.btn_commit));

        assertEquals("请输入售前交车量", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
    }

    @Test
    public void withoutThePermissionThePapersStayClosed() {
        ShowActivity more = homeTile("A1002", 7);
        tap(tile(more, 2));
        waitUntil("the refusal", () -> "您没有销售日报权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextScreen());
    }

    private static View tile(ShowActivity more, int position) {
        RecyclerView tiles = more.findViewById(R.id.rv_more_info);
        waitUntil("the tiles", () -> tiles.findViewHolderForAdapterPosition(position) != null);
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityController<SalePaperActivity> salePaper(String account) {
        tap(tile(homeTile(account, 7), 2));
        return openedScreen(SalePaperActivity.class);
    }

    /** +, 新建日报, today as the day; the papers' screen goes to the back meanwhile. */
    private static CreatePaperActivity newPaper(ActivityController<SalePaperActivity> sale) {
        View add = null;
        for (Fragment f : sale.get().getSupportFragmentManager().getFragments()) {
            add = f instanceof DailyPaperFragment ? f.getView().findViewById(R.id.iv_add) : add;
        }
        tap(add);
        sale.pause().stop();
        tap(opened(PaperChooseActivity.class).findViewById(R.id.btn_paper));
        CreatePaperActivity create = opened(CreatePaperActivity.class);
        tap(create.findViewById(R.id.tv_date));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return create;
    }

    private static RecyclerView papers(ActivityController<SalePaperActivity> sale) {
        for (Fragment f : sale.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DailyPaperFragment) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no papers");
    }
}
