/*
 * Shows the people of one group, fetched from the server for a type id and user type, lets the
 * user filter them by name, and returns the picked person's eid and name to the hosting activity
 * as its result. getBundle reads and checks the arguments. initView then uses those fields to set
 * the title, search watcher, pull-to-refresh and adapter, and sends the request. Each response
 * refills mRawDataList and marks the person chosen earlier. onSearch then copies the entries that
 * match into mDataList, the list the adapter shows. A tap on an item's add view ends the activity
 * with that entry.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ChoosePersonAdapter;
import dallavel.lizhen.com.dallavel.bean.OaQueryRoleBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.customer.OaSearchView;
import dallavel.lizhen.com.dallavel.utils.Utils;

/**
 * oa选择组成人  请求被选择类型
 */
public class ChoosePersonInGroupFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The view fields are package-visible because ChoosePersonInGroupFragment_ViewBinding assigns
     * them, and that binding sets them back to null on unbind.
     */
    ImageView mIvBack;

    TextView mTvTitle;

    Toolbar mToolbar;

    OaSearchView mEtChooseSearch;

    RecyclerView mRvChooseList;

    TextView mTvGroupName;

    SwipeRefreshLayout mSrlRefresh;

    RelativeLayout mRlOnLoading;

    ImageView mIvLoading;

    private int mTypeUserId;//被选择类型id

    private String mGroupName;

    /**
     * This is the same list instance handed to the adapter, so it is cleared and refilled in place
     * and never reassigned; it holds the filtered entries now on screen.
     */
    private List<OaQueryRoleBean.ListBean> mDataList;

    /**
     * Holds the full list from the last non-empty successful response and is the only source
     * onSearch filters from.
     */
    private List<OaQueryRoleBean.ListBean> mRawDataList;

    private ChoosePersonAdapter mAdapter;
    private int mUserType;//用户类型id

    /**
     * Argument keys; getBundle requires all three to be present and valid.
     */
    public static final String TYPE_USER_ID_KEY = "typeUserId";
    public static final String GROUP_NAME_KEY = "groupName";
    public static final String USER_TYPE_KEY = "userType";

    /**
     * The first two are result extras set in onItemChildClick; CHOOSED_PERSON_ID is an optional
     * argument key.
     */
    public static final String RESULT_CHOOSE_EID = "resultEID";
    public static final String RESULT_CHOOSE_NAME = "resultName";
    public static final String CHOOSED_PERSON_ID = "choosePersonId";
    /**
     * A value of -1 means no one was chosen before, so nothing gets marked.
     */
    private int mChoosedId;//已经选择的人


    /**
     * Wired to the toolbar back view by the binding; it hides the keyboard before closing the
     * activity.
     */
    public void onClickView(View view) {
        if (view.getId() == R.id.oa_toolbar_back) {
            Utils.hideInputMethod(view);
            getActivity().finish();
        }
    }

    @Override
    protected void initView() {
        initStatusBarView();
        initAdapter();
        setAdapterAfterNet();
    }

    /**
     * Both lists must exist before the adapter is built, because the adapter keeps the mDataList
     * reference.
     */
    private void initAdapter() {
        mRawDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mAdapter = new ChoosePersonAdapter(R.layout.adapter_choose_person, mDataList);
        mRvChooseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvChooseList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void initStatusBarView() {
        mTvTitle.setText("请选择");
        mTvGroupName.setText("请选择" + mGroupName + "组成员");

        // Only afterTextChanged does work: every edit of the search text filters the list again.
        mEtChooseSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onSearch();
            }
        });

        mSrlRefresh.setEnabled(true);
        // A pull-down sends the same request again; each response resets the spinner.
        mSrlRefresh.setOnRefreshListener(() -> {
            setAdapterAfterNet();
        });
    }

    /**
     * Queries the server with mTypeUserId and mUserType, and on every outcome either shows the
     * list or shows the no-data image.
     */
    private void setAdapterAfterNet() {

        addSubscription(RetrofitUtil.getInstance().getRoleList(new OnnextSubscriber<OaQueryRoleBean>(new SubscriberOnNextListener<OaQueryRoleBean>() {
            @Override
            public void onNext(OaQueryRoleBean oaQueryMeetingBean) {
                // The binding sets mSrlRefresh to null on unbind, so a response that arrives later
                // skips the spinner reset.
                if (mSrlRefresh != null)
                    mSrlRefresh.setRefreshing(false);
                if (oaQueryMeetingBean.isSuccess()) {
                    if (oaQueryMeetingBean.getBody() != null && oaQueryMeetingBean.getBody().getList() != null && oaQueryMeetingBean.getBody().getList().size() > 0) {
                        mRlOnLoading.setVisibility(View.GONE);
                        mDataList.clear();
                        mRawDataList.clear();
                        mRawDataList.addAll(oaQueryMeetingBean.getBody().getList());

                        // Example: with mChoosedId 12 and entries whose eids are 5 and 12, only
                        // the second entry gets select set to true.
                        if (mChoosedId != -1) {//有已经选择的人
                            for (int i = 0; i < mRawDataList.size(); i++) {
                                if (mRawDataList.get(i).getEid() == mChoosedId) {
                                    mRawDataList.get(i).setSelect(true);
                                }
                            }
                        }
                        // Filtering again with the current search text means a filter already
                        // typed still applies to fresh data.
                        onSearch();
                    } else {
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mRlOnLoading.setVisibility(View.VISIBLE);
                        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                    }
                } else {//如果错误  清空 显示无数据页
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The whole error display is guarded by the same null check on the refresh view.
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                }
            }
        }), mTypeUserId, mUserType));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_choose_person_in_group;
    }

    @Override
    protected void getBundle() {
        // Missing arguments, a type id or user type of -1, or an empty group name (a missing name
        // defaults to "") all throw. A missing chosen id becomes -1.
        Bundle bundle = getArguments();
        if (bundle == null) throw new IllegalArgumentException("ChoosePersonInGroupFragment 参数传递错误");

        mTypeUserId = bundle.getInt(TYPE_USER_ID_KEY, -1);
        mGroupName = bundle.getString(GROUP_NAME_KEY, "");
        mUserType = bundle.getInt(USER_TYPE_KEY, -1);

        if (mTypeUserId == -1 || TextUtils.isEmpty(mGroupName) || mUserType == -1)
            throw new IllegalArgumentException("ChoosePersonInGroupFragment 参数传递错误");

        mChoosedId = bundle.getInt(CHOOSED_PERSON_ID, -1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDataList, the filtered list, so it matches the row the user sees even
        // while a search is active.
        if (view.getId() == R.id.tv_person_add) {
            Utils.hideInputMethod(view);
            Intent intent = new Intent();
            intent.putExtra(RESULT_CHOOSE_EID, mDataList.get(position).getEid());
            intent.putExtra(RESULT_CHOOSE_NAME, mDataList.get(position).getEname());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Rebuilds mDataList from mRawDataList by case-sensitive substring match on the name. For
     * example, "Li" keeps "Li Hua" but not "li wei", and empty text keeps everything.
     */
    private void onSearch() {

        String content = mEtChooseSearch.getText().toString();
        mDataList.clear();
        if (TextUtils.isEmpty(content)) {
            mDataList.addAll(mRawDataList);
        } else {
            for (int i = 0; i < mRawDataList.size(); i++) {
                if (mRawDataList.get(i).getEname().contains(content)) {
                    mDataList.add(mRawDataList.get(i));
                }
            }
        }

        // An empty result, whether from no data or no match, shows the no-data image over the
        // list.
        if (mDataList.size() == 0) {
            mRlOnLoading.setVisibility(View.VISIBLE);
            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
        } else {
            mRlOnLoading.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

}
