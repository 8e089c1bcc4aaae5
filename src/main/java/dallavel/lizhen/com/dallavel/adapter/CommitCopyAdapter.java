/*
 * Draws the copy-recipient chain of an OA submission as logo circles with an arrow after each one
 * but the last. A selected entry or a personal entry (user type 3) shows the user's name and its
 * first character in a blue logo; a role entry (type 2) shows the role name beside the label 角色
 * with 角 in the logo; any other entry renders as an empty grey slot. Logo taps go to the
 * child-click listener so the screen can fill or change the slot.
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

/**
 * oa提交流程选择抄送人列表适配器
 */
public class CommitCopyAdapter extends BaseQuickAdapter<OaModeBean.CopyListBean,BaseViewHolder> {

    public CommitCopyAdapter(int layoutResId, List<OaModeBean.CopyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaModeBean.CopyListBean item) {
        // The arrow is hidden only on the last row, so in a list of four only position 3 lacks it;
        // both branches set visibility because rows are recycled.
        if(helper.getLayoutPosition() == mData.size()-1){
            helper.setVisible(R.id.iv_commit_right_ic,false);
        }else{
            helper.setVisible(R.id.iv_commit_right_ic,true);
        }
        FamilyNameLogoView logoView = helper.getView(R.id.lv_copy_logo);
        if(item.isSelect()){//已选抄送人
            helper.setVisible(R.id.tv_copy_position,false);
            helper.setVisible(R.id.tv_copy_name,true);
            helper.setText(R.id.tv_copy_name,item.getUserName());
            logoView.setBgColor(Color.parseColor("#2095FF"));
            // An empty or null name falls back to "NO", so substring(0,1) is never called on an
            // empty string.
            logoView.setLogoText(TextUtils.isEmpty(item.getUserName())?"NO"
                    :item.getUserName().substring(0,1));
            // Selected recipients get corner marker 2, while every unselected branch sets 0.
            logoView.setRightTopDraw(2);
        }else{//未添加抄送人
            if(item.getUserType() == 3){//个人抄送
                helper.setVisible(R.id.tv_copy_position,false);
                helper.setVisible(R.id.tv_copy_name,true);
                helper.setText(R.id.tv_copy_name,item.getUserName());
                logoView.setBgColor(Color.parseColor("#2095FF"));
                logoView.setLogoText(TextUtils.isEmpty(item.getUserName())?"NO"
                        :item.getUserName().substring(0,1));
                logoView.setRightTopDraw(0);
            }else if(item.getUserType() == 2){//角色抄送
                helper.setVisible(R.id.tv_copy_position,true);
                helper.setVisible(R.id.tv_copy_name,true);
                helper.setText(R.id.tv_copy_position,item.getUserName());
                helper.setText(R.id.tv_copy_name,"角色");
                logoView.setBgColor(Color.parseColor("#2095FF"));
                logoView.setLogoText("角");
                logoView.setRightTopDraw(0);
            }else{
                helper.setVisible(R.id.tv_copy_position,false);
                helper.setVisible(R.id.tv_copy_name,false);
                logoView.setBgColor(Color.parseColor("#EEEEEE"));
                logoView.setLogoText("");
                logoView.setRightTopDraw(0);
            }
        }

        helper.addOnClickListener(R.id.lv_copy_logo);
    }
}
