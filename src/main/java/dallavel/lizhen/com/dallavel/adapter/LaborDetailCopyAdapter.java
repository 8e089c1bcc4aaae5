/*
 * Draws the copy-to list on the labor detail screen as round name badges joined by arrows, with no
 * arrow after the last badge. Type 3 is drawn as a user badge with the first character of its
 * name, type 2 as a role badge, and any other type as a grey empty badge. Unlike the editing list,
 * there is no selected state, so the corner mark is always reset to 0. Badge clicks reach the host
 * through the adapter's child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LaborDetailBean;
import dallavel.lizhen.com.dallavel.ui.views.FamilyNameLogoView;

public class LaborDetailCopyAdapter extends BaseQuickAdapter<LaborDetailBean.CopyListBean, BaseViewHolder> {

    public LaborDetailCopyAdapter() {
        super(R.layout.adapter_detail_copy);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaborDetailBean.CopyListBean item) {
        // Layout position is compared with the last data index, so only the final badge loses its
        // arrow.
        if (helper.getLayoutPosition()==mData.size()-1){//最后一个没有
            helper.setVisible(R.id.iv_commit_right_ic, false);
        }else {
            helper.setVisible(R.id.iv_commit_right_ic, true);
        }

        FamilyNameLogoView nameLogoView = helper.getView(R.id.lv_copy_logo);
        if (item.getUserType() == 3){//用户
            helper.setVisible(R.id.tv_copy_position,false);
            helper.setVisible(R.id.tv_copy_name,true);
            helper.setText(R.id.tv_copy_name,item.getUserName());
            nameLogoView.setBgColor(Color.parseColor("#2095FF"));
            // A null or empty user name shows "NO" instead of a first character.
            nameLogoView.setLogoText(TextUtils.isEmpty(item.getUserName())?"NO":item.getUserName().substring(0,1));
            nameLogoView.setRightTopDraw(0);
        }else if (item.getUserType() == 2){//角色
            // A role puts its name in the position text, a fixed Chinese role label under the
            // badge, and the Chinese role character as the logo.
            helper.setVisible(R.id.tv_copy_position,true);
            helper.setVisible(R.id.tv_copy_name,true);
            helper.setText(R.id.tv_copy_position,item.getUserName());
            helper.setText(R.id.tv_copy_name,"角色");
            nameLogoView.setBgColor(Color.parseColor("#2095FF"));
            nameLogoView.setLogoText("角");
            nameLogoView.setRightTopDraw(0);
        }else {
            // Other types hide both texts and show a grey badge with no text.
            helper.setVisible(R.id.tv_copy_position,false);
            helper.setVisible(R.id.tv_copy_name,false);
            nameLogoView.setBgColor(Color.parseColor("#EEEEEE"));
            nameLogoView.setLogoText("");
            nameLogoView.setRightTopDraw(0);
        }
        helper.addOnClickListener(R.id.lv_copy_logo);
    }
}
