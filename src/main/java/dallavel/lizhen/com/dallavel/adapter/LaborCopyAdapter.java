/*
 * Draws the copy-to list of a labor form as a chain of round name badges, with an arrow after
 * every badge except the last. An item marked selected is drawn as a user badge with corner mark
 * 2, whatever its type. Otherwise, type 3 is drawn as a user with the first character of its name,
 * type 2 as a role, and any other type as a grey empty badge. Badge clicks reach the host through
 * the adapter's child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CopyListBean;
import dallavel.lizhen.com.dallavel.ui.views.FamilyNameLogoView;

public class LaborCopyAdapter extends BaseQuickAdapter<CopyListBean, BaseViewHolder> {
    public LaborCopyAdapter() {
        super(R.layout.adapter_commit_copy);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyListBean item) {
        // The arrow is hidden only when this row is the last entry in the data list.
        if (helper.getLayoutPosition() == mData.size() - 1) {//最后一个没有
            helper.setVisible(R.id.iv_commit_right_ic, false);
        } else {
            helper.setVisible(R.id.iv_commit_right_ic, true);
        }
        FamilyNameLogoView nameLogoView = helper.getView(R.id.lv_copy_logo);

        // Selection is checked before type, so a selected item is drawn as a user even when its
        // type is 2.
        if (item.isSelect()) {
            helper.setVisible(R.id.tv_copy_position, false);
            helper.setVisible(R.id.tv_copy_name, true);
            helper.setText(R.id.tv_copy_name, item.getUserName());
            nameLogoView.setBgColor(Color.parseColor("#2095FF"));
            // The badge shows the first character of the user name, or "NO" when the name is null
            // or empty.
            nameLogoView.setLogoText(!TextUtils.isEmpty(item.getUserName()) ? item.getUserName().substring(0, 1) : "NO");
            // The selected state shows corner mark 2, and every other branch resets it to 0 so a
            // recycled badge loses the mark.
            nameLogoView.setRightTopDraw(2);
        } else if (item.getType() == 3) {//用户
            helper.setVisible(R.id.tv_copy_position, false);
            helper.setVisible(R.id.tv_copy_name, true);
            helper.setText(R.id.tv_copy_name, item.getUserName());
            nameLogoView.setBgColor(Color.parseColor("#2095FF"));
            nameLogoView.setLogoText(!TextUtils.isEmpty(item.getUserName()) ? item.getUserName().substring(0, 1) : "NO");
            nameLogoView.setRightTopDraw(0);
        } else if (item.getType() == 2) {//角色
            // A role puts its name in the position text and a fixed Chinese role label under the
            // badge, with the Chinese role character as the logo.
            helper.setVisible(R.id.tv_copy_position, true);
            helper.setVisible(R.id.tv_copy_name, true);
            helper.setText(R.id.tv_copy_position, item.getUserName());
            helper.setText(R.id.tv_copy_name, "角色");
            nameLogoView.setBgColor(Color.parseColor("#2095FF"));
            nameLogoView.setLogoText("角");
            nameLogoView.setRightTopDraw(0);
        } else {
            // For any other type both texts are hidden and the badge is grey with no text, drawn
            // as an empty slot.
            helper.setVisible(R.id.tv_copy_position, false);
            helper.setVisible(R.id.tv_copy_name, false);
            nameLogoView.setBgColor(Color.parseColor("#EEEEEE"));
            nameLogoView.setLogoText("");
            nameLogoView.setRightTopDraw(0);
        }
        // Registered for every branch, so the empty slot is clickable as well.
        helper.addOnClickListener(R.id.lv_copy_logo);
    }
}
