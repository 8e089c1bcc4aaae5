/*
 * Shows the current user's irregular clock-in and clock-out entries as a list. initView builds an
 * empty list that is shared with the adapter. Each onStart requests attendance info, and the
 * response callback rewrites that list in place, splitting each record into up to two rows. It
 * then shows either the list or the no-data container. The view fields are filled by
 * ClockExceptionFragment_ViewBinding and must be set before initView uses them.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.location;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ClockExceptionAdapter;
import dallavel.lizhen.com.dallavel.bean.ClockExceptionBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;

public class ClockExceptionFragment extends BaseFragment {

  ImageView mIvBack;
  Toolbar mToolbar;
  RecyclerView mRvException;
  RelativeLayout mNoDataContainer;
  private ClockExceptionAdapter mAdapter;
  /**
   * Passed by reference to the adapter, so the callback must mutate this list rather than replace
   * it, then call notifyDataSetChanged.
   */
  private List<ClockExceptionBean.InfoListBean> mData;

  @Override public Toolbar getToolbar() {
    return mToolbar;
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_clock_exception;
  }

  @Override protected void initData() {

  }

  @Override protected void initView() {
    mData = new ArrayList<>();
    mAdapter = new ClockExceptionAdapter(R.layout.adapter_clock_exception_item, mData);
    mRvException.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    mRvException.setAdapter(mAdapter);
    mIvBack.setOnClickListener(view -> getActivity().finish());
  }

  /**
   * Requests again on every onStart, so returning to the screen refreshes the list.
   */
  @Override public void onStart() {
    super.onStart();
    requestDataFromNet();
  }

  private void requestDataFromNet() {
    int userId = getUserId();
    // A user id of 0 sends no request and leaves the views as they were.
    if (userId == 0) return;
    OnnextSubscriber<ClockExceptionBean> onnextSubscriber =
        new OnnextSubscriber<>(new SubscriberOnNextListener<ClockExceptionBean>() {
          @Override public void onNext(ClockExceptionBean bean) {
            if (bean.getCode() == 0) {
              // A zero code with a non-empty body fills the list. An empty or null body, a
              // non-zero code or an error shows only the no-data container.
              if (bean.getBody() == null || bean.getBody().isEmpty()) {
                mNoDataContainer.setVisibility(View.VISIBLE);
                mRvException.setVisibility(View.GONE);
              } else {
                mNoDataContainer.setVisibility(View.GONE);
                mRvException.setVisibility(View.VISIBLE);
                // Cleared only on the filled branch, so repeated onStart calls do not stack
                // duplicate rows.
                mData.clear();
                List<ClockExceptionBean.InfoListBean> attendanceInfoList =
                    bean.getBody().getAttendanceInfoList();
                for (int i = 0; i < attendanceInfoList.size(); i++) {
                  ClockExceptionBean.InfoListBean item = attendanceInfoList.get(i);
                  // A begin status other than "1" yields a begin row that keeps the begin time and
                  // status, with the end slots set to 0 and "1". The end check below does the
                  // mirror image. For example, begin "2" and end "3" give two rows, begin "2" and
                  // end "1" give one, and both "1" give none.
                  if (!"1".equals(item.getBeginStatus())) {
                    ClockExceptionBean.InfoListBean entity =
                        new ClockExceptionBean.InfoListBean(item.getBeginStatus(),
                            item.getBeginTime(), item.getUserName(), (long) 0, "1",
                            item.getObjCreateDate());
                    mData.add(entity);
                  }
                  if (!"1".equals(item.getEndStatus())) {
                    ClockExceptionBean.InfoListBean bean1 =
                        new ClockExceptionBean.InfoListBean("1", (long) 0, item.getUserName(),
                            item.getEndTime(), item.getEndStatus(), item.getObjCreateDate());
                    mData.add(bean1);
                  }
                }
                mAdapter.notifyDataSetChanged();
              }
            } else {
              mNoDataContainer.setVisibility(View.VISIBLE);
              mRvException.setVisibility(View.GONE);
            }
          }

          @Override public void onError(Throwable e) {
            mNoDataContainer.setVisibility(View.VISIBLE);
            mRvException.setVisibility(View.GONE);
          }
        });
    // The user id is sent as a string. The subscription goes to BaseFragment's addSubscription
    // together with the fixed "2" argument.
    addSubscription(RetrofitUtil.getInstance()
        .getAttendanceInfo(onnextSubscriber, "" + userId, "2"));
  }
}
