/*
 * Renders approval steps as timeline rows in the same way as the dealer review list. Status key
 * "three" picks the icon, background and label, and the first pending step, found when row 0
 * binds, gets the in-progress look. Unlike that list, it writes key "four" before the status
 * branches, so that pending steps can blank it. An optional note from key "five" is shown with a
 * finance or legal prefix when the step name matches.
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

public class DealerReviewInfoAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    /**
     * Index of the first step with status "0", or -1 if none. It is reset and searched again only
     * while row 0 is bound, and later rows compare their own position against it.
     */
    private int currentPosition = -1;
    /**
     * A reference to the list given to the base adapter, scanned in full when row 0 is bound.
     */
    private List<HashMap<String, String>> mData;

    public DealerReviewInfoAdapter(int layoutResId, List<HashMap<String, String>> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        int position = helper.getAdapterPosition();
        // Example: statuses -1, 1, 2, 0 yield currentPosition 3, so only row 3 is drawn as the
        // step under review. With no "0" anywhere it stays -1, and no row matches.
        if (position == 0) {
            currentPosition = -1;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).get("three").equals("0")) {
                    currentPosition = i;
                    break;
                }
            }
        }
        helper.setText(R.id.one, item.get("name"));

        String status = item.get("three");
        ImageView ivStatus = helper.getView(R.id.check_status);
        LinearLayout llInfo = helper.getView(R.id.check_info_container);
        // Set before the status check so the pending branch below can overwrite it with an empty
        // string, leaving four blank for steps still waiting.
        helper.setText(R.id.four, item.get("four"));
        if (status.equals("-1")) {
            ivStatus.setImageResource(R.drawable.check_complete);
            llInfo.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
            helper.setText(R.id.two_big, TextUtils.isEmpty(item.get("two")) ? "" : item.get("two"));
            helper.setVisible(R.id.two_big, true);
            helper.setVisible(R.id.two, false);
            helper.setText(R.id.three, "");
        } else {
            // Both text views get an explicit visibility on every bind because recycled holders
            // keep whatever the previous item set.
            helper.setVisible(R.id.two_big, false);
            helper.setVisible(R.id.two, true);
            String str = item.get("two");
            helper.setText(R.id.two, TextUtils.isEmpty(str) ? "" : item.get("two"));
            if (status.equals("1")) {
                ivStatus.setImageResource(R.drawable.check_complete);
                llInfo.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
                helper.setText(R.id.three, "审批通过");
            } else if (status.equals("0")) {
                helper.setText(R.id.four, "");
                helper.setText(R.id.three, "待审批");
                if (currentPosition == position) {
                    ivStatus.setImageResource(R.drawable.checking);
                    llInfo.setBackgroundResource(R.drawable.shape_checking_info_ll_bg);
                } else {
                    ivStatus.setImageResource(R.drawable.check_wait);
                    llInfo.setBackgroundResource(R.drawable.shape_check_wait_ll_bg);
                }
            } else if (status.equals("2")) {
                helper.setText(R.id.three, "审批驳回");
                ivStatus.setImageResource(R.drawable.check_refuse);
                llInfo.setBackgroundResource(R.drawable.shape_check_refuse_ll_bg);
            }
        }
        // A null "five" hides the view. Otherwise the name is tested for 财务 first, then 法务, and
        // any other name shows the note without a prefix.
        if (item.get("five") != null) {
            if (item.get("name").contains("财务")) {
                helper.setText(R.id.five, "财务未尽事宜：" + item.get("five"));
                helper.setVisible(R.id.five, true);
            } else if (item.get("name").contains("法务")) {
                helper.setText(R.id.five, "法务未尽事宜：" + item.get("five"));
                helper.setVisible(R.id.five, true);
            } else {
                helper.setText(R.id.five, item.get("five"));
                helper.setVisible(R.id.five, true);
            }
        } else {
            helper.setVisible(R.id.five, false);
        }
    }
}
