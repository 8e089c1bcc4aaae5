/*
 * Renders the people or roles a record is copied to as a horizontal chain of logo views. The
 * connector icon is hidden on the last item, and the user type decides which text views show and
 * what the round logo displays. The logo is also registered as a child-click target for the
 * hosting screen.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.ui.views.FamilyNameLogoView;

public class DetailCopyAdapter extends BaseQuickAdapter<OaModeBean.CopyListBean, BaseViewHolder> {
    public DetailCopyAdapter(int layoutResId, List<OaModeBean.CopyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaModeBean.CopyListBean item) {
        // mData is the base adapter's list. Example: with three copies, layout position 2 hides
        // the right-hand icon and positions 0 and 1 show it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setVisible(R.id.iv_commit_right_ic, false);
        } else {
            helper.setVisible(R.id.iv_commit_right_ic, true);
        }
        FamilyNameLogoView logoView = helper.getView(R.id.lv_copy_logo);
        // Type 3 shows the user's name, with the first character of that name as the logo text, or
        // NO when the name is empty.
        if (item.getUserType() == 3) {
            helper.setVisible(R.id.tv_copy_position, false);
            helper.setVisible(R.id.tv_copy_name, true);
            helper.setText(R.id.tv_copy_name, item.getUserName());

            logoView.setBgColor(Color.parseColor("#2095FF"));
            logoView.setLogoText(TextUtils.isEmpty(item.getUserName()) ? "NO" : item.getUserName().substring(0, 1));
            logoView.setRightTopDraw(0);
        } else if (item.getUserType() == 2) {

            helper.setVisible(R.id.tv_copy_position, true);
            helper.setVisible(R.id.tv_copy_name, true);
            helper.setText(R.id.tv_copy_position, item.getUserName());
            helper.setText(R.id.tv_copy_name, "角色");

            logoView.setBgColor(Color.parseColor("#2095FF"));
            logoView.setLogoText("角");
            logoView.setRightTopDraw(0);
        } else {
            helper.setVisible(R.id.tv_copy_position, false);
            helper.setVisible(R.id.tv_copy_name, false);

            logoView.setBgColor(Color.parseColor("#EEEEEE"));
            logoView.setLogoText("");
            // setRightTopDraw(0) is repeated in every branch so a recycled logo always gets the
            // same corner setting.
            logoView.setRightTopDraw(0);
        }
        helper.addOnClickListener(R.id.lv_copy_logo);
    }
}
