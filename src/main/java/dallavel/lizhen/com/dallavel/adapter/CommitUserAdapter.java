/*
 * Draws the reviewer chain of an OA submission with the same logo-and-arrow layout as the copy
 * list. A personal reviewer (type 1) with nothing chosen and no name, or a role reviewer (type 2)
 * not yet filled, shows a grey blank logo with corner marker 1 and the prompt 请选择; a filled role
 * slot shows the name in blue with marker 1; every other case shows the name in blue with marker
 * 0. Logo taps go to the child-click listener.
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
 *  oa提交详情页添加审核人列表适配器
 */
public class CommitUserAdapter extends BaseQuickAdapter<OaModeBean.UserListBean,BaseViewHolder> {

    public CommitUserAdapter(int layoutResId, List<OaModeBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaModeBean.UserListBean item) {
        String name = item.getUserName();

        helper.setText(R.id.tv_user_position, TextUtils.isEmpty(item.getPname())?"":item.getPname());
        // Same last-row arrow rule as the copy list, set in both branches because rows are
        // recycled.
        if(helper.getLayoutPosition() == mData.size()-1){
            helper.setVisible(R.id.iv_commit_right_ic,false);
        }else{
            helper.setVisible(R.id.iv_commit_right_ic,true);
        }
        FamilyNameLogoView logoView = helper.getView(R.id.lv_user_logo);
        // Worked out once for all branches; a null or empty name gives "NO", otherwise the first
        // character, so "Wang" gives "W".
        String nameLetter = TextUtils.isEmpty(name)?"NO":name.substring(0,1);
        if(item.getUserType() == 1
                && !item.isHaveSelect() && TextUtils.isEmpty(item.getUserName())){//审核人(个人选择)
            logoView.setBgColor(Color.parseColor("#EEEEEE"));
            logoView.setLogoText("");
            logoView.setRightTopDraw(1);
            helper.setText(R.id.tv_user_name,"请选择");
        }else if(item.getUserType() == 2){//审核人是角色可以选择人员填充
            if(item.isHaveSelect()){
                logoView.setBgColor(Color.parseColor("#2095FF"));
                logoView.setLogoText(nameLetter);
                logoView.setRightTopDraw(1);
                helper.setText(R.id.tv_user_name, TextUtils.isEmpty(name)?"":name);
            }else{
                logoView.setBgColor(Color.parseColor("#EEEEEE"));
                logoView.setLogoText("");
                logoView.setRightTopDraw(1);
                helper.setText(R.id.tv_user_name,"请选择");
            }
        }else{
            helper.setText(R.id.tv_user_name, TextUtils.isEmpty(name)?"":name);
            logoView.setBgColor(Color.parseColor("#2095FF"));
            logoView.setLogoText(nameLetter);
            logoView.setRightTopDraw(0);
        }

        helper.addOnClickListener(R.id.lv_user_logo);
    }
}
