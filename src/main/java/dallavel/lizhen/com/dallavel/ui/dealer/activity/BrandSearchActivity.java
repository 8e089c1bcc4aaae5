/*
 * Lets the user search brands by keyword and build a multi-brand selection that is handed back
 * through the default EventBus. The incoming brandList seeds mDataList, the running selection.
 * Each search submitted from the keyboard goes to initData, which fetches matching brands, marks
 * those already selected by id and shows them. Tapping a row toggles its checked flag and adds it
 * to or removes it from mDataList, keeping the count on the confirm label in step. Confirm posts a
 * BrandEventBean with the selection and closes the screen.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.BrandNewAdapter;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;
import dallavel.lizhen.com.dallavel.eventbusbean.BrandEventBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class BrandSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Brands passed in by the caller under "brandList"; read once to seed the selection.
     */
    private ArrayList<VehiBrandBean> list;
    /**
     * The running selection that is posted on confirm; it can hold brands from earlier searches
     * that are no longer on screen.
     */
    private List<VehiBrandBean> mDataList;
    private BrandNewAdapter adapter;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new BrandNewAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Reads list, so getIntentData must have set it before this runs. The list view stays
        // empty until the first search, but the label already counts the passed brands: two passed
        // brands show 确定(2).
        if (!list.isEmpty()) {
            mDataList.addAll(list);
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean dealed = false;
                // Only the keyboard's search action triggers a request; returning false for any
                // other action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = ViewUtil.getText(etSearch, "");
                    initData(text);
                    dealed = true;
                }
                return dealed;
            }
        });
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_brand_search;
    }

    @Override
    protected void getIntentData(Intent intent) {
        list = intent.getParcelableArrayListExtra("brandList");
    }

    @OnClick(R.id.tv_ensure)
    public void onViewClicked() {
        // An empty selection posts nothing, but the screen still closes.
        if (!mDataList.isEmpty()) {
            BrandEventBean eventBean = new BrandEventBean(mDataList);
            EventBus.getDefault().post(eventBean);
        }
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row object comes from the adapter's current data, which is the latest search result
        // rather than the objects in mDataList.
        VehiBrandBean item = this.adapter.getItem(position);
        // Unchecked rows become checked and join the selection; checked rows leave it below.
        if (!item.checked) {
            item.checked = !item.checked;
            mDataList.add(item);
        } else {
            if (!mDataList.remove(item)) {//如果对象比较没有成功，尝试通过id比较
                for(VehiBrandBean brand : mDataList){
                    if(brand.id == item.id){
                        mDataList.remove(brand);
                        break;
                    }
                }
            }
            item.checked = !item.checked;
        }
        // With nothing selected the label drops the count, so it reads 确定 rather than 确定(0).
        if (mDataList.isEmpty()) {
            tvEnsure.setText("确定");
        } else {
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        // Refreshes every row so the new checked state is drawn.
        this.adapter.notifyDataSetChanged();
    }

    private void initData(String text) {
        OnnextSubscriber<ResultBean<VehiBrandBean>> resultBeanOnnextSubscriber = new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<VehiBrandBean>>() {
            @Override
            public void onNext(ResultBean<VehiBrandBean> result) {
                XLog.i("code:"+result.code+" msg:"+result.message);
                if (result.isOk()) {
                    // Matching is by id, so a brand chosen earlier shows as checked in the new
                    // results even though it is a different object.
                    if(!mDataList.isEmpty()){
                        for(VehiBrandBean selectedBrand:mDataList){
                            List<VehiBrandBean> body = result.body;
                            for(VehiBrandBean brandBean : body){
                                if(brandBean.id==selectedBrand.id){
                                    brandBean.checked=true;
                                }
                            }
                        }
                    }
                    // Replaces the whole list with this search's results; earlier results are
                    // dropped from view but stay in mDataList if selected.
                    adapter.setNewData(result.body);
                }else {
                    ToastUtil.show(result.message);
                }

            }
            @Override
            public void onError(Throwable e) {
                // Network or parsing failures only show the exception message; the list keeps its
                // previous contents.
                ToastUtil.show(e.getMessage());
            }
        });
        // Sends the typed text as the query, and the resulting subscription is handed to the base
        // activity.
        addSubscription(RetrofitUtil.getInstance().getBrandList(resultBeanOnnextSubscriber,text));
    }
}
