/*
 * Shows the application groups fetched for the current user in a vertical list, with
 * pull-to-refresh to fetch them again. initView shows the spinner, sets the title, builds the
 * adapter over mDataList, wires the refresh listener and sends the first request, in that order.
 * The adapter must exist before any response arrives, because onNext clears and refills the same
 * list object the adapter holds. Both the success path and the error path stop the spinner.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.OaApplyAdapter;
import dallavel.lizhen.com.dallavel.bean.ResOaNewApplyBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * 新建申请
 */
public class NewApplyFragment extends BaseFragment {

	/**
	 * Filled by NewApplyFragment_ViewBinding from the fragment_new_apply layout.
	 */
	@BindView(R.id.oa_toolbar_back)
	ImageView         mIvBack;
	@BindView(R.id.oa_toolbar_title)
	TextView          mTvTitle;
	@BindView(R.id.oa_toolbar)
	Toolbar           mToolbar;
	@BindView(R.id.rv_new_apply)
	RecyclerView      mRvApply;
	@BindView(R.id.srl_refresh)
	SwipeRefreshLayout mSrlRefresh;

	/**
	 * The single list shared with mAdapter; it is cleared and refilled in place, never replaced,
	 * so the adapter keeps seeing it.
	 */
	private List<ResOaNewApplyBean.GroupBean> mDataList;
	private OaApplyAdapter mAdapter;

	/**
	 * Hides the soft keyboard before finishing the host activity, so the keyboard is not left open
	 * over the previous screen.
	 */
	@OnClick({R.id.oa_toolbar_back})
	void onClickView(View view){
		if (view.getId() == R.id.oa_toolbar_back){
			Utils.hideInputMethod(view);
			getActivity().finish();
		}
	}

	@Override
	public int getLayoutRes() { return R.layout.fragment_new_apply; }

	@Override
	public Object getData() { return ""; }

	@Override
	protected void initView() {
		// The spinner is shown before the first request is sent; the response callbacks turn it
		// off.
		mSrlRefresh.setRefreshing(true);
		initStatusBarView();
		initAdapter();
		initRefreshLayout();
		setViewAfterNet();
	}

	/**
	 * A pull past the trigger distance calls setViewAfterNet again; the data list is reused rather
	 * than rebuilt.
	 */
	private void initRefreshLayout() {
		mSrlRefresh.setEnabled(true);
		mSrlRefresh.setDistanceToTriggerSync(200);
		mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				setViewAfterNet();
			}
		});
	}

	/**
	 * Requests the groups for Utils.getUserId() and registers the subscription with
	 * addSubscription.
	 */
	private void setViewAfterNet() {
		addSubscription(RetrofitUtil.getInstance().getOaGroup(new OnnextSubscriber<ResOaNewApplyBean>(
				new SubscriberOnNextListener<ResOaNewApplyBean>() {
					@Override
					public void onNext(ResOaNewApplyBean bean) {
						// A null mSrlRefresh means the views have already been unbound, so the
						// response is dropped.
						if (mSrlRefresh == null) return;
						mSrlRefresh.setRefreshing(false);
						// The list is replaced only on success with a non-null body; otherwise the
						// old rows stay and a toast reports that the fetch failed.
						if (bean.isSuccess() && bean.getBody() != null){
							mDataList.clear();
							mDataList.addAll(bean.getBody());
							mAdapter.notifyDataSetChanged();
						}else {
							Utils.showToast("数据拉取失败");
						}
					}

					@Override
					public void onError(Throwable e) {
						// On error the spinner stops and the current rows are kept.
						if (mSrlRefresh != null) mSrlRefresh.setRefreshing(false);
					}
				}, mSrlRefresh), Utils.getUserId()));
	}

	private void initAdapter() {
		mDataList = new ArrayList<>();
		mAdapter = new OaApplyAdapter(getActivity(), R.layout.adapter_oa_apply, mDataList);
		mRvApply.setLayoutManager(new LinearLayoutManager(getContext()));
		mRvApply.setAdapter(mAdapter);
	}

	private void initStatusBarView() {
		mTvTitle.setText(R.string.oa_apply_new);
	}
}
