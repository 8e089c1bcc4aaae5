/*
 * Opens the detail page for a tapped row in a sponsor list. A tap goes to lookDetail, which reads
 * the row from the list shared with the adapter. On page type 4 it first sends a fire-and-forget
 * mark-read request for unread rows. It then starts ShowActivity, asking it to host
 * SponsorDetailInfoFragment. The page type, instance id, approval status, flag and process name
 * are packed into a Bundle under the "bundle" extra.
 */
package dallavel.lizhen.com.dallavel.ui.oa.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.List;

import dallavel.lizhen.com.dallavel.bean.MySponsorBean;
import dallavel.lizhen.com.dallavel.bean.OaResp;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.oa.SponsorDetailInfoFragment;
import dallavel.lizhen.com.dallavel.utils.Utils;

//  所有申请列表item 的点击事件处理
public class OnSimpleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private List<MySponsorBean.ListBean> mDataList;
    /**
     * Page type passed on to the detail screen; the value 4 also turns on mark-as-read for unread
     * rows.
     */
    private int mOriginalType;
    /**
     * Stays 0 when the three-argument constructor is used, so the detail screen then gets flag 0.
     */
    private int mFlag;

    /**
     * The list is held by reference, not copied, so positions stay in step with whatever the
     * adapter currently shows.
     */
    public OnSimpleItemClickListener(Context context, List<MySponsorBean.ListBean> dataList, int pageType) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mOriginalType = pageType;
    }
    public OnSimpleItemClickListener(Context context, List<MySponsorBean.ListBean> dataList, int pageType,int flag) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mOriginalType = pageType;
        this.mFlag = flag;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        lookDetail(position);
    }

    /**
     * 模版页面，查看详情
     */
    private void lookDetail(int position) {
        // The position comes straight from the adapter, so it must be a valid index into mDataList
        // or get throws.
        MySponsorBean.ListBean bean = mDataList.get(position);
        if (mOriginalType == 4) {
            // Only rows with isRead 0 trigger the request; any other value opens the detail
            // without a network call.
            if(bean.getIsRead() ==0){
                readMsg(bean.getInstanceId(), Utils.getUserId());
            }
        }
        Intent intent = new Intent(mContext, ShowActivity.class);
        // ShowActivity receives the fragment class as a Serializable extra, so one host activity
        // can show different fragments.
        intent.putExtra("fragment", SponsorDetailInfoFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", mOriginalType);
        bundle.putInt("instanceId", bean.getInstanceId());
        bundle.putInt("status", bean.getIsAppr());
        bundle.putInt("flag",mFlag);
        bundle.putString("processName",bean.getProcessName());
        // Every detail parameter travels inside one nested Bundle, so the receiver must read the
        // "bundle" extra first, then the keys.
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }

    /**
     * 标记已读
     */
    private void readMsg(int instanceId, int userId) {
        // The request runs while the detail activity is already starting, and its result does not
        // affect navigation.
        NetWorkManager.getInstance().readMsg(new OnnextSubscriber<>(new SubscriberOnNextListener<OaResp>() {
            @Override
            public void onNext(OaResp bean) {
                if (bean.isOk()) {
                    XLog.i("msg: @我的已阅读!");
                }
            }

            // Errors are swallowed, so a failed mark-read is neither retried nor reported.
            @Override
            public void onError(Throwable e) {
            }
        }), instanceId, userId);
    }
}
