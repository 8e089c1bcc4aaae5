/*
 * Searches employees by the text in the search box and lists the matches ten per page.
 * Pull-to-refresh restarts at page one, and pulling up loads the next page. The query button,
 * refresh and load-more all go through initViewAfterNet, which shares mPage with its callbacks so
 * a failed load-more can step the page back. Tapping a row opens the employee detail screen.
 * Tapping a child view in a row dials that employee's mobile number once the CALL_PHONE permission
 * is held, asking for it first if not.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContactsSearchAdapter;
import dallavel.lizhen.com.dallavel.net.callback.CallbackSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.QueryEmployBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.Utils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class ContactsSearchFragment extends BaseFragment
    implements BaseQuickAdapter.OnItemChildClickListener {

  Toolbar mToolbar;
  ImageView mIvBack;
  TextView mTvTitle;
  EditText mEtSearch;
  TextView mTvQuery;
  SmartRefreshLayout mSrlRefresh;
  RecyclerView mRvList;

  private List<QueryEmployBean.ListBean> mDataList;
  private ContactsSearchAdapter mAdapter;
  /**
   * Page numbers start at 1, and mSize is the page size sent with every request.
   */
  private int mPage = 1;
  private int mSize = 10;
  private int mUserId;
  /**
   * The text sent with the most recent request, read from the search box at call time.
   */
  private String mNameOrNum;

  /**
   * Number chosen in onItemChildClick, kept in a field because the permission method takes no
   * arguments.
   */
  private String mobile;

  @Override public int getLayoutRes() {
    return R.layout.fragment_contacts_search;
  }

  void onClickView(View view) {
    if (view.getId() == R.id.contacts_search_toolbar_back) {
      // The keyboard is hidden before the activity finishes.
      Utils.hideInputMethod(view);
      getActivity().finish();
    }
  }

  @Override protected void initView() {
    // Adapter setup must come first because it sets mUserId; without it the initial search would
    // return early.
    initViewAndAdapter();
    initViewAfterNet(true);
  }

  private void initViewAfterNet(boolean refresh) {
    // A user id of 0 means no request is made at all.
    if (mUserId == 0) {
      return;
    }
    // Example: after a refresh mPage is 1, and each load-more raises it to 2, 3 and so on before
    // the request goes out.
    if (refresh) {
      mPage = 1;
    } else {
      ++mPage;
    }
    mNameOrNum = mEtSearch.getText().toString();
    addSubscription(NetWorkManager.getInstance()
        .queryEmployList(new CallbackSubscriber<QueryEmployBean>() {
          @Override public void onError(Throwable e) {
            if (null == mSrlRefresh) {
              return;
            }
            if (refresh) {
              mSrlRefresh.finishRefresh();
            } else {
              mSrlRefresh.finishLoadMore();
              // A failed load-more steps mPage back so the same page is asked for again. For
              // example, a failed request for page 3 leaves mPage at 2. The rows are cleared after
              // any failure.
              --mPage;
            }
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
          }

          @Override public void onNext(QueryEmployBean bean) {
            if (null == mSrlRefresh) {
              return;
            }
            // A refresh result replaces the rows, while a load-more result is appended to them.
            if (refresh) {
              mSrlRefresh.finishRefresh(1500);
              mDataList.clear();
            } else {
              mSrlRefresh.finishLoadMore(1500);
            }
            // A null list adds no rows, but the indicator has already been closed.
            if (null != bean.getList()) {
              mDataList.addAll(bean.getList());
            }
            mAdapter.notifyDataSetChanged();
          }
        }, mNameOrNum, mUserId, mPage, mSize));
  }

  private void initViewAndAdapter() {
    mDataList = new ArrayList<>();
    mAdapter = new ContactsSearchAdapter(R.layout.adapter_home_contacts, mDataList);
    mRvList.setLayoutManager(new FullyLinearLayoutManager(getContext()));
    mRvList.setAdapter(mAdapter);
    mUserId = getUserId();
    // throttleFirst passes the first tap in each 1000 ms window and drops the rest, so rapid taps
    // start one search.
    RxView.clicks(mTvQuery).throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(new Action1<Void>() {
          @Override public void call(Void aVoid) {
            initViewAfterNet(true);
          }
        });
    // Load-more starts enabled. The load-more listener below fetches the next page, while refresh
    // and the query button fetch the first page.
    mSrlRefresh.setEnableLoadMore(true);
    // A trigger rate of 1 means the footer must be pulled out to its full height before load-more
    // fires.
    mSrlRefresh.setFooterTriggerRate(1F);
    mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        initViewAfterNet(true);
      }
    });
    mSrlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        initViewAfterNet(false);
      }
    });
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        jumpToDetail(position);
      }
    });
    // Child clicks in a row go to onItemChildClick below, which dials; whole-row clicks open the
    // details.
    mAdapter.setOnItemChildClickListener(this);
  }

  private void jumpToDetail(int position) {
    Intent intent = new Intent(getContext(), ShowActivity.class);
    intent.putExtra("fragment", ContactsDetailFragment.class);
    Bundle bundle = new Bundle();
    // The detail screen receives only the employee's eid, under the key employId.
    bundle.putInt("employId", mDataList.get(position).getEid());
    intent.putExtra("bundle", bundle);
    startActivity(intent);
  }

  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    mobile = mDataList.get(position).getMobile();
    // An empty or null number does nothing: no permission prompt and no dial.
    if (!TextUtils.isEmpty(mobile)) {
      checkPermission();
    }
  }

  /**
   * 104 is the request code passed below. EasyPermissions can call this annotated no-argument
   * method again once that request is granted, and it then dials the stored mobile.
   */
  @AfterPermissionGranted(104)
  private void checkPermission() {
    if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
      Utils.phoneDial(this, mobile);
    } else {
      EasyPermissions.requestPermissions(this, getString(R.string.perm_call_phone),
          104, Manifest.permission.CALL_PHONE);
    }
  }

}
