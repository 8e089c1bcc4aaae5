/*
 * Walks one VIN brand record through its life against the test server's store. Home tile 5 leads
 * to ShowActivity, and its edit-brand link opens ManageVinActivity, whose list must match the
 * store's vinRecords. The test then saves an empty form (a toast only), adds a record, edits its
 * model and submits it for review. Each result is checked in the store and, after the list screen
 * is started again, in its rows.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.EditVinActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ManageVinActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertEquals;

/** VIN brand records (合同数据查询 → 编辑品牌): add, edit, submit for review. */
public class VinTest extends AppTest {

    @Test
    public void addEditAndSubmitARecord() {
        storeLogin("A1001", "123456");
        tapHomeTile(5);
        tap(opened(ShowActivity.class).findViewById(R.id.tv_edit_brand));
        ManageVinActivity manage = opened(ManageVinActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv);
        // The same list the store holds, so sizes and fields read later show the server's changes.
        List<Store.VinRecord> records = server.store().vinRecords;
        waitUntil("the records", () -> list.getAdapter().getItemCount() == records.size());

        tap(manage.findViewById(R.id.tv_add));
        EditVinActivity add = opened(EditVinActivity.class);
        int before = server.requests().size();
        tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入品牌!", ShadowToast.getTextOfLatestToast());
        // The request count is unchanged, so the missing-brand check stops the save before
        // anything is sent.
        assertEquals("no request", before, server.requests().size());
        fill(add, R.id.et_brand, "宝马", R.id.et_series, "3系", R.id.et_model, "325Li", R.id.et_vin, "LBV5S310", R.id.et_displacement, "2.0T");
        tap(add.findViewById(R.id.tv_save));
        waitUntil("the new record", () -> add.isFinishing());
        // The new record lands at index 2, so the store began with two; the later rows and records
        // are read at position 2.
        assertEquals(3, records.size());
        // Robolectric does not bring the list screen back when the editor finishes, so its start
        // is run by hand before the rows are read.
        shown(manage);
        waitUntil("the new row", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("宝马", text(list, 2, R.id.tv_brand));

        tap(row(list, 2).findViewById(R.id.btn_edit));
        EditVinActivity edit = opened(EditVinActivity.class);
        fill(edit, R.id.et_model, "330Li");
        tap(edit.findViewById(R.id.tv_save));
        waitUntil("the change", () -> edit.isFinishing());
        assertEquals("330Li", records.get(2).autoModel);
        shown(manage);
        waitUntil("the changed row", () -> "330Li".equals(text(list, 2, R.id.tv_model)));

        tap(row(list, 2).findViewById(R.id.btn_edit));
        EditVinActivity submit = opened(EditVinActivity.class);
        tap(submit.findViewById(R.id.tv_commit));
        waitUntil("the submission", () -> submit.isFinishing());
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // After one submission, the status and the review count are both 1, and the record count
        // stays at 3.
        assertEquals(1, records.get(2).reviewStatus);
        assertEquals(1, records.get(2).reviewCount);
        assertEquals(3, records.size());
    }

    /** The list screen shows again once the editor has closed. */
    private static void shown(ManageVinActivity manage) {
        // Calls only onStart; onRestart and onResume are not run.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(manage);
    }

    /**
     * Takes pairs of an id and then a text. An odd count throws ArrayIndexOutOfBoundsException,
     * and a wrong type throws ClassCastException.
     */
    private static void fill(EditVinActivity screen, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
