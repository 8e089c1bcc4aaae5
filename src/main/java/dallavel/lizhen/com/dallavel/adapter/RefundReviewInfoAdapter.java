/*
 * Renders a refund review timeline from maps keyed "name", "two", "three", "four" and "remark".
 * "three" holds the step status: "-1", "1", "0" or "2". Among pending ("0") steps, the first one
 * is drawn as in progress and the rest as waiting. This relies on currentPosition, which is
 * recomputed whenever row 0 binds and then read by the later rows.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.utils.StringUtils;

/**
 * @description: 退订审核进行列表适配器
 */

public class RefundReviewInfoAdapter extends BaseQuickAdapter<HashMap<String,String>,BaseViewHolder>{
    /**
     * The same list that is given to the base adapter, kept so the row-0 scan can look ahead at
     * every step.
     */
    private List<HashMap<String, String>> mData;
    /**
     * Index of the first pending step, or -1 when there is none. It is only refreshed when row 0
     * is bound, so rows bound later without row 0 being rebound use the last computed value.
     */
    private int currentPosition=-1;

    public RefundReviewInfoAdapter(int layoutResId, List<HashMap<String, String>> data) {
        super(layoutResId, data);
        this.mData=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {

        int position = helper.getAdapterPosition();
        // Example: statuses ["1","1","0","0"] give currentPosition 2, so row 2 is shown as in
        // progress and row 3 as waiting.
        if(position==0){
            currentPosition=-1;
            for(int i=0;i<mData.size();i++){
                // Every map must contain "three"; a missing key returns null and equals would
                // throw.
                if(mData.get(i).get("three").equals("0")){
                    currentPosition=i;
                    break;
                }
            }
        }

        helper.setText(R.id.one, item.get("name"));

        // Compared below with status.equals, so a null status would also throw when any row binds.
        String status = item.get("three");
        ImageView iv = helper.getView(R.id.check_status);
        LinearLayout ll = helper.getView(R.id.check_info_container);

        helper.setText(R.id.four, item.get("four"));
        helper.setText(R.id.tv_remark, "备注: "+ StringUtils.getNotBlankStr(item.get("remark")));

        // "-1" rows show the completed icon with the large "two" text in place of the small one,
        // and an empty status line.
        if(status.equals("-1")){
            iv.setImageResource(R.drawable.check_complete);
            ll.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
            helper.setText(R.id.two_big, TextUtils.isEmpty(item.get("two")) ? "" : item.get("two"));
            helper.setVisible(R.id.two_big,true);
            helper.setVisible(R.id.two,false);
            helper.setText(R.id.three,"");
        }else {
            helper.setVisible(R.id.two_big,false);
            helper.setVisible(R.id.two,true);
            helper.setText(R.id.two, TextUtils.isEmpty(item.get("two")) ? "" : item.get("two"));
            if(status.equals("1")){
                iv.setImageResource(R.drawable.check_complete);
                ll.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
                helper.setText(R.id.three,"审批通过");
            }else if(status.equals("0")){
                // Pending steps clear "four", overriding the value set above, so they show no text
                // there.
                helper.setText(R.id.four,"");
                helper.setText(R.id.three,"待审批");
                // Only the first pending step gets the in-progress icon and background; later
                // pending steps look like waiting steps.
                if(currentPosition==position){//正在审批
                    iv.setImageResource(R.drawable.checking);
                    ll.setBackgroundResource(R.drawable.shape_checking_info_ll_bg);
                }else {//待审批
                    iv.setImageResource(R.drawable.check_wait);
                    ll.setBackgroundResource(R.drawable.shape_check_wait_ll_bg);
                }
            }else if(status.equals("2")){
                // Rejected steps keep their "four" text and use the refuse icon and background. A
                // status outside "-1", "0", "1" and "2" sets neither the icon nor the background.
                helper.setText(R.id.three,"审批驳回");
                iv.setImageResource(R.drawable.check_refuse);
                ll.setBackgroundResource(R.drawable.shape_check_refuse_ll_bg);

            }
        }
    }
}
