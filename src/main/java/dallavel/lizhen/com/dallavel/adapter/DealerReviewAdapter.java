/*
 * Binds each approval step, stored as a string map, to one row of a review timeline. The step's
 * status in key "three" decides the row's icon, its background and its status label. Status "-1"
 * shows key "two" in the large text view, while "1", "0" and "2" show it in the normal one with an
 * approved, pending or rejected label. Binding row 0 scans the whole list for the first pending
 * step, so rows bound later in the same pass can give that step the in-progress look. Key "five"
 * adds an optional note.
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

public class DealerReviewAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    /**
     * The same list handed to the base adapter, kept so convert can scan every item and not only
     * the one being bound.
     */
    private List<HashMap<String, String>> mData;
    /**
     * Index of the first item whose status is "0", or -1 when there is none; it is rewritten only
     * when row 0 is bound.
     */
    private int currentPosition = -1;

    public DealerReviewAdapter(int layoutResId, List<HashMap<String, String>> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        int position = helper.getAdapterPosition();
        // Binding row 0 starts a fresh pass, so the pending index is recomputed here. Example:
        // statuses 1, 1, 0, 0 give currentPosition 2, so row 2 shows the in-progress icon and row
        // 3 the waiting one.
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
        LinearLayout rlInfo = helper.getView(R.id.check_info_container);
        // Each branch sets the visibility of both two_big and two, and the text of three, because
        // holders are recycled and would otherwise keep the previous item's state.
        if (status.equals("-1")) {
            ivStatus.setImageResource(R.drawable.check_complete);
            rlInfo.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
            helper.setText(R.id.two_big, TextUtils.isEmpty(item.get("two")) ? "" : item.get("two"));
            helper.setVisible(R.id.two_big, true);
            helper.setVisible(R.id.two, false);
            helper.setText(R.id.three, "");
        } else {
            helper.setVisible(R.id.two_big, false);
            helper.setVisible(R.id.two, true);
            String str = item.get("two");
            helper.setText(R.id.two, TextUtils.isEmpty(str) ? "" : item.get("two"));
            if (status.equals("1")) {
                ivStatus.setImageResource(R.drawable.check_complete);
                rlInfo.setBackgroundResource(R.drawable.shape_check_info_ll_bg);
                helper.setText(R.id.three, "审批通过");
            } else if (status.equals("0")) {
                helper.setText(R.id.three, "待审批");
                if (currentPosition == position) {
                    ivStatus.setImageResource(R.drawable.checking);
                    rlInfo.setBackgroundResource(R.drawable.shape_checking_info_ll_bg);
                } else {
                    ivStatus.setImageResource(R.drawable.check_wait);
                    rlInfo.setBackgroundResource(R.drawable.shape_check_wait_ll_bg);
                }
            } else if (status.equals("2")) {
                helper.setText(R.id.three, "审批驳回");
                ivStatus.setImageResource(R.drawable.check_refuse);
                rlInfo.setBackgroundResource(R.drawable.shape_check_refuse_ll_bg);
            }
        }
        helper.setText(R.id.four, item.get("four"));
        // A missing key hides the note, but an empty string still shows it. The note gets a
        // finance or legal prefix when the step name contains 财务 or 法务, checked in that order.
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
