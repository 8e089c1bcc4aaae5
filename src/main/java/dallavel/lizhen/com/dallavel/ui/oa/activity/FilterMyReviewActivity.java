/*
 * Lets the user choose filter types for a review list and returns the chosen ids to the fragment
 * that opened it. startSelf opens it for a result with REQUEST_CODE; the types load once into a
 * two-column grid, and each tap toggles a type's isChoose flag. The toolbar action builds a
 * comma-joined id string under RESULT_INFO and always finishes with RESULT_OK, leaving the extra
 * out when nothing is chosen; back finishes with no result set.
 */
package dallavel.lizhen.com.dallavel.ui.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ReviewFilterTypeAdapter;
import dallavel.lizhen.com.dallavel.net.callback.CustomerCallback;
import dallavel.lizhen.com.dallavel.net.callback.NewSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.ReviewFilterTypeBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class FilterMyReviewActivity extends BaseHaveToolActivity implements BaseQuickAdapter.OnItemClickListener {


    ImageView mIvBack;
    Toolbar mToolbar;
    RecyclerView mRvFilterType;
    TextView mTvTitle;
    TextView mTvAct;

    /**
     * Shared with the adapter and filled in place by initAdapterData.
     */
    private List<ReviewFilterTypeBean> mDataList;
    private ReviewFilterTypeAdapter mAdapter;

    /**
     * Toolbar clicks: back closes the screen, the action returns the current choice.
     */
    void onClickView(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.oa_toolbar_back:
                finish();
                break;
            case R.id.tv_toolbar_act:
                onAct();
                break;
            default:
                break;
        }
    }


    private void onAct() {
        Intent intent = new Intent();
        // Example: chosen ids 3 and 7 build ",3,7", and substring(1) gives "3,7".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChoose()) {
                sb.append(",");
                sb.append(mDataList.get(i).getId());
            }
        }
        // With nothing chosen no extra is added, so the caller finds no RESULT_INFO value.
        if (sb.length() > 0) {
            intent.putExtra(RESULT_INFO, sb.substring(1));
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static final String RESULT_INFO = "resultData";
    public static final int REQUEST_CODE = 0x66;

    public static void startSelf(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), FilterMyReviewActivity.class);
        // Started through the fragment, so the result goes to that fragment's onActivityResult
        // with this request code.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBarColor();
        mDataList = new ArrayList<>();
        mAdapter = new ReviewFilterTypeAdapter(R.layout.oa_recycle_item_filter_my_review, mDataList);
        // The grid has two columns.
        mRvFilterType.setLayoutManager(new GridLayoutManager(this, 2));
        mRvFilterType.setAdapter(mAdapter);
        mRvFilterType.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter.setOnItemClickListener(this);

        // The request is sent after the adapter is attached, so the reply can refresh it directly.
        initAdapterData();
    }

    private void initAdapterData() {
        addSubscription(NetWorkManager.getInstance().getFilterList(
                new NewSubscriber<>(new CustomerCallback<List<ReviewFilterTypeBean>>() {
                    @Override
                    public void onSuccess(List<ReviewFilterTypeBean> list) {
                        // Types are appended, not replaced, which works because the list is loaded
                        // only once per screen; a null list shows a toast instead.
                        if(list!=null){
                            mDataList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            Utils.showToast("没有请假类型");
                        }
                    }
                    @Override
                    public void onFail(Throwable e) {

                    }
                })));
    }

    private void initStatusBarColor() {
        // Sets only the toolbar title.
        mTvTitle.setText("筛选");
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_filter_my_review;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReviewFilterTypeBean bean = mDataList.get(position);
        // The toggled flag is read by onAct when the action is tapped; notifyDataSetChanged
        // redraws all items.
        bean.setChoose(!bean.isChoose());
        mAdapter.notifyDataSetChanged();
    }
}
