/*
 * Shows the form for entering a daily sales report, pre-filled with any locally saved draft.
 * handleLogic() reads the JSON draft from SpUtils and setPaperData() puts it into the views.
 * save() stores the form as a draft and checks only the date. commit() checks the required fields
 * and posts the report, clearing the draft when the server reports success. The dealer is chosen
 * in QueryDealerListActivity and comes back as an EventBus SidebarTagBean, which fills mDealId and
 * mDealName for both save paths.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.DealerBean;
import dallavel.lizhen.com.dallavel.bean.PaperReqBean;
import dallavel.lizhen.com.dallavel.bean.SidebarBean;
import dallavel.lizhen.com.dallavel.bean.SidebarTagBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.order.QueryDealerListActivity;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建日报纸页面，可将用户输入数据保存到本地缓存
 */
public class CreatePaperActivity extends BaseActivity {

    /**
     * Set by the view binder; the date text is also what save() and commit() check for a hyphen.
     */
    TextView tvDate;
    EditText etPreSaleCarNum;
    EditText etAfterSaleIncomeNum;
    EditText etPreSaleCustNum;
    EditText etAfterSaleCustNum;
    EditText etPreSaleAgreeNum;
    EditText etAfterSaleAgreeNum;
    EditText etDepositCustNum;
    /**
     * Shows only the dealer name; the id that is submitted is held separately in mDealId.
     */
    TextView tvDealer;
    EditText etPreIntroduceNum;
    EditText etAfterIntroduceNum;
    EditText etPreIntroduceAgreeNum;
    EditText etAfterIntroduceAgreeNum;
    EditText etRemark;

    /**
     * Key inside the "dailyPaperInfo" store. save() writes it, handleLogic() reads it, and a
     * successful commit clears the store.
     */
    private static final String PAPER_INFO = "paperInfo";//缓存Key

    /**
     * Null until a draft is restored or a dealer is picked; commit() refuses to send while it is
     * null or empty.
     */
    private String mDealId;
    /**
     * Saved together with mDealId so a restored draft can show the dealer name without another
     * lookup.
     */
    private String mDealName = "";

    /**
     * Reused for each dealer lookup; it is cleared before refilling so repeated taps do not pile
     * up duplicate entries.
     */
    private ArrayList<SidebarBean> datas = new ArrayList();

    @Override
    protected boolean useEventBus() {
        // Needed so setmChooseDealer() receives the dealer picked in QueryDealerListActivity.
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_create_paper;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        // An empty default means no draft, and then every field keeps its layout default.
        String paperInfo = SpUtils.getString("dailyPaperInfo", PAPER_INFO, "");
        //由报纸数据，显示到控件集合
        if (!TextUtils.isEmpty(paperInfo)) {
            PaperReqBean pBean = JsonUtils.fromJson(paperInfo, PaperReqBean.class);
            // Assumes the stored JSON parses into a bean; a partial draft leaves the unsaved
            // fields with whatever the bean holds.
            setPaperData(pBean);
        }
    }

    /**
     * Copies every draft field back into its view. It also restores the dealer id and name, so a
     * restored draft can be committed without choosing the dealer again.
     */
    private void setPaperData(PaperReqBean pBean){
        ViewUtil.setText(tvDate, pBean.date);
        ViewUtil.setText(etPreSaleCarNum, pBean.presaleHandoverCarnum);
        ViewUtil.setText(etAfterSaleIncomeNum, pBean.aftersaleIncomingCarnum);
        ViewUtil.setText(etPreSaleCustNum, pBean.presaleCount);
        ViewUtil.setText(etAfterSaleCustNum, pBean.aftersaleCount);
        ViewUtil.setText(etPreSaleAgreeNum, pBean.saleAgoAgreeCount);
        ViewUtil.setText(etAfterSaleAgreeNum, pBean.saleAfterAgreeCount);
        ViewUtil.setText(etDepositCustNum, pBean.depositCustomerCount);
        mDealId = pBean.dealerId;
        mDealName = pBean.dealerName;
        ViewUtil.setText(tvDealer, pBean.dealerName);
        ViewUtil.setText(etPreIntroduceNum, pBean.saleAgoIntroduceCustomerCount);
        ViewUtil.setText(etAfterIntroduceNum, pBean.saleAfterIntroduceCustomerCount);
        ViewUtil.setText(etPreIntroduceAgreeNum, pBean.saleAgoIntroduceAgreeCount);
        ViewUtil.setText(etAfterIntroduceAgreeNum, pBean.saleAfterIntroduceAgreeCount);
        ViewUtil.setText(etRemark, pBean.remark);
    }

    /**
     * Single click handler for the four views wired up by the view binder, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date://选择日期
                DatePickerUtil.showDialog(tvDate, this);
                break;
            case R.id.tv_dealer://选择经销商
                getDealerList();
                break;
            case R.id.tv_save://保存草稿
                save();
                break;
            case R.id.btn_commit://提交报纸
                commit();
                break;
        }
    }

    /**
     * Saves the form as a draft and closes the screen. Only the date is required, so other fields
     * may be saved empty.
     */
    private void save() {
        PaperReqBean pBean = new PaperReqBean();
        pBean.date = ViewUtil.getText(tvDate, "");
        // A date text without a hyphen, such as an empty string, is treated as no date chosen.
        if(!pBean.date.contains("-")){
            ToastUtil.show("请选择登记时间");
            return;
        }
        pBean.presaleHandoverCarnum = ViewUtil.getText(etPreSaleCarNum, "");
        pBean.aftersaleIncomingCarnum = ViewUtil.getText(etAfterSaleIncomeNum, "");
        pBean.presaleCount = ViewUtil.getText(etPreSaleCustNum, "");
        pBean.aftersaleCount = ViewUtil.getText(etAfterSaleCustNum, "");
        pBean.saleAgoAgreeCount = ViewUtil.getText(etPreSaleAgreeNum, "");
        pBean.saleAfterAgreeCount = ViewUtil.getText(etAfterSaleAgreeNum, "");
        pBean.depositCustomerCount = ViewUtil.getText(etDepositCustNum, "");
        // May store a null id when no dealer has been picked yet.
        pBean.dealerId = mDealId;
        pBean.dealerName = mDealName;
        pBean.saleAgoIntroduceCustomerCount = ViewUtil.getText(etPreIntroduceNum, "");
        pBean.saleAfterIntroduceCustomerCount = ViewUtil.getText(etAfterIntroduceNum, "");
        pBean.saleAgoIntroduceAgreeCount = ViewUtil.getText(etPreIntroduceAgreeNum, "");
        pBean.saleAfterIntroduceAgreeCount = ViewUtil.getText(etAfterIntroduceAgreeNum, "");
        pBean.remark = ViewUtil.getText(etRemark, "");
        // Overwrites any earlier draft; only one draft is kept.
        SpUtils.putString("dailyPaperInfo", PAPER_INFO, JsonUtils.toJson(pBean));
        ToastUtil.show("保存成功");
        finish();
    }


    /**
     * Checks the fields in the order the user sees them and stops at the first one that fails,
     * showing its message. For example, with the date and car count filled but the incoming count
     * empty, only the incoming-count message is shown and nothing is sent. The introduce counts
     * and the remark are optional.
     */
    private void commit() {
        PaperReqBean pBean = new PaperReqBean();
        pBean.date = ViewUtil.getText(tvDate, "");
        if(!pBean.date.contains("-")){
            ToastUtil.show("请选择登记时间");
            return;
        }
        pBean.presaleHandoverCarnum = ViewUtil.getText(etPreSaleCarNum, "");
        if (TextUtils.isEmpty(pBean.presaleHandoverCarnum)) {
            ToastUtil.show("请输入售前交车量");
            return;
        }
        pBean.aftersaleIncomingCarnum = ViewUtil.getText(etAfterSaleIncomeNum, "");
        if (TextUtils.isEmpty(pBean.aftersaleIncomingCarnum)) {
            ToastUtil.show("请输入售后进厂量");
            return;
        }
        pBean.presaleCount = ViewUtil.getText(etPreSaleCustNum, "");
        if (TextUtils.isEmpty(pBean.presaleCount)) {
            ToastUtil.show("请输入售前谈客量");
            return;
        }
        pBean.aftersaleCount = ViewUtil.getText(etAfterSaleCustNum, "");
        if (TextUtils.isEmpty(pBean.aftersaleCount)) {
            ToastUtil.show("请输入售后谈客量");
            return;
        }
        pBean.saleAgoAgreeCount = ViewUtil.getText(etPreSaleAgreeNum, "");
        if (TextUtils.isEmpty(pBean.saleAgoAgreeCount)) {
            ToastUtil.show("请输入售前成交量");
            return;
        }
        pBean.saleAfterAgreeCount = ViewUtil.getText(etAfterSaleAgreeNum, "");
        if (TextUtils.isEmpty(pBean.saleAfterAgreeCount)) {
            ToastUtil.show("请输入售后成交量");
            return;
        }
        pBean.depositCustomerCount = ViewUtil.getText(etDepositCustNum, "");
        if (TextUtils.isEmpty(pBean.depositCustomerCount)) {
            ToastUtil.show("请输入定金客户量");
            return;
        }
        pBean.dealerId = mDealId;
        // TextUtils.isEmpty covers both a null id (no dealer chosen) and an empty one.
        if (TextUtils.isEmpty(pBean.dealerId)) {
            ToastUtil.show("请选择经销商");
            return;
        }
        pBean.saleAgoIntroduceCustomerCount = ViewUtil.getText(etPreIntroduceNum, "");
        pBean.saleAfterIntroduceCustomerCount = ViewUtil.getText(etAfterIntroduceNum, "");
        pBean.saleAgoIntroduceAgreeCount = ViewUtil.getText(etPreIntroduceAgreeNum, "");
        pBean.saleAfterIntroduceAgreeCount = ViewUtil.getText(etAfterIntroduceAgreeNum, "");
        pBean.remark = ViewUtil.getText(etRemark, "");
        // Concatenation turns the login id into the string the request bean holds.
        pBean.userId = getLoginUserId() + "";

        String req = JsonUtils.toJson(pBean);

        // The request is registered with addSubscription, and ProgressSubscriber is given this
        // activity along with the callbacks.
        addSubscription(RetrofitUtil.getInstance().addDailyPaper(new ProgressSubscriber<CommonResp>(new SubscriberOnNextListener<CommonResp>() {
            @Override
            public void onNext(CommonResp resp) {
                if (resp.isSuccess()) {
                    // Clears the same store that save() writes and handleLogic() reads, so the
                    // submitted report does not reappear as a draft.
                    SpUtils.clear("dailyPaperInfo");
                    ToastUtil.show("提交成功");
                    finish();
                } else {
                    // On a server-side failure the form stays open with its input, so the user can
                    // retry.
                    ToastUtil.show(resp.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), req));
    }


    /**
     * Loads the dealers for the logged-in user and opens the picker with them. The choice does not
     * come back as a result; it arrives later through setmChooseDealer().
     */
    private void getDealerList() {
        addSubscription(RetrofitUtil.getInstance().getDealers(new ProgressSubscriber<>(new SubscriberOnNextListener<DealerBean>() {
            @Override
            public void onNext(DealerBean dealerBean) {
                // A null body shows a message and does not open the picker.
                if (dealerBean.getBody() == null) {
                    Utils.showToast("无经销商信息");
                } else {
                    datas.clear();
                    for (DealerBean.BodyBean bdata : dealerBean.getBody()) {
                        // The numeric id is turned into a string for SidebarBean; the name comes
                        // first, then the id.
                        datas.add(new SidebarBean(bdata.getName(), bdata.getId() + ""));
                    }
                    Intent intent = new Intent(CreatePaperActivity.this, QueryDealerListActivity.class);
                    // The list goes under the "bundleinfo" key, which the picker screen must read.
                    intent.putParcelableArrayListExtra("bundleinfo", datas);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, this), getLoginUserId()));
    }

    /**
     * Runs on the main thread because it updates tvDealer directly. The dealer id is taken from
     * getBrandId() of the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setmChooseDealer(SidebarTagBean setmChooseDealer) {
        tvDealer.setText(setmChooseDealer.getName());
        mDealId = setmChooseDealer.getBrandId();
        mDealName = setmChooseDealer.getName();
    }


}
