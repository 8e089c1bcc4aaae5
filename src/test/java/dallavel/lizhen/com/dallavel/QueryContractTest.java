/*
 * Drives the seller's contract list through Robolectric and checks its results against the fake
 * backend's store. contracts() logs in as A1007 and opens the editable list; each test starts from
 * it. Some tests filter the list by name, refund status or contract status. Others act on a single
 * row: making a personal letter, submitting for review, refusing an incomplete customer letter,
 * and uploading an ID-card picture. One test changes a seeded refund and sets it back at the end,
 * because the store is shared by every test.
 */
package dallavel.lizhen.com.dallavel;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.nio.charset.StandardCharsets;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.AuthorizationLetterActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.CustomerLetterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 合同数据查询 → 编辑合同, the seller's contracts queried and managed. */
public class QueryContractTest extends OrderFlow {

    /** A1007's contract list (编辑合同). */
    static ShowActivity contracts() {
        // Every call logs in again and opens a fresh list, so each test gets its own ShowActivity
        // instance for the list.
        storeLogin("A1007", "123456");
        tapHomeTile(5);
        // The home tile opens a ShowActivity, and tapping its edit entry opens a second one;
        // returning opened(ShowActivity.class) afterwards gives the contract list rather than the
        // menu.
        tap(opened(ShowActivity.class).findViewById(R.id.tv_edit_contract));
        return opened(ShowActivity.class);
    }

    @Test
    public void filtersByTheCustomersName() {
        ShowActivity list = contracts();
        RecyclerView rows = list.findViewById(R.id.rv);
        // The row is looked up before filtering, so the list has loaded with more than one
        // contract when the query runs; the later count of one then comes from the filter.
        row(rows, "HT2026120010");
        tap(list.findViewById(R.id.choose_type));
        // The filter field is chosen from the popup that choose_type opens; picking the
        // contract-name entry makes the typed text match on the customer's name.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_tv_contract_name));
        ((EditText) list.findViewById(R.id.input_type)).setText("周琳");
        tapLater(list.findViewById(R.id.query_bt));
        // The query answers asynchronously, so the count is polled rather than read straight after
        // the tap.
        waitUntil("only 周琳's contract", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(rows, 0), "HT2026120009"));
    }

    /** The contract of a surrender refund agreed in 退保审批 is found under 退保审批状态 审批通过. */
    @Test
    public void theContractOfAnAgreedSurrenderRefundIsFoundByItsRefundStatus() {
        // The refund is first put into the agreed state shared with SurrenderRefundTest, so that
        // filtering on 审批通过 has a matching contract to find.
        Store.Refund refund = RefundWithContractTest.refund(5);
        SurrenderRefundTest.agreed(refund);
        ShowActivity list = contracts();
        RecyclerView rows = list.findViewById(R.id.rv);
        row(rows, "HT2026120005");
        tap(list.findViewById(R.id.tv_refund_status));
        choose("审批通过");
        tapLater(list.findViewById(R.id.query_bt));
        // Count and row are checked in one condition, because the adapter may briefly hold one
        // stale row before the filtered answer arrives.
        waitUntil("only 马超's contract", () -> rows.getAdapter().getItemCount() == 1 && shows(row(rows, 0), "HT2026120005"));
        // The refund goes back to undecided, because the store outlives this test and other tests
        // expect the seeded state.
        SurrenderRefundTest.undecide(refund);
    }

    @Test
    public void filtersByTheContractStatus() {
        ShowActivity list = contracts();
        RecyclerView rows = list.findViewById(R.id.rv);
        row(rows, "HT2026120010");
        tap(list.findViewById(R.id.tv_contract_status));
        // 审批完成 leaves exactly one seeded contract among this seller's, so one row is expected.
        choose("审批完成");
        tapLater(list.findViewById(R.id.query_bt));
        waitUntil("only the approved contract", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(rows, 0), "HT2026120003"));
    }

    @Test
    public void aPersonalLetterIsMadeForItsSigner() {
        RecyclerView rows = contracts().findViewById(R.id.rv);
        tap(row(rows, "HT2026120011").findViewById(R.id.tv_more));
        choose("个人承诺函生成");
        AuthorizationLetterActivity letter = opened(AuthorizationLetterActivity.class);
        // The label reads as a proxy signer because this contract's application carries
        // personal_flag 1.
        assertTrue(shows(letter.findViewById(R.id.tv_name), "代签人姓名")); // the application's personal_flag 1
        // The start of -1 lets the first view sit at y 0. Each view's top must then lie strictly
        // below the one before, so the labels, fields and 提交 stack vertically in that order.
        int above = -1; // each label over its field, all over 提交
        for (int id : new int[] {R.id.tv_name, R.id.et_name, R.id.tv_idCardType, R.id.tv_idtype, R.id.tv_idCard, R.id.et_id_no, R.id.btn_commit}) {
            int[] at = new int[2];
            letter.findViewById(id).getLocationOnScreen(at);
            // The resource entry name goes into the failure message, so a broken layout names the
            // view that is out of place.
            assertTrue(letter.getResources().getResourceEntryName(id) + " in its place", at[1] > above);
            above = at[1];
        }
        ((EditText) letter.findViewById(R.id.et_name)).setText("郑华");
        tap(letter.findViewById(R.id.tv_idtype));
        choose("身份证");
        ((EditText) letter.findViewById(R.id.et_id_no)).setText("310101198502020011");
        tap(letter.findViewById(R.id.btn_commit));
        waitUntil("the letter made", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored document path carries a files/ prefix. Removing it gives the key for the
        // store's file table, whose bytes are decoded as UTF-8 and searched for the signer's name.
        String made = EditContractTest.contract(11).documents.get("个人承诺函");
        assertTrue(new String(server.store().file(made.substring("files/".length())).data, StandardCharsets.UTF_8).contains("郑华"));
    }

    @Test
    public void submittingShowsTheReviewUnderWay() {
        RecyclerView rows = contracts().findViewById(R.id.rv);
        tap(row(rows, "HT2026120010").findViewById(R.id.tv_commit));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the submission", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the row under review", () -> shows(row(rows, "HT2026120010"), "合同状态：审批中"));
        // Status 1 in the store matches the 审批中 text that the row shows.
        assertEquals(1, EditContractTest.contract(10).status);
    }

    @Test
    public void aCustomerLetterWithoutTheSeriesIsNotSent() {
        RecyclerView rows = contracts().findViewById(R.id.rv);
        tap(row(rows, "HT2026120009").findViewById(R.id.tv_more));
        choose("客户声明书生成");
        CustomerLetterActivity letter = opened(CustomerLetterActivity.class);
        ((EditText) letter.findViewById(R.id.et_brand)).setText("大众");
        ((EditText) letter.findViewById(R.id.et_type)).setText("帕萨特 330TSI");
        // Brand and type are filled but the series is left empty, so the check fires before
        // anything is sent; the request count taken here proves that.
        int before = server.requests().size();
        tap(letter.findViewById(R.id.btn_commit));
        assertEquals("请输入车系", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing sent", before, server.requests().size());
    }

    @Test
    public void anIdCardPictureIsUploadedAndListedOnReopen() throws Exception {
        // Storage and camera permissions are granted up front, so the add-photo path reaches the
        // album chooser instead of a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView rows = contracts().findViewById(R.id.rv);
        tap(row(rows, "HT2026120009").findViewById(R.id.tv_upload_pic));
        ShowActivity pictures = opened(ShowActivity.class);
        BGASortableNinePhotoLayout idCard = row((RecyclerView) pictures.findViewById(R.id.recycler_view), "身份证").findViewById(R.id.snpl_photos);
        // The add tile is the last child of the nine-photo layout, after any photos already shown.
        tap(idCard.getChildAt(idCard.getChildCount() - 1)); // +
        tap(TabTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "打开相册"));
        Intent picker;
        // Started activities are drained until the photo picker's intent comes up; earlier entries
        // in the queue are skipped.
        while (!String.valueOf((picker = shadowOf(pictures).getNextStartedActivityForResult().intent).getComponent()).contains("PickerActivity")) { }
        // The picker's answer is faked with the selected-photo extra that the nine-photo layout
        // reads.
        shadowOf(pictures).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", OaApplyTest.photo()));
        tap(row((RecyclerView) pictures.findViewById(R.id.recycler_view), "身份证").findViewById(R.id.tv_upload));
        waitUntil("the upload", () -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        // The first stored image carries the type of the group it was uploaded from.
        assertEquals("身份证", EditContractTest.contract(9).images.get(0).imgType);
        pause();
        tap(row(rows, "HT2026120009").findViewById(R.id.tv_upload_pic));
        // AppTest.opened is used for the reopened screen. The picture list has to come back from
        // the store, so its count is polled.
        RecyclerView groups = AppTest.opened(ShowActivity.class).findViewById(R.id.recycler_view);
        waitUntil("the stored picture", () -> ((BGASortableNinePhotoLayout) row(groups, "身份证").findViewById(R.id.snpl_photos)).getItemCount() == 1);
    }
}
