/*
 * Builds and submits a new labor contract form: the user picks a template, types an employee ID
 * number that triggers a server lookup, chooses contract type, dates, work hours type and a
 * three-level work address, and edits the approver and copy-recipient rows. The server supplies
 * default approvers and copy recipients from getDefaultAppr, and replaces them when the employee
 * lookup returns its own lists. Result callbacks from the template, approver and copy-recipient
 * screens write their choices back into fields. getLaborBase validates and gathers every field
 * into one bean, which preview and commit serialize to JSON and post. Address data is parsed from
 * an asset file on a worker thread the first time it is needed, with the Handler moving control
 * back to the UI thread.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.LaborCopyAdapter;
import dallavel.lizhen.com.dallavel.adapter.LaborUserAdapter;
import dallavel.lizhen.com.dallavel.adapter.ValuePairAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.CopyListBean;
import dallavel.lizhen.com.dallavel.bean.DefaultApprBean;
import dallavel.lizhen.com.dallavel.bean.EmployApprBean;
import dallavel.lizhen.com.dallavel.bean.EmployBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.bean.LaborBaseBean;
import dallavel.lizhen.com.dallavel.bean.LaborTemplateBean;
import dallavel.lizhen.com.dallavel.bean.ProvinceBean;
import dallavel.lizhen.com.dallavel.bean.UserListBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.JsonDataUtil;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

import org.json.JSONArray;

import rx.Observable;

/**
 * 新建劳动合同
 */
public class NewLaborContractActivity extends BaseActivity {

    /**
     * Free-text contract term, read only when the third contract type is chosen.
     */
    EditText etDate;

    EditText etTotalMonth;

    TextView tvTrialBeginDate;
    TextView tvContractBeginDate;
    TextView tvContractEndDate;
    TextView tvTrialEndDate;

    RecyclerView rvCopy;
    TextView tvWorkRule;
    TextView tvWorkAddress;
    TextView tvJobType;
    TextView tvJobName;
    TextView tvEmployeeName;
    RecyclerView rvContact;
    TextView tvContractType;

    /**
     * Shown only for the first contract type and llDate2 only for the second; see initDateView.
     */
    LinearLayout llDate;
    LinearLayout llDate2;

    TextView tvBeginDate;

    EditText etIdNo;
    TextView tvChooseTemplate;

    RecyclerView rvUser;

    /**
     * Shows the employee's contact name/value rows once the lookup succeeds.
     */
    private ValuePairAdapter mAdapter;
    private LaborCopyAdapter mCopyAdapter;
    /**
     * Backing list for the copy-recipient row: server defaults first, then user additions, then
     * one type-0 entry that acts as the add button and must stay last.
     */
    private List<CopyListBean> mCopyDataList;

    /**
     * Recipients added by the user; passed to the chooser and replaced wholesale by the list it
     * returns.
     */
    private ArrayList<CopyListBean> mAddedCopyDataList;

    /**
     * Default recipients from the server; their count is the offset used to map a row position
     * back into mAddedCopyDataList.
     */
    private List<CopyListBean> mRawCopyDataLIst;

    private LaborUserAdapter mUserAdapter;

    /**
     * Approver rows; mutated in place and serialized as-is on commit after selected IDs are copied
     * in.
     */
    private List<UserListBean> mUserDataList;

    /**
     * Three parallel picker levels: options2Items.get(p) holds the cities of province p and
     * options3Items.get(p).get(c) the areas of city c, so all three must have matching sizes.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Holds "(n)" where n is the 1-based index chosen in the dialog; null until a choice is made,
     * which getLaborBase rejects.
     */
    private String workType;
    private String workTypeName;

    private String typeId;
    private String templateId;

    /**
     * Set only by a successful employee lookup; null means no employee and blocks submission.
     */
    private EmployBean employBean;

    /**
     * Picker result as "province-city-area", split back into three parts in getLaborBase.
     */
    private String address;

    private static final int REQUEST_CODE_TEMPLATE = 1001;

    private static final int REQUEST_CODE_USER = 1002;

    private static final int REQUEST_CODE_COPY = 1003;

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Remembers which approver row opened the chooser so onActivityResult updates that row.
     */
    private int mCurrentUserClickPosition;

    /**
     * Remembers the copy row clicked, read later by the delete dialog's confirm action.
     */
    private int mCurrentCopyClickPosition;

    /**
     * Created at most once, so the asset file is parsed at most once per activity.
     */
    private Thread thread;

    private String contractType;
    private String contractTypeName;

    @Override
    protected void getIntentData(Intent intent) {
        // Also sent with both lookups and stored as contractBaseId on the bean.
        typeId = intent.getStringExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Watches the ID field so a lookup fires once the text reaches a full length.
        etIdNo.addTextChangedListener(new MyTextWatcher());

        rvContact.setLayoutManager(new LinearLayoutManager(this));
        rvContact.setNestedScrollingEnabled(false);
        mAdapter = new ValuePairAdapter(R.layout.item_basic);
        rvContact.setAdapter(mAdapter);


        // Later server responses clear and refill this same list and then call
        // notifyDataSetChanged, so it is filled in place rather than replaced.
        mUserDataList = new ArrayList<>();
        rvUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mUserAdapter = new LaborUserAdapter();
        rvUser.setAdapter(mUserAdapter);
        mUserAdapter.setNewData(mUserDataList);

        mUserAdapter.setOnItemChildClickListener((adapter, view, position) -> onClickUserAdapter(position));

        mAddedCopyDataList = new ArrayList<>();
        mRawCopyDataLIst = new ArrayList<>();
        mCopyDataList = new ArrayList<>();

        // Seeds the row with only the add-button entry until defaults or additions arrive.
        CopyListBean listBean = new CopyListBean(0);
        mCopyDataList.add(listBean);
        rvCopy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCopyAdapter = new LaborCopyAdapter();
        rvCopy.setAdapter(mCopyAdapter);
        mCopyAdapter.setNewData(mCopyDataList);

        mCopyAdapter.setOnItemChildClickListener((adapter, view, position) -> onClickCopyAdapter(position));

    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // Loads default approvers and copy recipients as soon as the screen starts.
        getDefaultAppr();
    }

    /**
     * Type 0 is the add button and opens the chooser; any other row asks for deletion only when it
     * reports isSelect().
     */
    private void onClickCopyAdapter(int position) {
        mCurrentCopyClickPosition = position;
        CopyListBean listBean = mCopyDataList.get(position);
        if (listBean.getType() == 0) {
            chooseCopyPerson();
        } else {
            if (listBean.isSelect()) {
                clickDeleteCopy();
            }
        }
    }

    private void clickDeleteCopy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The prefix before the name is nine characters, so index 9 marks where the highlighted
        // part begins.
        String msg = "\u786e\u8ba4\u5220\u9664\u65b0\u589e\u6284\u9001\u4eba " + mCopyDataList.get(mCurrentCopyClickPosition).getUserName() + " ?";
        SpannableString spannableString = new SpannableString(msg);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2095FF"));
        // The span ends two characters short of the end to leave the trailing " ?" uncolored.
        spannableString.setSpan(colorSpan, 9, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setMessage(spannableString)
                .setPositiveButton("\u786e\u5b9a", (dialog, which) -> {
                    mCopyDataList.remove(mCurrentCopyClickPosition);
                    // Rows are defaults then additions, so the added index is position minus the
                    // default count; with 2 defaults, clicking position 3 removes added item 1.
                    mAddedCopyDataList.remove(mCurrentCopyClickPosition - mRawCopyDataLIst.size());
                    mCopyAdapter.notifyDataSetChanged();
                })
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
    }

    private void chooseCopyPerson() {
        Intent intent = new Intent(this, ChooseCopyPersonActivity.class);
        // Passing the current additions lets the chooser start from them; its result replaces
        // them.
        intent.putParcelableArrayListExtra("param1", mAddedCopyDataList);
        startActivityForResult(intent, REQUEST_CODE_COPY);
    }

    private void onClickUserAdapter(int position) {
        mCurrentUserClickPosition = position;
        UserListBean userBean = mUserDataList.get(position);
        // Only types 1 and 2 open a person chooser; clicks on other row types do nothing.
        if (userBean.getType() == 2 || userBean.getType() == 1) {
            Intent intent = new Intent(this, ChoosePersonInGroupActivity.class);
            intent.putExtra("typeUserId", userBean.getTypeUserId());
            intent.putExtra("groupName", userBean.getPname());
            intent.putExtra("userType", userBean.getType());
            startActivityForResult(intent, REQUEST_CODE_USER);
        }
    }

    public void onViewClicked(View view) {
        // Repeated clicks on the same view that AntiShake.check flags are dropped before any
        // action runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_begin_date:
                DatePickerUtil.showDialog(tvBeginDate, this);
                break;
            case R.id.tv_choose_template:
                startActivityForResult(new Intent(this, LaborTemplateListActivity.class), REQUEST_CODE_TEMPLATE);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_preview:
                preview(this);
                break;
            case R.id.tv_contract_type:
                showContractTypeDialog();
                break;
            case R.id.tv_work_rule:
                showWorkTypeDialog();
                break;
            case R.id.tv_work_address:
                // The first tap only starts loading; the picker opens later when the Handler
                // receives MSG_LOAD_SUCCESS.
                if (isPickerViewDataEmpty()) {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                } else {
                    showPickerView();
                }
                break;
            case R.id.tv_trial_begin_date:
                DatePickerUtil.showDialog(tvTrialBeginDate, this);
                break;
            case R.id.tv_contract_begin_date:
                DatePickerUtil.showDialog(tvContractBeginDate, this);
                break;
            case R.id.tv_contract_end_date:
                DatePickerUtil.showDialog(tvContractEndDate, this);
                break;
            case R.id.tv_trial_end_date:
                DatePickerUtil.showDialog(tvTrialEndDate, this);
                break;
            default:
                break;
        }

    }

    /**
     * Validates the form through getLaborBase, posts its JSON with the flag "2", and on success
     * opens the returned body as an image URL in the photo preview screen; a failed response shows
     * its message.
     */
    private void preview(Context context) {
        LaborBaseBean bean = getLaborBase();
        if (bean == null) {
            return;
        }
        String json = JsonUtils.toJson(bean);
        addSubscription(RetrofitUtil.getInstance().preDownload(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                if (resp.isSuccess()) {
                    Intent intent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                            .previewPhoto(resp.body) // 当前预览图片的 url
                            .build();
                    startActivity(intent);
                } else {
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), json, "2"));
    }

    /**
     * Validates the form, checks that every approver row that needs a person has one, then posts
     * three JSON strings: the base bean, the approver list and the copy list. On success it shows
     * a message and closes the screen.
     */
    private void commit() {
        LaborBaseBean bean = getLaborBase();
        if (bean == null) {
            return;
        }
        for (int i = 0; i < mUserDataList.size(); i++) {
            UserListBean listBean = mUserDataList.get(i);
            // Type 2 rows always need a chosen person; type 1 rows need one only when the server
            // sent no preset user (typeUserId 0).
            if (listBean.getType() == 2 && !listBean.isHaveSelect()) {
                Utils.showToast("\u8bf7\u5b8c\u5584\u5ba1\u6279\u4eba\u4fe1\u606f");
                return;
            } else if (listBean.getType() == 1 && listBean.getTypeUserId() == 0 && !listBean.isHaveSelect()) {
                Utils.showToast("\u8bf7\u5b8c\u5584\u5ba1\u6279\u4eba\u4fe1\u606f");
                return;
            }
        }
        // Runs after validation so a selected person's ID replaces the row's preset before
        // serialization.
        for (int i = 0; i < mUserDataList.size(); i++) {
            UserListBean listBean = mUserDataList.get(i);
            if ((listBean.getType() == 1 || listBean.getType() == 2) && listBean.isHaveSelect()) {
                listBean.setTypeUserId(listBean.getSelectedId());
            }
        }
        String baseJson = JsonUtils.toJson(bean);
        String userJson = JsonUtils.toJson(mUserDataList);

        // Built fresh from defaults plus additions so the add-button entry is not sent.
        List<CopyListBean> copyDataList = new ArrayList<>();
        copyDataList.addAll(mRawCopyDataLIst);
        copyDataList.addAll(mAddedCopyDataList);
        String ccJson = JsonUtils.toJson(copyDataList);
        addSubscription(RetrofitUtil.getInstance().addLabor(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                if (resp.success) {
                    ToastUtil.show("\u63d0\u4ea4\u6210\u529f!");
                    finish();
                } else {
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), baseJson, userJson, ccJson));
    }

    /**
     * Checks fields in a fixed order and returns null after toasting the first missing one, so
     * callers simply stop; otherwise it fills a bean from the form, the picked address, the login
     * user and the looked-up employee.
     */
    private LaborBaseBean getLaborBase() {
        LaborBaseBean bean = new LaborBaseBean();
        if (TextUtils.isEmpty(templateId)) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u5408\u540c\u6a21\u677f\uff01");
            return null;
        }
        bean.offerBaseId = templateId;
        bean.certificateNumber = ViewUtil.getText(etIdNo, "");
        if (TextUtils.isEmpty(bean.certificateNumber)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u5458\u5de5\u8eab\u4efd\u8bc1\u53f7\uff01");
            return null;
        }

        if (TextUtils.isEmpty(contractType)) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u5408\u540c\u7c7b\u578b!");
            return null;
        }
        bean.contractType = contractType;
        bean.contractTypeName = contractTypeName;
        // Each contract type reads a different date field; a type outside "(1)" to "(3)" reads
        // none.
        String fixedContact = "(1)";
        if (fixedContact.equals(contractType)) {
            bean.contractBeginDate = ViewUtil.getText(tvContractBeginDate, "");
            // Date text views are compared against a fixed text; equality means the user never
            // picked a date.
            if ("\u5f00\u59cb\u65f6\u95f4".equals(bean.contractBeginDate)) {
                ToastUtil.show("\u8bf7\u9009\u62e9\u5408\u540c\u5f00\u59cb\u65f6\u95f4");
                return null;
            }
            bean.contractEndDate = ViewUtil.getText(tvContractEndDate, "");
            if ("\u7ed3\u675f\u65f6\u95f4".equals(bean.contractEndDate)) {
                ToastUtil.show("\u8bf7\u9009\u62e9\u5408\u540c\u7ed3\u675f\u65f6\u95f4");
                return null;
            }
        } else if ("(2)".equals(contractType)) {
            bean.contractStartDate = ViewUtil.getText(tvBeginDate, "");
            if ("\u5f00\u59cb\u65f6\u95f4".equals(bean.contractStartDate)) {
                ToastUtil.show("\u8bf7\u9009\u62e9\u5408\u540c\u5f00\u59cb\u65f6\u95f4");
                return null;
            }
        } else if ("(3)".equals(contractType)) {
            bean.contractDescription = ViewUtil.getText(etDate, "");
            if (TextUtils.isEmpty(bean.contractDescription)) {
                ToastUtil.show("\u8bf7\u8f93\u5165\u5408\u540c\u671f\u9650");
                return null;
            }
        }

        // Trial dates and total duration are required for every contract type.
        bean.jobentryDate = ViewUtil.getText(tvTrialBeginDate, "");
        if ("\u5f00\u59cb\u65f6\u95f4".equals(bean.jobentryDate)) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u8bd5\u7528\u671f\u5f00\u59cb\u65f6\u95f4\uff01");
            return null;
        }
        bean.jobformalDate = ViewUtil.getText(tvTrialEndDate, "");
        if ("\u7ed3\u675f\u65f6\u95f4".equals(bean.jobformalDate)) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u8bd5\u7528\u671f\u7ed3\u675f\u65f6\u95f4\uff01");
            return null;
        }
        bean.days = ViewUtil.getText(etTotalMonth, "");
        if (TextUtils.isEmpty(bean.days)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u5171\u8ba1\u65f6\u957f!");
            return null;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u5de5\u4f5c\u5730\u70b9!");
            return null;
        }
        // 保留末尾的空段，区县为空时仍有三段
        String[] aArr = address.split("-", -1);

        // With "-1" passed to split, an address such as "A-B-" yields {"A", "B", ""}, so aArr[2]
        // exists even when the area is empty.
        bean.province = StringUtils.getProvinceStr(aArr[0]);
        bean.city = StringUtils.getCityStr(aArr[1]);
        bean.county = StringUtils.getCountyStr(aArr[2]);

        if (TextUtils.isEmpty(workType)) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u5de5\u65f6\u5236\u5ea6!");
            return null;
        }
        bean.workType = workType;
        bean.workTypeName = workTypeName;

        // Login user ID turned into a string by concatenation.
        bean.userId = getLoginUserId() + "";

        bean.contractBaseId = typeId;

        // Checked late so all form errors are reported before the employee lookup result.
        if (employBean == null) {
            ToastUtil.show("\u8be5\u5458\u5de5\u4fe1\u606f\u4e0d\u5b58\u5728!");
            return null;
        }
        bean.orgaName = employBean.orgaName;
        bean.jobName = employBean.jobName;
        bean.jobnatureType = employBean.jobnatureType;
        bean.permanentAddress = employBean.permanentAddress;
        bean.temporaryAddress = employBean.temporaryAddress;

        bean.mobile = employBean.mobile;
        bean.contact = employBean.contact;
        bean.contactPhone = employBean.contactPhone;

        bean.contactTemp = employBean.contactTemp;
        bean.contactTempPhone = employBean.contactPhoneTemp;
        bean.emplId = employBean.id;

        bean.contactRelation = employBean.contactRelation;
        bean.contactRelationTemp = employBean.contactRelationTemp;
        bean.name = employBean.name;
        return bean;
    }

    /**
     * The chosen index maps to the stored code, so which 0 becomes "(1)" and which 2 becomes
     * "(3)", matching the branches in getLaborBase.
     */
    private void showContractTypeDialog() {
        final String[] names = getResources().getStringArray(R.array.labor_contact_type);
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setItems(names, (dialog, which) -> {
            tvContractType.setText(names[which]);
            initDateView(which);
            contractType = "(" + (which + 1) + ")";
            contractTypeName = names[which];
        });
        listDialog.show();
    }

    /**
     * Shows exactly one of the three date inputs for indices 0 to 2.
     */
    private void initDateView(int which) {
        ViewUtil.setVisibleOrGone(llDate, which == 0);
        ViewUtil.setVisibleOrGone(llDate2, which == 1);
        ViewUtil.setVisibleOrGone(etDate, which == 2);
    }

    /**
     * Stores the code as "(n)" from the 1-based index, in the same way as the contract type.
     */
    private void showWorkTypeDialog() {
        final String[] names = getResources().getStringArray(R.array.labor_work_type);
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setItems(names, (dialog, which) -> {
            tvWorkRule.setText(names[which]);
            workType = "(" + (which + 1) + ")";
            workTypeName = names[which];
        });
        listDialog.show();
    }


    /**
     * A failed or empty response clears employBean so a stale employee cannot be submitted under a
     * new ID number.
     */
    private void getEmplInfo(String idNo) {
        addSubscription(RetrofitUtil.getInstance().getEmpl(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<EmployApprBean>>() {
            @Override
            public void onNext(CommonBean<EmployApprBean> bean) {
                if (!bean.isSuccess() || bean.body == null) {
                    employBean = null;
                    ToastUtil.show(bean.msg);
                    return;
                }
                initEmplAndApprList(bean.body);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), typeId, idNo, getLoginUserId() + ""));
    }

    /**
     * A missing employee clears employBean but still lets approver and copy lists from the same
     * response be applied.
     */
    private void initEmplAndApprList(EmployApprBean body) {
        if (body.empl != null) {
            EmployBean empl = body.empl;
            employBean = empl;
            ViewUtil.setText(tvEmployeeName, empl.name);
            ViewUtil.setText(tvJobName, empl.jobName);
            ViewUtil.setText(tvJobType, empl.jobnatureType);

            // Contact labels pair index by index with getContactInfo values inside initRvData.
            String[] names = getResources().getStringArray(R.array.labor_contact_arr);
            String[] values = empl.getContactInfo();
            initRvData(mAdapter, names, values);

        } else {
            employBean = null;
        }

        if (body.data != null) {
            // Empty lists from the response leave the current rows untouched.
            if (!body.data.isUserEmpty()) {
                mUserDataList.clear();
                mUserDataList.addAll(body.data.processUserList);
                mUserAdapter.notifyDataSetChanged();
            }

            if (!body.data.isCopyEmpty()) {
                XLog.i(body.data.processCopyList);
                // The list is rebuilt as defaults, additions, add button, so the button stays
                // last.
                mRawCopyDataLIst.clear();
                mCopyDataList.clear();
                // Additions are kept, so recipients the user already picked survive a new lookup.
                mRawCopyDataLIst.addAll(body.data.processCopyList);
                mCopyDataList.addAll(mRawCopyDataLIst);
                mCopyDataList.addAll(mAddedCopyDataList);
                CopyListBean listBean = new CopyListBean(0);
                mCopyDataList.add(listBean);
                mCopyAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Fetches default approvers and copy recipients for typeId and the login user; an unsuccessful
     * or empty response leaves the rows as they are.
     */
    private void getDefaultAppr() {
        addSubscription(RetrofitUtil.getInstance().getDefaultApprList(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<DefaultApprBean>>() {
            @Override
            public void onNext(CommonBean<DefaultApprBean> bean) {
                if (!bean.isSuccess() || bean.body == null) {
                    return;
                }
                DefaultApprBean body = bean.body;

                if (!body.isUserEmpty()) {
                    mUserDataList.clear();
                    mUserDataList.addAll(body.processUserList);
                    mUserAdapter.notifyDataSetChanged();
                }
                if (!body.isCopyEmpty()) {
                    // Defaults are inserted at index 0, ahead of any existing rows, so the add
                    // button stays last.
                    mRawCopyDataLIst.addAll(body.processCopyList);
                    mCopyDataList.addAll(0, mRawCopyDataLIst);
                    mCopyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), typeId, getLoginUserId() + ""));
    }

    /**
     * Pairs names[i] with values[i] in a background callable, then hands the list to the adapter
     * in onNext; values must be at least as long as names or the loop throws.
     */
    private void initRvData(ValuePairAdapter adapter, String[] names, String[] values) {
        addSubscription(Observable.fromCallable(() -> {
            List<KeyValuePair> list = new ArrayList<>(names.length);
            for (int i = 0; i < names.length; i++)
                list.add(new KeyValuePair(names[i], values[i]));
            return list;
        }).compose(RetrofitUtil.applySchedulers())
                .subscribe(new OnnextSubscriber(new SubscriberOnNextListener<List<KeyValuePair>>() {
                    @Override
                    public void onNext(List<KeyValuePair> list) {
                        adapter.setNewData(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })));
    }

    /**
     * 初始化并弹出pickerView
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String op1Text = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                String op2Text;
                // Each level is read only when its list is non-empty; otherwise it contributes an
                // empty string.
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    op2Text = options2Items.get(options1).get(options2);
                } else {
                    op2Text = "";
                }
                String op3Text;
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(options2).size() > 0) {
                    op3Text = options3Items.get(options1).get(options2).get(options3);
                } else {
                    op3Text = "";
                }
                // The displayed text joins the parts with no separator, while address keeps "-"
                // between them for later splitting.
                String addressText = op1Text + op2Text + op3Text;
                ViewUtil.setText(tvWorkAddress, addressText);
                address = op1Text + "-" + op2Text + "-" + op3Text;
            }
        })
                .setTitleText("\u57ce\u5e02\u9009\u62e9")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        //三级选择器
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Any empty level means the asset file has not been parsed yet.
     */
    private boolean isPickerViewDataEmpty() {
        return options1Items.isEmpty() || options2Items.isEmpty() || options3Items.isEmpty();
    }

    /**
     * Carries the load steps: MSG_LOAD_DATA starts the parsing thread, MSG_LOAD_SUCCESS opens the
     * picker, and MSG_LOAD_FAILED reports a parse error.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // While a thread exists, further load requests are ignored.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(() -> {
                            // 子线程中解析省市区数据
                            initJsonData();
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    showPickerView();
                    break;

                case MSG_LOAD_FAILED:
                    ToastUtil.show("Json Parse Failed!");
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread: it reads the asset file, converts it to province beans and builds
     * the city and area levels aligned by index, then posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        String JsonData = JsonDataUtil.getJson(this, "city.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // A province with no cities still adds empty lists so indices stay aligned across the
            // three levels.
            if (jsonBean.get(i).isCityEmpty()) {
                options2Items.add(cityList);
                options3Items.add(province_AreaList);
                continue;
            }
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets one empty string, so its area list is never empty.
                    city_AreaList.add("");
                } else {

                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getAreaList());
                }

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // Posting through the Handler brings picker display back to the UI thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Turns each JSON array element into a ProvinceBean; on a parse error it posts MSG_LOAD_FAILED
     * and returns the beans read so far.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = JsonUtils.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so earlier choices stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TEMPLATE:
                    LaborTemplateBean templateBean = data.getParcelableExtra("param1");
                    ViewUtil.setText(tvChooseTemplate, templateBean.name);
                    templateId = templateBean.id;
                    break;

                case REQUEST_CODE_USER:
                    // The chosen ID defaults to -1 when the extra is absent; it is copied into
                    // typeUserId only on commit.
                    int selectId = data.getIntExtra("param1", -1);
                    String selectName = data.getStringExtra("param2");
                    mUserDataList.get(mCurrentUserClickPosition).setHaveSelect(true);
                    mUserDataList.get(mCurrentUserClickPosition).setSelectedId(selectId);
                    mUserDataList.get(mCurrentUserClickPosition).setUserName(selectName);
                    mUserAdapter.notifyDataSetChanged();

                    break;

                case REQUEST_CODE_COPY:
                    // The returned list replaces the additions and the rows are rebuilt as
                    // defaults, additions, then the add button.
                    mAddedCopyDataList = data.getParcelableArrayListExtra("param1");
                    mCopyDataList.clear();
                    mCopyDataList.addAll(mRawCopyDataLIst);
                    mCopyDataList.addAll(mAddedCopyDataList);
                    CopyListBean listBean = new CopyListBean(0);
                    mCopyDataList.add(listBean);
                    mCopyAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages keeps a late load message from opening the picker after the
        // screen is gone.
        if (mHandler != null) {
            //移除所有 callback 和 Message
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_new_contract;
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are empty.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String idNo = ViewUtil.getText(etIdNo, "");
            if (TextUtils.isEmpty(idNo)) {
                return;
            }
            int len = idNo.length();
            // Only lengths 15 and 18 trigger a lookup, and each edit that leaves the text at one
            // of them sends another request.
            if (len == 15 || len == 18) {
                getEmplInfo(idNo);
            }
        }
    }

}
