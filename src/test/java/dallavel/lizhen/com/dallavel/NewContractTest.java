/*
 * Robolectric tests walk the contract wizard in NewContractActivity: customer, car, product,
 * contract and payment, then signature. They check what the server store saved, or that nothing
 * was sent. Steps are switched through the left drawer. Robolectric draws no frames, so slide
 * idles the main looper and draws the decor view to let the drawer's movement finish. page looks a
 * step's view up by fragment tag, so step must have shown that step first. The static helpers are
 * package-visible so other tests can reuse them.
 */
package dallavel.lizhen.com.dallavel;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.PdfPreviewActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.contract.NewContractActivity;
import dallavel.lizhen.com.dallavel.ui.order.QueryDealerListActivity;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;
import dallavel.lizhen.com.dallavel.ui.views.camera.CameraActivity;
import dallavel.lizhen.com.dallavel.ui.views.camera.EasyCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 合同数据查询 → 添加合同, step by step to the customer's signature. */
public class NewContractTest extends OrderFlow {

    /** The user's main screen, then 合同数据查询 → 添加合同. */
    static void addContract(String account) {
        // Logs in with the password 123456; the home tile at index 5 opens the contract query
        // screen.
        storeLogin(account, "123456");
        tapHomeTile(5);
        tap(opened(ShowActivity.class).findViewById(R.id.tv_add_contract));
    }

    /** A1001's new contract with the customer's step filled, the ID number as given. */
    static NewContractActivity customer(String idNumber) {
        // Every test that starts here shares the same customer name, phone and address; only the
        // ID number varies, so tests can pass a valid or an invalid one.
        addContract("A1001");
        NewContractActivity nca = opened(NewContractActivity.class);
        type(nca, R.id.ci_customer_name, "孙丽");
        type(nca, R.id.ci_customer_phone1, "13911112222");
        type(nca, R.id.ci_customer_address, "上海市浦东新区世纪大道1号");
        type(nca, R.id.ci_customer_documents_num, idNumber);
        return nca;
    }

    /**
     * The CustomInputView's widget is cast to EditText, so field must be one of these inputs.
     */
    static void type(NewContractActivity nca, int field, String text) {
        ((EditText) ((CustomInputView) nca.findViewById(field)).getEtwidget()).setText(text);
    }

    /** Opens the step menu (the toolbar's drawer button) and taps the step. */
    static void step(NewContractActivity nca, int position) {
        // The first ImageButton inside the toolbar is the drawer toggle.
        tap(find(nca.findViewById(R.id.toolbar), ImageButton.class));
        // Sliding before the tap lets the menu open and lay out its rows; sliding again lets it
        // close so the chosen step's fragment is shown.
        slide(nca);
        // Positions used here: 1 car, 2 product, 3 contract, 4 signature.
        tap(row((RecyclerView) nca.findViewById(R.id.rv_left_menu), position));
        slide(nca);
    }

    /** Lets the drawer slide to its end: frames drawn as time passes (the platform draws none here). */
    static void slide(NewContractActivity nca) {
        // Ten rounds of 100 ms give one second of simulated time, with a draw after each so
        // frame-driven animation steps actually run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            nca.getWindow().getDecorView().draw(new Canvas());
        }
    }

    /** The car step: a dealer, brand and series, purchase date, VIN, engine, mileage and invoice, then the product. */
    private void carStep(NewContractActivity nca) {
        step(nca, 1);
        View car = page(nca, "YanbaoCarInfoFragment");
        tap(car.findViewById(R.id.ci_dealers));
        // The dealer comes from its own list screen, matched by row text.
        tapRow(opened(QueryDealerListActivity.class).findViewById(R.id.recycler), "上海大众浦东4S店");
        tap(car.findViewById(R.id.ci_brand_series));
        // Brand and series are two successive list screens: the first pick opens the second.
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "大众");
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "帕萨特");
        tap(car.findViewById(R.id.ci_purchase_date));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(nca, R.id.ci_vin, "1M8GDM9AXKP042788");
        type(nca, R.id.ci_engine_num, "EA888123");
        type(nca, R.id.ci_start_km, "800");
        type(nca, R.id.ci_invoice, "260000");
        tapLater(car.findViewById(R.id.tv_choose_product));
        tapRow(opened(ShowActivity.class).findViewById(R.id.recycler), "尊享延保两年");
    }

    @Test
    public void aSellerFillsEveryStepSignsAndGetsTheNumber() throws IOException {
        // An ID number the app accepts; the invalid-number test uses a different one.
        NewContractActivity nca = customer("11010519491231002X");
        carStep(nca);
        step(nca, 2);
        View product = page(nca, "YanbaoDetailFragment");
        type(nca, R.id.ci_count, "1");
        type(nca, R.id.ci_factory_kilometers, "100000");
        // Both factory warranty dates are accepted at the picker's preset date.
        for (int date : new int[] {R.id.ci_factory_begin_date, R.id.ci_factory_end_date}) {
            tap(product.findViewById(date));
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        step(nca, 3);
        View contract = page(nca, "YanbaoContractFragment");
        tap(contract.findViewById(R.id.ci_from_type));
        chooseAt(0);
        tap(contract.findViewById(R.id.ci_pay_all_or_instalment));
        choose("分期");
        tap(contract.findViewById(R.id.pay_info_stage_cycle));
        choose("12期 首付30%");
        tap(contract.findViewById(R.id.ci_instalment_bank_card));
        choose("个人账户");
        tap(contract.findViewById(R.id.ci_instalment_bank));
        choose("招商银行");
        // The arrays are parallel: values[i] goes into fields[i], so both must keep the same
        // length and order.
        int[] fields = {R.id.ci_instalment_name, R.id.ci_instalment_card_num, R.id.ci_instalment_phone, R.id.ci_instalment_debit_card_num,
                R.id.ci_instalment_branch, R.id.ci_instalment_province, R.id.ci_instalment_city};
        String[] values = {"孙丽", "11010519491231002X", "13911112222", "6225880100001111", "招商银行浦东支行", "上海市", "上海市"};
        for (int i = 0; i < fields.length; i++) {
            type(nca, fields[i], values[i]);
        }
        // The store counts codes per card number, so the first send gives 1 and the resend gives
        // 2. Idling 61 s outlasts the minute before a resend is allowed, and resetting the toast
        // makes the next wait see a fresh toast instead of the identical earlier one.
        for (int sent = 1; sent <= 2; sent++) { // the code, then (a minute on) sent again
            tapLater(contract.findViewById(R.id.ci_instalment_get_verify));
            waitUntil("the code sent", () -> "验证码已发送至13911112222".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(sent, (int) server.store().cardCodes.get("6225880100001111"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            ShadowToast.reset();
        }
        step(nca, 4);
        View sign = page(nca, "YanbaoSignFragment");
        View pad = sign.findViewById(R.id.sp_signature);
        // Strokes only land if the pad is visible and laid out with a height.
        assertTrue("the pad is shown", pad.isShown() && pad.getHeight() > 0);
        draw(pad);
        tap(sign.findViewById(R.id.ll_tip));
        tapLater(sign.findViewById(R.id.tv_next));
        // Tapping next shows a signature confirmation; after 好 an AlertDialog asks to save, and
        // its positive button sends the contract.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "是否确认签名？"));
        tap(confirm.findViewById(R.id.btn_ok));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After saving, a screen shows the contract number.
        TextView number = opened(ShowActivity.class).findViewById(R.id.tv_contract_num);
        // The newly saved contract is the last one in the store.
        Store.Contract stored = server.store().contracts.get(server.store().contracts.size() - 1);
        assertEquals("合同编号 : " + stored.number, number.getText().toString());
        assertEquals("孙丽", stored.personalName);
        assertEquals("帕萨特", stored.vehiName);
        assertEquals("尊享延保两年", stored.productName);
        assertEquals("上海大众浦东4S店", stored.dealName);
        assertEquals("3200", stored.contractAmount);
        assertNotNull("the signature", stored.signPath);
        assertEquals("招商银行", stored.apply.get("installment_bank_name"));
        assertEquals("1201", stored.apply.get("by_stages_conf_id"));

        // 编辑合同 → the new contract's 编辑 → 合同信息's 预览: the stored contract as a document
        tapHomeTile(5);
        tap(opened(ShowActivity.class).findViewById(R.id.tv_edit_contract));
        // Finds the list row that holds the new contract's number and taps that row's edit button.
        tap(row((RecyclerView) opened(ShowActivity.class).findViewById(R.id.rv), stored.number).findViewById(R.id.tv_edit));
        NewContractActivity editing = opened(NewContractActivity.class);
        step(editing, 3);
        tap(page(editing, "YanbaoContractFragment").findViewById(R.id.bt_preview));
        opened(PdfPreviewActivity.class);
        // The viewer's log line starting with "opened" marks that the preview file was written and
        // loaded.
        waitUntil("the viewer", () -> ShadowLog.getLogsForTag("PDFView").stream().anyMatch(l -> l.msg.startsWith("opened")));
        // The preview's PDF is read back from the public Downloads folder.
        String shown = pdfText(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        for (String value : new String[] {"合同编号: " + stored.number, "客户姓名: 孙丽", "车架号: 1M8GDM9AXKP042788", "合同金额: 3200元"}) {
            assertTrue(value, shown.contains(value));
        }
    }

    /** The text of the newest PDF in the folder, whose lines are strings of UTF-16 codes. */
    static String pdfText(File folder) throws IOException {
        // The folder must hold at least one PDF; the one with the latest lastModified wins, and on
        // a tie the first one listed stays.
        File newest = null;
        for (File f : folder.listFiles((dir, name) -> name.endsWith(".pdf"))) {
            newest = newest == null || f.lastModified() > newest.lastModified() ? f : newest;
        }
        // Decoding as ISO-8859-1 maps each byte to one char, so the regex sees the raw bytes and
        // picks up each hex string passed to the Tj text operator.
        Matcher line = Pattern.compile("<([0-9A-F]+)> Tj").matcher(new String(Files.readAllBytes(newest.toPath()), StandardCharsets.ISO_8859_1));
        StringBuilder text = new StringBuilder();
        while (line.find()) {
            // Two hex digits make one byte: "<00410042>" gives 00 41 00 42, which UTF-16BE reads
            // as "AB".
            byte[] codes = new byte[line.group(1).length() / 2];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = (byte) Integer.parseInt(line.group(1).substring(2 * i, 2 * i + 2), 16);
            }
            // Each Tj string becomes its own line, so callers can test with contains.
            text.append(new String(codes, StandardCharsets.UTF_16BE)).append('\n');
        }
        return text.toString();
    }

    /**
     * findFragmentByTag returns null until that step's fragment has been added, which would make
     * this throw NullPointerException.
     */
    static View page(NewContractActivity nca, String tag) {
        return nca.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void anInvalidIdNumberIsRefusedBeforeSending() {
        // An ID number the app's check refuses.
        NewContractActivity nca = customer("310101199001011230");
        step(nca, 4);
        // server.requests records every call, so an unchanged count after the tap shows the check
        // ran before anything was sent.
        int before = server.requests().size();
        tap(nca.getSupportFragmentManager().findFragmentByTag("YanbaoSignFragment").getView().findViewById(R.id.tv_next));
        waitUntil("the save prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the refusal", () -> "请检验身份证号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("nothing sent", before, server.requests().size());
    }

    /** A count of 1.5 on the product's step: saving on the sign step asks for the count, and nothing is sent. */
    @Test
    public void aFractionalCountIsRefusedBeforeSending() {
        NewContractActivity nca = customer("11010519491231002X");
        carStep(nca);
        step(nca, 2);
        type(nca, R.id.ci_count, "1.5");
        step(nca, 4);
        // Counts stored contracts instead of requests: the car step has already made calls.
        int contracts = server.store().contracts.size();
        tap(page(nca, "YanbaoSignFragment").findViewById(R.id.tv_next));
        waitUntil("the save prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the refusal", () -> "请填写购买延保数量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("nothing stored", contracts, server.store().contracts.size());
    }

    @Test
    public void theIdCardPictureReadsBackItsCustomersFields() throws Exception {
        // Granting CAMERA lets the capture open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addContract("A1001");
        NewContractActivity nca = opened(NewContractActivity.class);
        tap(nca.findViewById(R.id.ci_customer_documents_type));
        choose("身份证");
        // The image button inside the ID number field starts the capture.
        tap(find(nca.findViewById(R.id.ci_customer_documents_num), ImageView.class));
        Intent shot;
        // Pops started-for-result intents until one targets CameraActivity; any earlier ones are
        // discarded.
        while (!String.valueOf((shot = shadowOf(nca).getNextStartedActivityForResult().intent).getComponent()).contains("CameraActivity")) { }
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot).setup().get();
        tap(camera.findViewById(R.id.ibt_capture));
        waitUntil("the picture taken", camera::isFinishing);
        // the same picture was stored with 黄明's contract (8) as his ID card
        Store.ContractImg idCard = new Store.ContractImg();
        idCard.contractImgId = idCard.fileId = "1";
        idCard.imgType = "身份证";
        idCard.imgPath = server.store().putFile("id8.jpg", "image/jpeg", Files.readAllBytes(new File(EasyCamera.getOutput(shot).getPath()).toPath()));
        EditContractTest.contract(8).images.add(idCard);
        // Delivering the camera's result starts the reading; the fields fill in asynchronously.
        shadowOf(nca).receiveResult(shot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        CustomInputView number = nca.findViewById(R.id.ci_customer_documents_num);
        waitUntil("the ID number read", () -> "310101198803150011".equals(number.getEtText()));
        assertEquals("黄明", ((CustomInputView) nca.findViewById(R.id.ci_customer_name)).getEtText());
    }

    @Test
    public void onlySellersMayAddContracts() {
        // A1002 reaches the add button but is refused with a toast.
        addContract("A1002");
        waitUntil("the refusal", () -> "此用户暂无权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Draws a stroke on a signature pad. */
    static void draw(View pad) {
        // Sends down, two moves and up. Each event time is 30 ms after the last, and y is half of
        // x, so (20,10) … (160,80) makes one diagonal stroke.
        long t = SystemClock.uptimeMillis();
        for (int[] p : new int[][] {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 120}, {MotionEvent.ACTION_UP, 160}}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t += 30, p[0], p[1], p[1] / 2f, 0));
        }
    }
}
