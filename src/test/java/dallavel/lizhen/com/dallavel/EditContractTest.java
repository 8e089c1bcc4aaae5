/*
 * Exercises contract editing and real-name checks against the test server. editing logs in as
 * A1007 and goes from home tile 5 to 编辑合同, then opens a contract's wizard by its number. save
 * jumps to the sign step and confirms the save dialog. Tests wait for the server's toast and then
 * read the stored contract through contract. The real-name steps are reached through the contract
 * list's 更多 menu, and their progress is read from the contract's verify array.
 */
package dallavel.lizhen.com.dallavel;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.AuthenticationActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.NewContractActivity;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;

import static org.junit.Assert.assertEquals;

/** 合同数据查询 → 编辑合同, a contract's 编辑 or 批单, saved at 客户签字. */
public class EditContractTest extends OrderFlow {

    /** A1007's contract list (编辑合同), then the row's 编辑 / 批单: the contract's steps. */
    static NewContractActivity editing(String number) {
        storeLogin("A1007", "123456");
        tapHomeTile(5);
        tap(opened(ShowActivity.class).findViewById(R.id.tv_edit_contract));
        RecyclerView rows = opened(ShowActivity.class).findViewById(R.id.rv);
        // row(rows, number) picks the row by contract number rather than by position.
        tap(row(rows, number).findViewById(R.id.tv_edit));
        return opened(NewContractActivity.class);
    }

    /** Saves at 客户签字 with no signature drawn, confirming 确认保存合同?. */
    void save(NewContractActivity nca) {
        // Step 4 is the sign step, 客户签字.
        NewContractTest.step(nca, 4);
        // 下一步 brings up the 确认保存合同? dialog, which the next line answers with its positive button.
        tapLater(NewContractTest.page(nca, "YanbaoSignFragment").findViewById(R.id.tv_next));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void editingTheAddressStoresIt() {
        NewContractActivity nca = editing("HT2026120009");
        EditText address = (EditText) ((CustomInputView) nca.findViewById(R.id.ci_customer_address)).getEtwidget();
        // Waits until the stored address has been loaded into the field, so the edit is made on
        // top of the stored contract.
        waitUntil("the stored contract", () -> address.getText().toString().equals("上海市徐汇区漕溪北路9号"));
        address.setText("上海市徐汇区漕溪北路99号");
        save(nca);
        waitUntil("the edit saved", () -> "修改合同成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored contract now holds the new address.
        assertEquals("上海市徐汇区漕溪北路99号", contract(9).address);
    }

    @Test
    public void anEndorsementIsCounted() {
        NewContractActivity nca = editing("HT2026120010");
        EditText name = (EditText) ((CustomInputView) nca.findViewById(R.id.ci_customer_name)).getEtwidget();
        waitUntil("the stored contract", () -> name.getText().toString().equals("吴涛"));
        save(nca);
        waitUntil("the endorsement", () -> "批单成功".equals(ShadowToast.getTextOfLatestToast()));
        // One save gives an endorsementCount of 1.
        assertEquals(1, contract(10).endorsementCount);
    }

    @Test
    public void theTwoFactorCheckPassesItsStep() {
        RecyclerView rows = QueryContractTest.contracts().findViewById(R.id.rv);
        tap(row(rows, "HT2026120011").findViewById(R.id.tv_more));
        // choose picks 实名认证 from the 更多 menu, and a dialog listing the verification steps follows.
        choose("实名认证");
        waitUntil("the steps", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        AuthenticationActivity auth = opened(AuthenticationActivity.class);
        // A signature is drawn and ll_tip is tapped before 提交 commits the check.
        NewContractTest.draw(auth.findViewById(R.id.sp_signature));
        tap(auth.findViewById(R.id.ll_tip));
        tap(auth.findViewById(R.id.tv_commit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The authentication screen finishing marks the check as sent.
        waitUntil("the check", auth::isFinishing);
        pause();
        tap(row(rows, "HT2026120011").findViewById(R.id.tv_more));
        choose("实名认证");
        // rb_tip3 is the two-factor step's row, which now reads as passed.
        waitUntil("the step passed", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rb_tip3) != null
                && shows(ShadowDialog.getLatestDialog().findViewById(R.id.rb_tip3), "个人二要素：认证通过"));
        // verify[2] holds the two-factor step's state, where 2 means passed.
        assertEquals(2, contract(11).verify[2]);
    }

    @Test
    public void theSmsCodeIsCheckedAndAFlowUnderWayCanBeStopped() {
        NewContractActivity nca = editing("HT2026120011");
        waitUntil("the stored contract", () -> ((CustomInputView) nca.findViewById(R.id.ci_customer_name)).getEtText().equals("郑华"));
        NewContractTest.step(nca, 4);
        View sign = NewContractTest.page(nca, "YanbaoSignFragment");
        NewContractTest.draw(sign.findViewById(R.id.sp_signature));
        tap(sign.findViewById(R.id.ll_tip));
        tapLater(sign.findViewById(R.id.tv_authentication));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // The server keeps the code it sends in the contract's authCode, so the test can type the
        // right one.
        waitUntil("the code sent", () -> contract(11).authCode != null);
        // A wrong code is tried first and must bring up 验证码错误. The stored code is tried next and
        // must move verify[0] to 4.
        for (String code : new String[] {"000000", contract(11).authCode}) {
            ((EditText) sign.findViewById(R.id.et_verification_code)).setText(code);
            tapLater(sign.findViewById(R.id.tv_next));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil("the check", () -> code.equals(contract(11).authCode) ? contract(11).verify[0] == 4 // 认证中
                    : shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "验证码错误"));
        }
        RecyclerView rows = QueryContractTest.contracts().findViewById(R.id.rv);
        tap(row(rows, "HT2026120011").findViewById(R.id.tv_more));
        choose("实名认证");
        waitUntil("the step under way", () -> shows(ShadowDialog.getLatestDialog().findViewById(R.id.rb_tip1), "运营商三要素：认证中"));
        // tv_stop1 stops the first step, which the store resets to state 1.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_stop1));
        waitUntil("the step reset", () -> contract(11).verify[0] == 1);
    }

    static Store.Contract contract(int id) {
        return server.store().contract(id);
    }
}
