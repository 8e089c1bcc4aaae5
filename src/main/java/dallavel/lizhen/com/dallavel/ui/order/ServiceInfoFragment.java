/*
 * Shows a customer's service history, looked up by the phone argument, as three collapsible lists:
 * call records, check records and claim records. initView gives each RecyclerView its own
 * PersonInfoAdapter and then requests the service info. A successful reply goes to initRvData,
 * which writes each section header with a record count and builds one titled card per record. Each
 * card pairs the labels from a string-array resource with that record's value array, and the
 * finished lists go to the adapters. Each extend view toggles its list between shown and hidden,
 * with one boolean per section tracking the state.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.PersonInfoAdapter;
import dallavel.lizhen.com.dallavel.adapter.PersonInfoBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.bean.SettleServiceInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

public class ServiceInfoFragment extends BaseFragment {
    @BindView(R.id.title_call)
    TextView titleCall;
    @BindView(R.id.extend_call)
    TextView extendCall;
    @BindView(R.id.rv_call)
    RecyclerView rvCall;

    @BindView(R.id.title_test)
    TextView titleTest;
    @BindView(R.id.extend_test)
    TextView extendTest;
    @BindView(R.id.rv_test)
    RecyclerView rvTest;

    @BindView(R.id.title_settle)
    TextView titleSettle;
    @BindView(R.id.extend_settle)
    TextView extendSettle;
    @BindView(R.id.rv_settle)
    RecyclerView rvSettle;


    /**
     * True once a click on the matching extend view has shown its list. While false, the next
     * click shows the list and changes the text to "收起".
     */
    private boolean callFlag = false;
    private boolean testFlag = false;
    private boolean settleFlag = false;

    /**
     * Created in initView. initRvData calls setNewData on all three, so it can only run after
     * initView.
     */
    private PersonInfoAdapter callAdapter;
    private PersonInfoAdapter testAdapter;
    private PersonInfoAdapter settleAdapter;


    /**
     * Scratch arrays that each build loop in initRvData overwrites. They hold meaning only during
     * that call.
     */
    private String[] labels;
    private String[] callInValues;
    private String[] callOutValues;

    private String[] preCheckValues;
    private String[] finalCheckValues;

    private String[] settleValues;
    /**
     * Cleared and refilled on every initRvData call, and then handed to the adapters.
     */
    private List<PersonInfoBean> mCallData = new ArrayList<>();//呼叫
    private List<PersonInfoBean> mCheckData = new ArrayList<>();//测试
    private List<PersonInfoBean> mSettleData = new ArrayList<>();//理赔

    /**
     * Holds one title per record, at the same index as the record in the bean's list. The build
     * loops use index i into both the title list and the bean list, so the two must stay aligned.
     */
    private List<String> callTitle = new ArrayList<>();//呼叫
    private List<String> checkTitle = new ArrayList<>();//测试
    private List<String> settleTitle = new ArrayList<>();//理赔

    /**
     * Sent as the lookup key in initServiceInfo. It stays empty until getBundle replaces it.
     */
    private String phone="";

    @Override
    protected void getBundle() {
        // getString yields null when the "phone" key is absent, and phone is then sent as null.
        phone = getArguments().getString("phone");
    }

    @Override
    protected void initView() {


        rvCall.setLayoutManager(new LinearLayoutManager(getContext()));
        callAdapter = new PersonInfoAdapter(getActivity());
        rvCall.setAdapter(callAdapter);


        rvTest.setLayoutManager(new LinearLayoutManager(getContext()));
        testAdapter = new PersonInfoAdapter(getActivity());
        rvTest.setAdapter(testAdapter);



        rvSettle.setLayoutManager(new LinearLayoutManager(getContext()));
        settleAdapter = new PersonInfoAdapter(getActivity());
        rvSettle.setAdapter(settleAdapter);

        //添加数据
        initServiceInfo();

    }

    /**
     * Registers the request with addSubscription and passes the fragment as the
     * ProgressSubscriber's context. The lists are built only when the code is the string "200" and
     * data is non-null. Any other reply shows bean.msg, and an error leaves the lists unchanged.
     */
    private void initServiceInfo() {
        addSubscription(RetrofitUtil.getInstance().getServiceInfo(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<SettleServiceInfoBean>>() {
            @Override
            public void onNext(CommonBean<SettleServiceInfoBean> bean) {
                if (bean.code.equals("200") && bean.data != null) {
                    initRvData(bean.data);
                } else {
                    ToastUtil.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }, this), phone));
    }

    /**
     * Runs in three phases: per-record titles and section headers, then the label/value cards
     * built from those titles, then the handoff to the adapters.
     */
    private void initRvData(SettleServiceInfoBean bean) {

        // Cleared first so that a repeated response does not append a second set of titles.
        callTitle.clear();
        checkTitle.clear();
        settleTitle.clear();

        //处理标题
        if (bean.getCallLogList() != null && bean.getCallLogList().size() > 0) {
            // The header carries the record count, for example three logs give "呼叫记录(3)". A null
            // or empty list gives the bare header and no cards.
            titleCall.setText("呼叫记录(" + bean.getCallLogList().size() + ")");
            for (int i = 0; i < bean.getCallLogList().size(); i++) {
                // Type "1" marks an incoming call, titled "呼入记录". Every other type is treated as
                // outgoing.
                if (bean.getCallLogList().get(i).getType().equals("1")) {
                    callTitle.add("呼入记录");
                } else {
                    callTitle.add("呼出记录");
                }
            }
        } else {
            titleCall.setText("呼叫记录");
        }


        if (bean.getCheckInfoList() != null && bean.getCheckInfoList().size() > 0) {
            titleTest.setText("检测记录(" + bean.getCheckInfoList().size() + ")");
            for (int i = 0; i < bean.getCheckInfoList().size(); i++) {
                // checkType is compared with the boxed integer 1. The sort value is appended when
                // present, so checkType 1 with sort 2 gives "售前检测2", and a null sort gives "售前检测".
                if (bean.getCheckInfoList().get(i).getCheckType().equals(1)) {
                    checkTitle.add("售前检测" + ((bean.getCheckInfoList().get(i).getSort() != null) ? bean.getCheckInfoList().get(i).getSort() : ""));
                } else {
                    checkTitle.add("终检检测" + ((bean.getCheckInfoList().get(i).getSort() != null) ? bean.getCheckInfoList().get(i).getSort() : ""));
                }
            }
        } else {
            titleTest.setText("检测记录");
        }


        if (bean.getClaimLogList() != null && bean.getClaimLogList().size() > 0) {
            titleSettle.setText("理赔记录(" + bean.getClaimLogList().size() + ")");
            for (int i = 0; i < bean.getClaimLogList().size(); i++) {

                // Claim records have only one kind, so every title is "理赔记录" plus the optional
                // sort value.
                settleTitle.add( "理赔记录" + ((bean.getClaimLogList().get(i).getSort() != null) ? bean.getClaimLogList().get(i).getSort() : ""));

            }
        } else {
            titleSettle.setText("理赔记录");
        }

        mCallData.clear();
        mCheckData.clear();
        mSettleData.clear();

        // The title decides which label array is used. Each labels[j] is paired with values[j] for
        // j below labels.length, so a record's value array must be at least as long as the label
        // resource.
        for (int i = 0; i < callTitle.size(); i++) {
            PersonInfoBean personBean = new PersonInfoBean();

            personBean.setTitle(callTitle.get(i));
            List<KeyValuePair> list = new ArrayList<>();
            // "呼入记录" only ever comes from type "1" above. The contains check therefore repeats the
            // type test.
            if (callTitle.get(i).contains("呼入记录")) {
                labels = getResources().getStringArray(R.array.settle_call_in);
                callInValues = bean.getCallLogList().get(i).getCallInInfo();
                for (int j = 0; j < labels.length; j++) {
                    list.add(new KeyValuePair(labels[j], callInValues[j]));
                }
            } else {
                labels = getResources().getStringArray(R.array.settle_call_out);
                callOutValues = bean.getCallLogList().get(i).getCallOutInfo();
                for (int j = 0; j < labels.length; j++) {
                    list.add(new KeyValuePair(labels[j], callOutValues[j]));
                }
            }
            personBean.setList(list);
            mCallData.add(personBean);
        }

        for (int i = 0; i < checkTitle.size(); i++) {
            PersonInfoBean personBean = new PersonInfoBean();
            personBean.setTitle(checkTitle.get(i));
            List<KeyValuePair> list = new ArrayList<>();
            // A title containing "售前检测" uses the pre-sale labels. Any other title uses the
            // final-check labels.
            if (checkTitle.get(i).contains("售前检测")) {
                labels = getResources().getStringArray(R.array.settle_pre_sale_check);
                preCheckValues = bean.getCheckInfoList().get(i).getPreCheckInfo();
                for (int j = 0; j < labels.length; j++) {
                    list.add(new KeyValuePair(labels[j], preCheckValues[j]));
                }
            } else {
                labels = getResources().getStringArray(R.array.settle_final_sale_check);
                finalCheckValues = bean.getCheckInfoList().get(i).getPreCheckInfo();
                for (int j = 0; j < labels.length; j++) {
                    list.add(new KeyValuePair(labels[j], finalCheckValues[j]));
                }
            }
            personBean.setList(list);
            mCheckData.add(personBean);
        }

        // Every claim record uses the same settle_record labels, paired with getSettleInfo values.
        for (int i = 0; i < settleTitle.size(); i++) {
            PersonInfoBean personBean = new PersonInfoBean();
            personBean.setTitle(settleTitle.get(i));
            List<KeyValuePair> list = new ArrayList<>();
            labels = getResources().getStringArray(R.array.settle_record);
            settleValues = bean.getClaimLogList().get(i).getSettleInfo();
            for (int j = 0; j < labels.length; j++) {
                list.add(new KeyValuePair(labels[j], settleValues[j]));
            }
            personBean.setList(list);
            mSettleData.add(personBean);
        }


        // The field lists themselves are passed in, and the next initRvData call clears and
        // refills those same instances.
        callAdapter.setNewData(mCallData);
        testAdapter.setNewData(mCheckData);
        settleAdapter.setNewData(mSettleData);


    }

    /**
     * Each extend view flips its own flag only. For example, with callFlag false, a click sets it
     * to true, shows rvCall and sets the text to "收起". A second click hides rvCall again and
     * restores "展开".
     */
    @OnClick({R.id.extend_call, R.id.extend_settle,R.id.extend_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.extend_call:
                if(callFlag){
                    callFlag = false;
                    extendCall.setText("展开");
                    rvCall.setVisibility(View.GONE);
                }else {
                    callFlag = true;
                    extendCall.setText("收起");
                    rvCall.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.extend_test:
                if(testFlag){
                    testFlag = false;
                    extendTest.setText("展开");
                    rvTest.setVisibility(View.GONE);
                }else {
                    testFlag = true;
                    extendTest.setText("收起");
                    rvTest.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.extend_settle://理赔
                if(settleFlag){
                    settleFlag = false;
                    extendSettle.setText("展开");
                    rvSettle.setVisibility(View.GONE);
                }else {
                    settleFlag = true;
                    extendSettle.setText("收起");
                    rvSettle.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        // The layout must contain every id bound by the @BindView and @OnClick annotations above.
        return R.layout.fragment_service_info;
    }

}
