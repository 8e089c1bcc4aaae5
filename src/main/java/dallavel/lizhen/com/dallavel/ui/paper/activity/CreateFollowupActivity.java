/*
 * Collects a sales follow-up note for one customer and submits it to the server. The radio group,
 * the list dialogs and the fail-reason dialog each write a 1-based code into one shared NoteBean,
 * while the matching TextView shows the chosen label. The commit button checks that the required
 * codes are set, adds the remark text, user id and customer id, and posts the note through
 * RetrofitUtil. A successful response clears the saved draft preferences, broadcasts a NoteEvent
 * and closes the screen.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.NoteBean;
import dallavel.lizhen.com.dallavel.eventbusbean.NoteEvent;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;
import dallavel.lizhen.com.dallavel.utils.VoiceUtils;

import org.greenrobot.eventbus.EventBus;

public class CreateFollowupActivity extends BaseActivity {
    @BindView(R.id.et_remark)
    EditText etContent;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.rg_talk)
    RadioGroup rgTalk;
    @BindView(R.id.tv_talk_time)
    TextView tvTalkTime;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_decision)
    TextView tvDecision;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.rl_fail_reason)
    RelativeLayout rlFailReason;
    @BindView(R.id.tv_buy_reason)
    TextView tvBuyReason;
    @BindView(R.id.tv_buy_intent)
    TextView tvBuyIntent;
    @BindView(R.id.iv2)
    ImageView iv2;
    /**
     * Customer id read from the "param1" extra; stays -1 when the extra is missing and is sent
     * as-is in commit.
     */
    private int custId;
    /**
     * Accumulates every answer; the radio, dialog and button callbacks dereference it when they
     * fire, so it must be created in handleLogic before the user interacts.
     */
    private NoteBean noteBean;
    /**
     * Index chosen in the fail-reason dialog, -1 until a choice is made; it lives on the activity,
     * so it keeps the last choice across reopenings of that dialog.
     */
    private int position = -1;
    private static final String CUSTOMER_NOTE = "customerNote";

    @Override
    protected int layoutRes() {
        return R.layout.activity_create_followup;
    }

    @Override
    protected void getIntentData(Intent intent) {
        custId = intent.getIntExtra("param1", -1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv2.setVisibility(View.GONE);
        rlFailReason.setVisibility(View.VISIBLE);
        // Maps the checked radio button to the negotiation count: the first button gives 1 and the
        // second gives 2. Any other id leaves the value untouched, so commit still rejects the
        // note until one of the two is picked.
        rgTalk.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_first:
                    noteBean.setNegotiationNum(1);
                    break;
                case R.id.rb_second:
                    noteBean.setNegotiationNum(2);
                    break;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so surrounding spaces are not counted:
                // "hello " gives 5 characters and shows "495/500个字", while blank or all-space
                // input shows "0/500个字".
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    tvVoice.setText(0 + "/" + 500 + "个字");
                } else {
                    tvVoice.setText((500 - content.length()) + "/" + 500 + "个字");
                }
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // A fresh bean per activity instance, so all its fields start null and commit's null
        // checks fail until each answer is given.
        noteBean = new NoteBean();
    }

    @OnClick({R.id.rl_talk_time, R.id.rl_level, R.id.rl_plan, R.id.rl_decision, R.id.rl_fail_reason, R.id.rl_buy_reason, R.id.rl_buy_intent, R.id.btn_commit, R.id.tv_voice})
    public void onViewClicked(View view) {
        // All clickable rows reach this method through the binding class. Only the fail-reason row
        // uses the custom dialog; every other row opens a plain list.
        switch (view.getId()) {
            case R.id.rl_talk_time:
                showDialog(tvTalkTime, "沟通时长", R.array.sale_talk_time);
                break;
            case R.id.rl_level:
                showDialog(tvLevel, "延保产品了解程度", R.array.sale_product_info_level);
                break;
            case R.id.rl_plan:
                showDialog(tvPlan, "3年内是否有换车计划", R.array.sale_car_plan);
                break;
            case R.id.rl_decision:
                showDialog(tvDecision, "是否当场决定", R.array.sale_decision_arr);
                break;
            case R.id.rl_fail_reason:
                showDialog();
                break;
            case R.id.rl_buy_reason:
                showDialog(tvBuyReason, "促成购买的因素", R.array.sale_buy_reason);
                break;
            case R.id.rl_buy_intent:
                showDialog(tvBuyIntent, "购买意向评估", R.array.sale_buy_intent);
                break;
            case R.id.btn_commit:
                commit();
                break;
            case R.id.tv_voice:
                VoiceUtils.initVoice(this, etContent);
                break;
        }
    }

    /**
     * Shows a list dialog built from a string-array resource and writes the chosen label into
     * textView. It stores a 1-based code on noteBean in the setter picked by which array was
     * passed: tapping the third item gives which = 2 and stores 3. An array not in the switch only
     * updates the label.
     */
    private void showDialog(TextView textView, String title, @ArrayRes int array) {
        String[] items = getResources().getStringArray(array);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择" + title);
        builder.setItems(items, (dialog, which) -> {
            textView.setText(items[which]);
            switch (array) {
                case R.array.sale_talk_time:
                    noteBean.setCommunicationTime(which + 1);
                    break;
                case R.array.sale_product_info_level:
                    noteBean.setProductUnderstandingLevel(which + 1);
                    break;
                case R.array.sale_car_plan:
                    noteBean.setThreeYearsChangePlan(which + 1);
                    break;
                case R.array.sale_decision_arr:
                    noteBean.setDecideOnTheSpot(which + 1);
                    break;
                case R.array.sale_buy_reason:
                    noteBean.setBuyingFactors(which + 1);
                    break;
                case R.array.sale_buy_intent:
                    noteBean.setPurchaseIntentionEvaluation(which + 1);
                    break;
            }
        });
        builder.show();
    }

    /**
     * Fail-reason picker combining a single-choice list with the layout_input view, whose remark
     * field is shown only while the seventh item (index 6) is selected. The view's own OK button
     * commits the choice and closes the dialog.
     */
    private void showDialog() {
        View view = View.inflate(this, R.layout.layout_input, null);
        EditText etRemark = view.findViewById(R.id.et_remark);
        Button btnOk = view.findViewById(R.id.btn_ok);
        String[] items = getResources().getStringArray(R.array.sale_fail_reason);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择战败原因");
        builder.setView(view);
        builder.setSingleChoiceItems(items, -1, (dialog, which) -> {
            position = which;
            ViewUtil.setVisibleOrGone(etRemark, which == 6);
        });
        // The dialog is created before the OK listener is attached so the lambda can dismiss this
        // exact dialog.
        AlertDialog alertDialog = builder.create();
        btnOk.setOnClickListener(v -> {
            // With no choice made (position still -1), the tap is ignored and the dialog stays
            // open.
            if (position >= 0) {
                // Stored 1-based: index 6 becomes 7, and its label reads the item text, a dash and
                // the remark.
                noteBean.setFailReason(position + 1);
                if (position == 6) {
                    String remark = ViewUtil.getText(etRemark, "");
                    noteBean.setFailReasonContent(remark);
                    String reason = items[position] + "-" + remark;
                    tvFailReason.setText(reason);
                } else {
                    // Clears any remark left by an earlier index-6 choice, so the bean never pairs
                    // another reason with stale text.
                    noteBean.setFailReasonContent("");
                    tvFailReason.setText(items[position]);
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void saveContent(){
        String content = ViewUtil.getText(etContent, "");
        if (TextUtils.isEmpty(content)){
            ToastUtil.show("请输入内容");
            return;
        }
        SpUtils.putString("customerFollowNote", CUSTOMER_NOTE, content);
        ToastUtil.show("保存成功");
        finish();
    }

    private void commit() {
        // Checks run in a fixed order and stop at the first unanswered field, so the user sees one
        // prompt per tap. The remark text itself may be empty.
        if (noteBean.getNegotiationNum() == null) {
            ToastUtil.show("请选择洽谈次数");
            return;
        }
        if (noteBean.getCommunicationTime() == null) {
            ToastUtil.show("请选择沟通时长");
            return;
        }
        if (noteBean.getProductUnderstandingLevel() == null) {
            ToastUtil.show("请选择延保产品了解程度");
            return;
        }
        if (noteBean.getThreeYearsChangePlan() == null) {
            ToastUtil.show("请选择3年内是否有换车计划");
            return;
        }
        if (noteBean.getDecideOnTheSpot() == null) {
            ToastUtil.show("请选择是否当场决定");
            return;
        }
        if (noteBean.getFailReason() == null) {
            ToastUtil.show("请选择战败原因");
            return;
        }
        if (noteBean.getPurchaseIntentionEvaluation() == null) {
            ToastUtil.show("请选择购买意向评估");
            return;
        }
        // Remark, user id and customer id are attached only after validation passes, right before
        // sending.
        String content = ViewUtil.getText(etContent, "");
        noteBean.setContent(content);
        noteBean.setUserId(Utils.getUserId());
        noteBean.setCustVisitRelContentId(custId);
        // The request is registered through addSubscription and wrapped in a ProgressSubscriber
        // tied to this activity; onNext judges the outcome by resp.isSuccess().
        addSubscription(RetrofitUtil.getInstance().addNote(new ProgressSubscriber(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                if (resp.isSuccess()) {
                    // On success the draft stored under "customerFollowNote" is cleared and a
                    // NoteEvent is posted before finishing, so listeners hear of the new note. A
                    // failed response only shows the server message and keeps the screen open.
                    SpUtils.clear("customerFollowNote");
                    ToastUtil.show("提交成功");
                    EventBus.getDefault().post(new NoteEvent());
                    finish();
                } else {
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), noteBean));
    }
}
