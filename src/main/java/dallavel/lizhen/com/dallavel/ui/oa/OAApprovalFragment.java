/*
 * Approval home screen with three four-column grids (link, business and labor), each built from a
 * paired title array and icon array. Clicking a tile opens a fragment or activity chosen by its
 * position. Every onStart requests pending counts for the user, writes them into the tiles' number
 * badges, and refreshes the matching adapters. Tile order in the resource arrays must match the
 * hard-coded positions used both by the count update and by the click switches. The count update
 * needs at least five link items, four business items and five labor items, or get throws
 * IndexOutOfBoundsException.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.OaApprovalHomeAdapter;
import dallavel.lizhen.com.dallavel.bean.ApprovalHomeAdapterBean;
import dallavel.lizhen.com.dallavel.bean.ApprovalNumBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.check.CheckManageFragment;
import dallavel.lizhen.com.dallavel.ui.labor.activity.LaborListActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.MyCopyActivity;
import dallavel.lizhen.com.dallavel.ui.labor.activity.NewApplyActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_no.activity.RefundmentManageActivity;
import dallavel.lizhen.com.dallavel.ui.refund.contract_yes.activity.RefundManageActivity;
import dallavel.lizhen.com.dallavel.ui.refund.surrender.activity.SurrenderManageActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

public class OAApprovalFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
	@BindView(R.id.oa_toolbar_back) ImageView mIvBack;
	@BindView(R.id.oa_toolbar_title) TextView mTvTitle;
	@BindView(R.id.oa_toolbar) Toolbar mToolbar;
	@BindView(R.id.rv_link_list) RecyclerView mRvLinkList;
	@BindView(R.id.rv_business_list) RecyclerView mRvBusinessList;
	@BindView(R.id.rv_labor_list) RecyclerView mRvLaborList;
	/**
	 * Each adapter shares its list with this fragment; the count update changes list items in
	 * place and then notifies the adapter.
	 */
	private OaApprovalHomeAdapter mLinkAdapter;
	private List<ApprovalHomeAdapterBean> mLinkDataList;
	private OaApprovalHomeAdapter mBusinessAdapter;
	private List<ApprovalHomeAdapterBean> mBusinessDataList;
	private OaApprovalHomeAdapter mLaborAdapter;
	private List<ApprovalHomeAdapterBean> mLaborDataList;

	@OnClick({R.id.oa_toolbar_back})
	public void onClickView(View view){
		if (view.getId() == R.id.oa_toolbar_back){
			getActivity().finish();
		}
	}

	@Override
	public int getLayoutRes() { return R.layout.fragment_oa_approval_enter; }

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public OAApprovalFragment() {
	}

	@Override
	protected void initView() {
		initAdapter();
	}

	/**
	 * Counts are fetched in onStart rather than initView, so the badges refresh each time the
	 * fragment becomes visible again.
	 */
	@Override
	public void onStart() {
		super.onStart();
		refreshAdapterAfterNet();
	}

	/**
	 * 拉取待审批数量
	 */
	private void refreshAdapterAfterNet() {
		int userId = getUserId();
		// A user id of 0 is treated as no user, and no request is sent.
		if (userId == 0) return;
		addSubscription(RetrofitUtil.getInstance().getApprovalNum(
				new OnnextSubscriber<ApprovalNumBean>(new SubscriberOnNextListener<ApprovalNumBean>() {
					@Override
					public void onNext(ApprovalNumBean bean) {
						// Only code 0 updates anything; other codes and errors leave the badges as
						// they were.
						if (bean.getCode() == 0){
							// A negative count leaves the tile untouched, and zero stores 0 but
							// hides the badge; for example, myReviewNum 3 shows 3 and myReviewNum
							// 0 hides the badge.
							if (bean.getBody().getMyReviewNum() >= 0){
								mLinkDataList.get(MY_REVIEW_POSITION).setShowNum(bean.getBody().getMyReviewNum() != 0);
								mLinkDataList.get(MY_REVIEW_POSITION).setNumber(bean.getBody().getMyReviewNum());
								mLinkAdapter.notifyDataSetChanged();
							}
							if (bean.getBody().getCopyNum() >= 0){
								mLinkDataList.get(COPY_TO_ME_POSITION).setShowNum(bean.getBody().getCopyNum() != 0);
								mLinkDataList.get(COPY_TO_ME_POSITION).setNumber(bean.getBody().getCopyNum());
								mLinkAdapter.notifyDataSetChanged();
							}
							/*@我的 数量*/
							int atMeNum = bean.getBody().getAtMeNum();
							// Link position 4 is the tile that onItemClick opens as AtMeFragment.
							if (atMeNum >= 0){
								mLinkDataList.get(4).setShowNum(atMeNum != 0);
								mLinkDataList.get(4).setNumber(atMeNum);
								mLinkAdapter.notifyDataSetChanged();
							}
							/*客户业务的3个数量*/
							int contractNoNum = bean.getBody().getContractNoNum();
							int contractYesNum = bean.getBody().getContractYesNum();
							int surrenderNum = bean.getBody().getSurrenderNum();
							// These rows have no negative check; a count of -1 hides the badge but
							// still stores -1. Position 1 takes the contract-yes count and
							// position 2 the contract-no count, matching RefundManageActivity and
							// RefundmentManageActivity in the click switch.
							mBusinessDataList.get(1).setShowNum(contractYesNum > 0);
							mBusinessDataList.get(2).setShowNum(contractNoNum > 0);
							mBusinessDataList.get(3).setShowNum(surrenderNum > 0);
							mBusinessDataList.get(1).setNumber(contractYesNum);
							mBusinessDataList.get(2).setNumber(contractNoNum);
							mBusinessDataList.get(3).setNumber(surrenderNum);
							mBusinessAdapter.notifyDataSetChanged();
							/*劳务的3个数量*/
							int laborNum1 = bean.getBody().getLaborNum1();
							int laborNum2 = bean.getBody().getLaborNum2();
							int laborNum3 = bean.getBody().getLaborNum3();
							// Labor positions 2, 3 and 4 take laborNum1, laborNum2 and laborNum3;
							// positions 0 and 1 never show a count.
							mLaborDataList.get(2).setShowNum(laborNum1 > 0);
							mLaborDataList.get(3).setShowNum(laborNum2 > 0);
							mLaborDataList.get(4).setShowNum(laborNum3 > 0);
							mLaborDataList.get(2).setNumber(laborNum1);
							mLaborDataList.get(3).setNumber(laborNum2);
							mLaborDataList.get(4).setNumber(laborNum3);
							mLaborAdapter.notifyDataSetChanged();
						}
					}

					@Override public void onError(Throwable e) {
					}
				}), userId));
	}

	private void initAdapter() {
		// The title array's length sets the tile count, and getResourceId returns 0 for any index
		// the icon array lacks.
		String[] titleArr = getResources().getStringArray(R.array.oa_home_link_item_title_arr);
		TypedArray imgArr = getResources().obtainTypedArray(R.array.oa_home_link_item_icon_arr);
		mLinkDataList = new ArrayList<>();
		for (int i = 0; i < titleArr.length; i++) {
			mLinkDataList.add(new ApprovalHomeAdapterBean(imgArr.getResourceId(i, 0), titleArr[i], false));
		}
		// The link grid uses its own item layout, while the business and labor grids share
		// another.
		mLinkAdapter = new OaApprovalHomeAdapter(R.layout.approval_home_adapter_item_layout, mLinkDataList);

		String[] titleBusinessArr = getResources().getStringArray(R.array.oa_home_business_item_title_arr);
		TypedArray imgBusinessArr = getResources().obtainTypedArray(R.array.oa_home_business_item_icon_arr);
		mBusinessDataList = new ArrayList<>();
		for (int i = 0; i < titleBusinessArr.length; i++) {
			mBusinessDataList.add(new ApprovalHomeAdapterBean(imgBusinessArr.getResourceId(i, 0), titleBusinessArr[i], false));
		}
		mBusinessAdapter = new OaApprovalHomeAdapter(R.layout.approval_business_adapter_item_layout, mBusinessDataList);

		String[] titleLaborArr = getResources().getStringArray(R.array.oa_home_labor_item_title_arr);
		TypedArray imgLaborArr = getResources().obtainTypedArray(R.array.oa_home_labor_item_icon_arr);
		mLaborDataList = new ArrayList<>();
		for (int i = 0; i < titleLaborArr.length; i++) {
			mLaborDataList.add(new ApprovalHomeAdapterBean(imgLaborArr.getResourceId(i, 0), titleLaborArr[i], false));
		}
		mLaborAdapter = new OaApprovalHomeAdapter(R.layout.approval_business_adapter_item_layout, mLaborDataList);

		mRvLinkList.setLayoutManager(new GridLayoutManager(getContext(), 4));
		mRvLinkList.setAdapter(mLinkAdapter);
		mRvBusinessList.setLayoutManager(new GridLayoutManager(getContext(), 4));
		mRvBusinessList.setAdapter(mBusinessAdapter);
		mRvLaborList.setLayoutManager(new GridLayoutManager(getContext(), 4));
		mRvLaborList.setAdapter(mLaborAdapter);
		// Link clicks go to onItemClick below, while the business and labor grids use inline
		// listeners.
		mLinkAdapter.setOnItemClickListener(this);
		// Business tile 0 shows CheckManageFragment, and tiles 1 to 3 start the contract-yes,
		// contract-no and surrender activities.
		mBusinessAdapter.setOnItemClickListener((adapter, view, position) -> {
			switch (position) {
				case 0:
					dealerManager();
					break;
				case 1:
					start(RefundManageActivity.class);
					break;
				case 2:
					start(RefundmentManageActivity.class);
					break;
				case 3:
					start(SurrenderManageActivity.class);
					break;
				default:
					break;
			}

		});
		// Labor tiles 1, 2 and 4 open the same list activity with types "1", "2" and "4"; tile 3
		// opens MyCopyActivity.
		mLaborAdapter.setOnItemClickListener((adapter, view, position) -> {
			switch (position) {
				case 0:
					start(NewApplyActivity.class);
					break;
				case 1:
					startLabor("1");
					break;
				case 2:
					startLabor("2");
					break;
				case 3:
					start(MyCopyActivity.class);
					break;
				case 4:
					startLabor("4");
					break;
				default:
					break;
			}

		});
	}

	/**
	 * Passes the type string under the extra key "param1" to LaborListActivity.
	 */
	private void startLabor(String type){
		Intent intent = new Intent(getActivity(), LaborListActivity.class);
		intent.putExtra("param1", type);
		startActivity(intent);
	}
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		switch (position) {
			case 0:
				newApply();
				break;
			case 1:
				mySponsor();
				break;
			case MY_REVIEW_POSITION:
				jumpMyReview();
				break;
			case COPY_TO_ME_POSITION:
				jumpCopyToMe();
				break;
			case 4:
				jumpAtMe();
				break;
			default:
				break;
		}
	}

	/**
	 * Link-grid positions of the review and copy-to-me tiles, shared by refreshAdapterAfterNet and
	 * onItemClick.
	 */
	private static final int MY_REVIEW_POSITION = 2;
	private static final int COPY_TO_ME_POSITION = 3;
	/**
	 * Each of these helpers passes one fragment class to show; the tiles differ only in which
	 * class they pass.
	 */
	private void jumpAtMe() {
		show(AtMeFragment.class);
	}
	private void mySponsor() {
		show(MySponsorFragment.class);
	}
	private void jumpMyReview() {
		show(MyReviewFragment.class);
	}
	private void jumpCopyToMe() {
		show(CopyToMeFragment.class);
	}

	private void newApply() {
		show(NewApplyFragment.class);
	}
	private void dealerManager() {
		show(CheckManageFragment.class);
	}
}
