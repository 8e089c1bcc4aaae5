/*
 * Draws an approval-flow timeline from a list of string maps, one step per row. "name" and "four"
 * fill the outer texts, "two" the detail, and "three" holds a status code that picks the icon,
 * background and status label. The first step still pending is drawn as the current one, and later
 * pending steps as waiting.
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

public class ContractReviewAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
    /**
     * The list handed to the base adapter, kept here so it can be scanned for the current step.
     */
    private List<HashMap<String, String>> mData;
    /**
     * Index of the first step whose "three" is "0", or -1 when there is none; it is recomputed
     * only while row 0 is being bound.
     */
    private int currentPosition = -1;

    public ContractReviewAdapter(int layoutResId, List<HashMap<String, String>> data) {
        super(layoutResId, data);

        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        int adapterPosition = helper.getAdapterPosition();
        // Rows below rely on row 0 having been bound earlier in the same pass. For example, with
        // codes 1,1,0,0 the scan sets 2, so row 2 gets the checking icon and row 3 the waiting
        // one.
        if (adapterPosition == 0) {
            currentPosition = -1;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).get("three").equals("0")) {
                    currentPosition = i;
                    break;
                }
            }
        }

        helper.setText(R.id.one, item.get("name"));
        String item_three = item.get("three");
        ImageView check_status = helper.getView(R.id.check_status);
        LinearLayout check_info_container = helper.getView(R.id.check_info_container);
        // Code "-1" shows the detail in the larger two_big view, hides the normal one and clears
        // the status text.
        if (item_three.equals("-1")) {
            check_status.setImageResource(R.drawable.check_complete);
            check_info_container.setBackgroundResource(R.drawable.shape_check_info_ll_bg);

            helper.setText(R.id.two_big, TextUtils.isEmpty(item.get("two")) ? "" : item.get("two"));
            helper.setVisible(R.id.two_big, true);
            helper.setVisible(R.id.two, false);
            helper.setText(R.id.three, "");

        } else {
            helper.setVisible(R.id.two_big, false);
            helper.setVisible(R.id.two, true);
            helper.setText(R.id.two, TextUtils.isEmpty(item.get("two")) ? "" : item.get("two"));

            if (item_three.equals("1")) {
                check_status.setImageResource(R.drawable.check_complete);
                check_info_container.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
                helper.setText(R.id.three, "审批通过");
            } else if (item_three.equals("0")) {
                helper.setText(R.id.three, "待审批");
                if (currentPosition == adapterPosition) {
                    check_status.setImageResource(R.drawable.checking);
                    check_info_container.setBackgroundResource(R.drawable.shape_checking_info_ll_bg);
                } else {
                    check_status.setImageResource(R.drawable.check_wait);
                    check_info_container.setBackgroundResource(R.drawable.shape_check_wait_ll_bg);
                }

            } else if (item_three.equals("2")) {
                helper.setText(R.id.three, "审批驳回");
                check_status.setImageResource(R.drawable.check_refuse);
                check_info_container.setBackgroundResource(R.drawable.shape_check_refuse_ll_bg);
            }

        }

        helper.setText(R.id.four, item.get("four"));

    }
}
