package dallavel.lizhen.com.dallavel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.NewContractActivity;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Issue 12, job 17: 合同数据查询 → 添加合同, step by step to the customer's signature. */
public class NewContractTest extends AppTest {

    /** The user's main screen, then 合同数据查询 → 添加合同. */
    static void addContract(String account) {
        storeLogin(account, "123456");
        tapHomeTile(5);
        tap(opened(ShowActivity.class).findViewById(R.id.tv_add_contract));
    }

    static void type(NewContractActivity nca, int field, String text) {
        ((EditText) ((CustomInputView) nca.findViewById(field)).getEtwidget()).setText(text);
    }

    /** Taps the step of the menu, then the step's 下一步 / 提交. */
    static void step(NewContractActivity nca, int position) {
        tap(row((RecyclerView) nca.findViewById(R.id.rv_left_menu), position));
    }

    @Test
    public void anInvalidIdNumberIsRefusedBeforeSending() {
        addContract("A1001");
        NewContractActivity nca = opened(NewContractActivity.class);
        type(nca, R.id.ci_customer_name, "孙丽");
        type(nca, R.id.ci_customer_phone1, "13911112222");
        type(nca, R.id.ci_customer_address, "上海市浦东新区世纪大道1号");
        type(nca, R.id.ci_customer_documents_num, "310101199001011230");
        step(nca, 4);
        int before = server.requests().size();
        tap(nca.getSupportFragmentManager().findFragmentByTag("YanbaoSignFragment").getView().findViewById(R.id.tv_next));
        waitUntil("the save prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the refusal", () -> "请检验身份证号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("nothing sent", before, server.requests().size());
    }

    @Test
    public void onlySellersMayAddContracts() {
        addContract("A1002");
        waitUntil("the refusal", () -> "此用户暂无权限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
