/*
 * Shows a paged, pull-to-refresh list of papers filtered by a PaperEventBean, which starts with
 * two blank fields and today's date. getPaperList picks the page and passes the filter's fields,
 * the user id and the page to queryPaperList. Its callback replaces or appends adapter rows, and
 * finishRefresh then rolls back a failed load-more page and stops the matching indicator. Loads
 * start in onStart, on pull-down, on load-more, and whenever a PaperEventBean posted on the event
 * bus replaces the filter. Tapping a row's customer area opens that paper's customer list, and the
 * add button opens the paper chooser.
 */
package dallavel.lizhen.com.dallavel.ui.paper.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.PaperListAdapter;
import dallavel.lizhen.com.dallavel.bean.PaperBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.PaperEventBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.paper.activity.PaperChooseActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.PaperCustListActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyPaperFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private PaperListAdapter mAdapter;

    /**
     * Page number of the last request sent. A refresh sets it to 1, and load-more increments it
     * before requesting and steps it back if that request fails.
     */
    private int page=1;


    private PaperEventBean bean;

    @Override
    protected void initView() {

        String date= DateUtil.getCurrentDate();
        // Blank first two arguments, with the current date as the last two, so the first load
        // covers today.
        bean=new PaperEventBean("","",date,date);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new PaperListAdapter();
        mAdapter.setEmptyView(R.layout.layout_empty,mRefreshLayout);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                getPaperList(true,false)
        );
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                getPaperList(false,false));
    }

    @Override
    public void onStart() {
        super.onStart();
        getPaperList(true,false);
    }

    /**
     * isRefresh chooses page 1 with a replace, otherwise the next page with an append. isScreen is
     * true only for filter events and makes an empty result clear the list.
     */
    private void getPaperList(final boolean isRefresh, final boolean isScreen) {
        if(bean==null) return;
        if(isRefresh){
            page=1;
        }else {
            page++;
        }
        // The filter bean is not modified here; its fields go as separate arguments together with
        // getUserId() and the current page.
        addSubscription(RetrofitUtil.getInstance().queryPaperList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<PaperBean>>() {
            @Override
            public void onNext(ResultBean<PaperBean> bean) {
                // Inside this callback, bean is the response, not the filter field.
                if(bean.isOk()){
                    if(!bean.isEmpty()){
                        if(isRefresh){
                            mAdapter.setNewData(bean.body);
                        }else {
                            mAdapter.addData(bean.body);
                        }
                    }else {
                        // An empty load-more page keeps the current rows; a refresh or filter
                        // change clears them so old rows don't show under a new filter.
                        if(isRefresh || isScreen){
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Also runs for not-ok results, reporting failure so finishRefresh can undo the
                // load-more page step.
                finishRefresh(isRefresh,bean.isOk());
            }

            @Override
            public void onError(Throwable e) {
                finishRefresh(isRefresh,false);
            }
        },this),bean.organizeId,getUserId(),bean.userName,bean.beginDate,bean.endDate,page));
    }

    /**
     * The rollback sits here, so it covers both an error and a not-ok response. Example: load-more
     * for page 3 fails, page returns to 2, and the next load-more asks for 3 again; a failed
     * refresh leaves page at 1.
     */
    private void finishRefresh(boolean isRefresh,boolean isSuccess){
        if(!isRefresh && !isSuccess && page>1){
            page--;
        }
        // A response can arrive after unbind has set mRefreshLayout to null.
        if(mRefreshLayout==null) return;
        if(isRefresh){
            mRefreshLayout.finishRefresh(isSuccess);
        }else {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        start(PaperChooseActivity.class);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the rl_customer child react; clicks on other children are ignored.
        if (view.getId() == R.id.rl_customer) {
            PaperBean item = mAdapter.getItem(position);
            // A null item, or one whose isEmpty() is true, opens nothing.
            if(item!=null&& !item.isEmpty()){
                Intent i=new Intent(getContext(), PaperCustListActivity.class);
                // The row's list goes as a parcelable array list under param1 and its title info
                // under param2.
                i.putParcelableArrayListExtra("param1",item.list);
                i.putExtra("param2",item.getTitleInfo());
                startActivity(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaperEvent(PaperEventBean bean){
        if(bean!=null){
            this.bean=bean;
            getPaperList(true,true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_daily_paper;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }
}
