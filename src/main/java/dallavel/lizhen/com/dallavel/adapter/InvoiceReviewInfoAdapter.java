/*
 * Draws an approval timeline from rows held as string maps, where key "three" holds the status
 * code and "name", "two" and "four" hold display texts. Statuses "-1" and "1" are drawn as
 * complete, "2" as rejected, and "0" as waiting. Only the first row with status "0" is drawn as
 * the step now being checked. That row's index is stored in a field and computed again each time
 * row 0 is bound, so rows bound later read the value row 0 left behind.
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

public class InvoiceReviewInfoAdapter extends BaseQuickAdapter<HashMap<String,String>,BaseViewHolder> {

    /**
     * Same list as the one passed to the base class, kept so convert can scan all rows.
     */
    private List<HashMap<String,String>>mData;
    /**
     * Index of the first row with status "0", or -1 when there is none.
     */
    private int currentPosition=-1;

    public InvoiceReviewInfoAdapter(int layoutResId, List<HashMap<String,String>>data) {
        super(layoutResId, data);
        mData=data;
     }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        //获取当前viewHolder 角标
        int adapterPosition = helper.getAdapterPosition();
        // Recomputed only when row 0 binds. For statuses "1","1","0","0" the scan stops at index
        // 2, so row 2 is drawn as checking and row 3 as waiting.
        if(adapterPosition==0){
            currentPosition=-1;
            for (int i = 0; i < mData.size(); i++) {
                // Every row's map must hold a non-null "three" value, or this comparison throws.
                if (mData.get(i).get("three").equals("0")){
                    currentPosition=i;
                    break;
                }
            }
        }
        helper.setText(R.id.one, item.get("name"));
        String status = item.get("three");
        ImageView checkStatus = helper.getView(R.id.check_status);
        LinearLayout checkInfoContainer = helper.getView(R.id.check_info_container);

        helper.setText(R.id.four,item.get("four"));
        // Status "-1" shows the "two" text in the larger view and clears the status label, giving
        // a completed row with no approval wording.
        if(status.equals("-1")){
            checkStatus.setImageResource(R.drawable.check_complete);
            checkInfoContainer.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
            // A null or empty "two" is written as an empty string.
            helper.setText(R.id.two_big,TextUtils.isEmpty(item.get("two"))?"":item.get("two"));
            helper.setVisible(R.id.two_big,true);
            helper.setVisible(R.id.two,false);
            helper.setText(R.id.three,"");
        }else {
            helper.setVisible(R.id.two_big,false);
            helper.setVisible(R.id.two,true);
            helper.setText(R.id.two,TextUtils.isEmpty(item.get("two"))?"":item.get("two"));
            // The Chinese labels set below mean approved, pending and rejected.
            if(status.equals("1")){
                checkStatus.setImageResource(R.drawable.check_complete);
                checkInfoContainer.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
                helper.setText(R.id.three,"审批通过");
            }else if(status.equals("0")){
                // A pending step has no result yet, so the "four" text set above is cleared.
                helper.setText(R.id.four,"");
                helper.setText(R.id.three,"待审批");
                // Compares this row's index with the index found during row 0's bind.
                if(currentPosition==adapterPosition) {//当前viewHolder 是当前位置
                    checkStatus.setImageResource(R.drawable.checking);
                    checkInfoContainer.setBackgroundResource(R.drawable.shape_checking_info_ll_bg);
                }else {
                    checkStatus.setImageResource(R.drawable.check_wait);
                    checkInfoContainer.setBackgroundResource(R.drawable.shape_check_wait_ll_bg);
                }
            }else if(status.equals("2")){
                helper.setText(R.id.three,"审批驳回");
                checkStatus.setImageResource(R.drawable.check_refuse);
                checkInfoContainer.setBackgroundResource(R.drawable.shape_check_refuse_ll_bg);
            }
        }
    }
}
