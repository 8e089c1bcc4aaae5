/*
 * Lets the user pick vehicle brands from the full brand list, starting from a selection passed in
 * the intent. Before the list is built, it configures the process-wide pinyin converter with an
 * extra dictionary entry. It then loads every brand once, marks those whose id was passed in, and
 * hands them to an index-scrolling adapter. Row taps toggle entries and update the count on the
 * confirm label; confirming posts a BrandEventBean, while search hands the selection to
 * BrandSearchActivity.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.BrandAdapter;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.bean.VehiBrandBean;
import dallavel.lizhen.com.dallavel.eventbusbean.BrandEventBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.views.IndexFastScrollRecyclerView;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BrandAddActivity extends BaseActivity {

    TextView tvEnsure;
    IndexFastScrollRecyclerView rv;
    /**
     * Selection handed in under "brandList"; isEmpty is called on it without a check, so it must
     * be present, and initData marks loaded rows against it.
     */
    private ArrayList<VehiBrandBean> list;
    /**
     * Running selection, edited by taps and posted on confirm or forwarded to search.
     */
    private List<VehiBrandBean> mDataList;
    private BrandAdapter adapter;

    @Override
    protected void getIntentData(Intent intent) {
        list = intent.getParcelableArrayListExtra("brandList");
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_brand_add;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Configured before the adapter is created, so pinyin conversions made afterwards see the
        // extra entry.
        initPinyin();
        rv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new BrandAdapter(rv);
        rv.setAdapter(adapter);
        adapter.setOnRVItemClickListener((recyclerView, view, position) -> clickItem(position));
        if (!list.isEmpty()) {
            mDataList.addAll(list);
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        initData();
    }

    private void clickItem(int position) {
        VehiBrandBean item = adapter.getItem(position);
        if (!item.checked) {
            item.checked = !item.checked;
            mDataList.add(item);
        } else {
            // equals may not match a loaded brand that only shares an id with a preselected one,
            // so the first bean with that id is removed instead; breaking right after the removal
            // keeps the loop from continuing over a changed list.
            if (!mDataList.remove(item)) {
                for (VehiBrandBean bean : mDataList) {
                    if (bean.id == item.id) {
                        mDataList.remove(bean);
                        break;
                    }
                }
            }
            item.checked = !item.checked;
        }
        // A label of "确定(2)" means two brands are picked; with none it reverts to the bare text.
        if (mDataList.isEmpty()) {
            tvEnsure.setText("确定");
        } else {
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    private void initPinyin() {
        // Pinyin.init sets a static configuration; this dictionary forces the character 长 to read
        // CHANG wherever it is converted.
        Pinyin.init(Pinyin.newConfig()
                .with(new PinyinMapDict() {
                    @Override
                    public Map<String, String[]> mapping() {
                        Map<String, String[]> map = new ArrayMap<>();
                        map.put("长", new String[]{"CHANG"});
                        return map;
                    }
                }));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent = new Intent(this, BrandSearchActivity.class);
                // Hands the edited selection to the search screen, then closes this one.
                intent.putParcelableArrayListExtra("brandList", new ArrayList<>(mDataList));
                startActivity(intent);
                finish();
                break;
            case R.id.tv_ensure:
                EventBus.getDefault().post(new BrandEventBean(mDataList));
                finish();
                break;
        }
    }

    private void initData() {
        addSubscription(RetrofitUtil.getInstance()
                .getBrandList(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<VehiBrandBean>>() {

                    @Override
                    public void onNext(ResultBean<VehiBrandBean> bean) {
                        XLog.i("code:" + bean.code + " msg:" + bean.message);
                        if (bean.isOk()) {
                            // Matches are made against the passed-in list, not mDataList; the two
                            // hold the same brands here because this load runs once from initViews
                            // and rows can't be tapped before setData. A passed brand with id 12
                            // marks the loaded brand with id 12 as checked.
                            if (!list.isEmpty()) {
                                for (VehiBrandBean bean1 : list) {
                                    for (VehiBrandBean bean2 : bean.body) {
                                        if (bean2.id == bean1.id) {
                                            bean2.checked = true;
                                        }
                                    }
                                }
                            }
                            adapter.setData(bean.body);
                        } else {
                            ToastUtil.show(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }
                }), ""));
    }
}
