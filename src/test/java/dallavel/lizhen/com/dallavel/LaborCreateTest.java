package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.labor.activity.LaborTemplateListActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.NewApplyActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.NewLaborContractActivity;

import static dallavel.lizhen.com.dallavel.RoomBookingTest.later;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 18, job 39: a new labour contract from 我的审批's labour grid → 新建申请. */
public class LaborCreateTest extends AppTest {

    /** 新建申请 as A1001 → the first kind → the new contract form. */
    private static NewLaborContractActivity form() {
        NewApplyActivity kinds = (NewApplyActivity) LaborReviewTest.laborTile("A1001", 0, NewApplyActivity.class);
        RecyclerView rv = kinds.findViewById(R.id.rv);
        waitUntil("the kinds", () -> rv.getAdapter().getItemCount() == server.store().laborKinds.size());
        tap(row(rv, 0));
        NewLaborContractActivity form = opened(NewLaborContractActivity.class);
        waitUntil("the default approvers", () -> ((RecyclerView) form.findViewById(R.id.rv_user)).getAdapter().getItemCount() == 2);
        return form;
    }

    /** Taps a form field, a second after the last tap, as a user would. */
    private static void field(Activity form, int id) {
        later();
        tap(form.findViewById(id));
    }

    private static void choose(int which) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(which), which, which);
    }

    private static void date(Activity form, int id, int year, int month, int day) {
        field(form, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void withoutATemplateNothingIsSent() {
        NewLaborContractActivity form = form();
        int calls = Collections.frequency(server.requests(), "POST offer/add");
        field(form, R.id.tv_commit);
        assertEquals("请选择合同模板！", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, Collections.frequency(server.requests(), "POST offer/add"));
    }
}
