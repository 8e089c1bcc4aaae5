/*
 * Shows the follow-up records of one customer, whose id arrives in the arguments under param1 and
 * is read back in getBundle. There is no paging: getNotesList asks queryCustomerNotesList for the
 * records of custId and replaces the adapter contents with any ok, non-empty result. It reloads in
 * onStart and whenever a NoteEvent is posted on the event bus. A row's look button opens that
 * record's detail, and the add button opens record creation for the same customer.
 */
package dallavel.lizhen.com.dallavel.ui.paper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.FollowupListAdapter;
import dallavel.lizhen.com.dallavel.bean.FollowupBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.NoteEvent;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.paper.activity.CreateFollowupActivity;
import dallavel.lizhen.com.dallavel.ui.paper.activity.FollowupDetailActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowupRecordFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView rv;

    private FollowupListAdapter mAdapter;

    private int custId;

    /**
     * Stores custId in the arguments bundle, which the system keeps when it re-creates the
     * fragment.
     */
    public static FollowupRecordFragment newInstance(int custId) {
        Bundle args = new Bundle();
        args.putInt("param1",custId);
        FollowupRecordFragment fragment = new FollowupRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter=new FollowupListAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.btn_look){
                FollowupBean item=(FollowupBean)adapter.getItem(position);
                if(item!=null){
                    // The record id goes as a String extra under param1, while addRecord puts
                    // custId under the same key as an int.
                    lookDetail(item.id+"");
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getNotesList();
    }

    private void getNotesList() {
        addSubscription(RetrofitUtil.getInstance().queryCustomerNotesList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<FollowupBean>>() {
            @Override
            public void onNext(ResultBean<FollowupBean> bean) {
                // A failed or empty result leaves the previous rows in place instead of clearing
                // them.
                if(bean.isOk()&&!bean.isEmpty()){
                    mAdapter.setNewData(bean.body);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },getContext()),custId));
    }

    @Override
    protected void getBundle() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Without arguments, custId stays 0.
            custId=bundle.getInt("param1");
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        addRecord();
    }

    private void addRecord() {
        Intent i=new Intent(getActivity(), CreateFollowupActivity.class);
        // custId goes as an int extra, so the new record targets the customer this list shows.
        i.putExtra("param1",custId);
        startActivity(i);
    }

    private void lookDetail(String id) {
        Intent i=new Intent(getActivity(), FollowupDetailActivity.class);
        i.putExtra("param1",id);
        startActivity(i);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteEvent(NoteEvent event){
        // Any non-null NoteEvent triggers a full reload; its contents are not read.
        if(event!=null){
            getNotesList();
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_followup_record;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }
}
