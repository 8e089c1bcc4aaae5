/*
 * Lets the user pick one member of a group and returns that choice to the calling screen.
 * getIntentData reads the group id, user type and group name from the launching intent. initViews
 * then sets up the header, search box and pull-to-refresh, builds the list adapter and loads the
 * full member list. Typing a non-empty query replaces the list with search results, and a later
 * pull-to-refresh reloads the full list. Both loaders clear and refill the one mDataList the
 * adapter shows, and show a no-data image when a reply fails or is empty.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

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

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ChoosePersonAdapter;
import dallavel.lizhen.com.dallavel.bean.OaQueryRoleBean;
import dallavel.lizhen.com.dallavel.bean.OaRoleBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.views.customer.OaSearchView;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class ChoosePersonInGroupActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_choose_search)
    OaSearchView mEtChooseSearch;
    @BindView(R.id.rv_choose_list)
    RecyclerView mRvChooseList;
    @BindView(R.id.tv_choose_group_name)
    TextView mTvGroupName;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.rl_oa_on_loading)
    RelativeLayout mRlOnLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    /**
     * Group id sent with both the list request and the search request; it is -1 when the launching
     * intent lacks the extra.
     */
    private int mTypeUserId;
    private String mGroupName;
    private ChoosePersonAdapter mAdapter;
    private List<OaQueryRoleBean.ListBean> mRawDataList;
    /**
     * Backing list handed to the adapter; the loaders clear and refill this same instance rather
     * than replacing the reference, so the adapter keeps seeing current data.
     */
    private List<OaQueryRoleBean.ListBean> mDataList;
    private int mUserType;
    private int mChoosedId;
    /**
     * Count of search requests issued so far; each search captures its own value, and a reply is
     * applied only if no newer search has started since.
     */
    private int mRequestSeq;
    /**
     * Extra keys; the launching screen must use these for getIntentData to find its values.
     */
    public static final String CHOOSED_PERSON_ID = "choosePersonId";
    public static final String USER_TYPE_KEY = "userType";
    public static final String TYPE_USER_ID_KEY = "typeUserId";
    public static final String GROUP_NAME_KEY = "groupName";
    public static final String RESULT_CHOOSE_NAME = "resultName";
    public static final String RESULT_CHOOSE_EID = "resultEID";

    @Override
    public int layoutRes() {
        return R.layout.activity_choose_person_in_group;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initAdapter must run before setAdapterAfterNet, since the reply callbacks write into
        // mDataList and notify mAdapter.
        initStatusBarView();
        initAdapter();
        setAdapterAfterNet();
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Missing int extras default to -1; a missing group name stays null and Java string
        // concatenation then puts "null" into the header text.
        mTypeUserId = intent.getIntExtra(TYPE_USER_ID_KEY, -1);
        mGroupName = intent.getStringExtra(GROUP_NAME_KEY);
        mUserType = intent.getIntExtra(USER_TYPE_KEY, -1);
        mChoosedId = intent.getIntExtra(CHOOSED_PERSON_ID, -1);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    private void initAdapter() {
        mRawDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
        // The adapter keeps a reference to mDataList, so clear/addAll on that list followed by
        // notifyDataSetChanged is how new rows reach the screen.
        mAdapter = new ChoosePersonAdapter(R.layout.adapter_choose_person, mDataList);
        mRvChooseList.setLayoutManager(new LinearLayoutManager(this));
        mRvChooseList.setAdapter(mAdapter);
        // Clicks on child views inside rows are routed to onItemChildClick below.
        mAdapter.setOnItemChildClickListener(this);
    }

    private void initStatusBarView() {
        mTvTitle.setText("请选择");
        // Builds the header from the group name, e.g. a group "A" gives "请选择A组成员".
        mTvGroupName.setText("请选择" + mGroupName + "组成员");
        mEtChooseSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so each keystroke issues its own request; only the reply to
                // the latest request is shown, whatever order the replies arrive in.
                onSearch();
            }
        });

        mSrlRefresh.setEnabled(true);
        // Pull-to-refresh reloads the whole group list, replacing any search results on screen.
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setAdapterAfterNet();
            }
        });
    }

    /**
     * Loads every member for mTypeUserId and mUserType; on failure, error, or a missing or empty
     * body, the list is emptied and the no-data image is shown instead.
     */
    private void setAdapterAfterNet() {
        addSubscription(RetrofitUtil.getInstance().getRoleList(new OnnextSubscriber<OaQueryRoleBean>(new SubscriberOnNextListener<OaQueryRoleBean>() {
            @Override
            public void onNext(OaQueryRoleBean oaQueryRoleBean) {
                // Stops the spinner whatever the outcome, since a pull may have started this load.
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                if (oaQueryRoleBean.isSuccess()) {
                    OaQueryRoleBean.BodyBean responseBean = oaQueryRoleBean.getBody();
                    // The body and its list are both checked for null before the size test, so a
                    // successful reply without a list falls through to the no-data branch.
                    if (responseBean != null && oaQueryRoleBean.getBody().getList() != null && oaQueryRoleBean.getBody().getList().size() > 0) {
                        mRlOnLoading.setVisibility(View.GONE);
                        mDataList.clear();
                        mDataList.addAll(responseBean.getList());
                    } else {
                        mDataList.clear();
                        mRlOnLoading.setVisibility(View.VISIBLE);
                        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                    }
                } else {
                    mDataList.clear();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                }
                // One notify covers all three branches, since each of them changed mDataList.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // The list reset sits inside the null check on mSrlRefresh, so an error that
                // arrives once that field is null leaves the list unchanged.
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_person_add:
                // position indexes mDataList, the list the adapter shows, so it matches the tapped
                // row.
                OaQueryRoleBean.ListBean listBean = mDataList.get(position);
                Intent data = new Intent();
                // The member's eid and ename go back under "param1" and "param2"; the caller must
                // read those keys.
                data.putExtra("param1", listBean.getEid());
                data.putExtra("param2", listBean.getEname());
                setResult(RESULT_OK, data);
                // Finishing right after setResult delivers RESULT_OK and the data to the calling
                // screen.
                finish();
                break;

        }
    }

    private void onSearch() {
        // Reads the box with "" as the fallback; an empty query sends no request, so clearing the
        // box leaves the last results showing.
        String searchStr = ViewUtil.getText(mEtChooseSearch, "");
        if (!TextUtils.isEmpty(searchStr)) {
            getRole(searchStr);
        }
    }

    private void getRole(String searchStr) {
        // E.g. typing "ab" issues request 1 for "a" and request 2 for "ab"; if request 1 answers
        // last, it sees mRequestSeq == 2 and is dropped.
        final int requestSeq = ++mRequestSeq;
        addSubscription(RetrofitUtil.getInstance().getRole(new OnnextSubscriber<OaRoleBean>(new SubscriberOnNextListener<OaRoleBean>() {
            @Override
            public void onNext(OaRoleBean oaRoleBean) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                }
                if (oaRoleBean.isSuccess()) {
                    // Search results come back directly as the body, unlike the list load, which
                    // reads body.list.
                    if (!oaRoleBean.isEmpty()) {
                        mRlOnLoading.setVisibility(View.GONE);
                        mDataList.clear();
                        mDataList.addAll(oaRoleBean.getBody());
                    } else {
                        mDataList.clear();
                        mRlOnLoading.setVisibility(View.VISIBLE);
                        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                    }
                } else {
                    mDataList.clear();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Errors from superseded searches are ignored too, so they cannot blank out newer
                // results.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (mSrlRefresh != null) {
                    mSrlRefresh.setRefreshing(false);
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mRlOnLoading.setVisibility(View.VISIBLE);
                    mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                }
            }
        }), mTypeUserId, mUserType, searchStr));
    }
}
