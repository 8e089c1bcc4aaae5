/*
 * Shows one follow-up record as a list of label and value rows. The record id comes from the
 * launching intent, and handleLogic asks the server for that record. On a successful reply, each
 * numeric code on the returned note is turned into display text by indexing one of the lookup
 * arrays. The values are then paired with the matching entries of labels off the main thread, and
 * the finished list is handed to the adapter. The two views and all the string arrays are assigned
 * by the binding class, not by this class.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ValuePairAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.bean.NoteBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;

import rx.Observable;

/**
 * 跟进记录详情
 */

public class FollowupDetailActivity extends BaseActivity {


    TextView tvTitle;

    RecyclerView rv;
    /**
     * Starts as an empty string until getIntentData replaces it with the "param1" extra; that
     * becomes null if the extra is absent.
     */
    private String recordId = "";

    /**
     * Row captions; their count decides how many rows are built. The lookup arrays below are
     * indexed with 1-based codes from the server.
     */
    String[] labels;
    String[] timeArray;
    String[] levelArray;
    String[] planArray;
    String[] decisionArray;
    String[] failArray;
    String[] intentArray;
    private ValuePairAdapter mAdapter;

    @Override protected int layoutRes() {
        return R.layout.activity_followup_detail;
    }

    @Override protected void getIntentData(Intent intent) {
        recordId = intent.getStringExtra("param1");
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("跟进记录详情");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ValuePairAdapter(R.layout.item_basic);
        rv.setAdapter(mAdapter);
    }

    @Override protected void handleLogic(Bundle savedInstanceState) {
        queryNoteDetail();
    }

    private void queryNoteDetail() {
        // The request is registered through addSubscription, and ProgressSubscriber gets this
        // activity as its second argument. An empty onError leaves the list blank on failure.
        addSubscription(RetrofitUtil.getInstance()
                .queryNoteDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<CommonBean<NoteBean>>() {
                    @Override public void onNext(CommonBean<NoteBean> result) {
                        XLog.i(result);
                        // Rows are built only when the reply reports success and also carries a
                        // body.
                        if (result.isSuccess() && result.body != null) initResult(result.body);
                    }

                    @Override public void onError(Throwable e) {
                    }
                }, this), recordId));
    }

    private void initResult(NoteBean body) {
        // The order of this array must follow labels, because entry i is shown beside labels[i].
        initRvData(new String[]{body.getTalkCount(), getTimeInfo(body.getCommunicationTime()), getLevelInfo(body.getProductUnderstandingLevel()), getPlanInfo(body.getThreeYearsChangePlan()), getDecisionInfo(body.getDecideOnTheSpot()), getFailInfo(body.getFailReason(), body.getFailReasonContent()), getIntentInfo(body.getPurchaseIntentionEvaluation()), body.getContent()});
    }

    private void initRvData(String[] vs) {
        // Pairs are built in fromCallable and pass through applySchedulers before onNext gives
        // them to the adapter.
        addSubscription(Observable
                .fromCallable(() -> {
                    List<KeyValuePair> mList = new ArrayList<>(labels.length);
                    // The loop runs to labels.length, so vs must hold at least that many entries.
                    for (int i = 0; i < labels.length; i++) {
                        mList.add(new KeyValuePair(labels[i], vs[i]));
                    }
                    return mList;
                })
                .compose(RetrofitUtil.applySchedulers())
                .subscribe(new OnnextSubscriber<>(new SubscriberOnNextListener<List<KeyValuePair>>() {
                    @Override public void onNext(List<KeyValuePair> o) {
                        mAdapter.setNewData(o);
                    }

                    @Override public void onError(Throwable e) {
                    }
                }))
        );

    }

    /**
     * Codes are 1-based: null shows "-" and code 2 shows timeArray[1]. The level, plan, decision
     * and intent lookups below use the same scheme.
     */
    private String getTimeInfo(Integer index) {
        return index == null ? "-" : timeArray[index - 1];
    }

    private String getLevelInfo(Integer index) {
        return index == null ? "-" : levelArray[index - 1];
    }

    private String getPlanInfo(Integer index) {
        return index == null ? "-" : planArray[index - 1];
    }

    private String getDecisionInfo(Integer index) {
        return index == null ? "-" : decisionArray[index - 1];
    }

    /**
     * Null and 0 both show "-". Code 7 adds the free text, giving failArray[6] + "-" + other. Code
     * 3 gives only failArray[2].
     */
    private String getFailInfo(Integer index, String other) {
        if (index == null || index == 0) {
            return "-";
        } else {
            return index == 7 ? failArray[index - 1] + "-" + other : failArray[index - 1];
        }
    }

    private String getIntentInfo(Integer index) {
        return index == null ? "-" : intentArray[index - 1];
    }
}
