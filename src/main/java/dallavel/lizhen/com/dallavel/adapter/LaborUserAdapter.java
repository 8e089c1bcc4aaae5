/*
 * Binds the list of people in a submit flow, either next-step approvers (type 1) or copy
 * recipients (type 2), to avatar rows. Each row shows a position title, a logo view holding the
 * name's first character and a name label. A right arrow joins each row to the next, so it is
 * hidden on the last row. Empty slots show a grey placeholder and the "please choose" prompt, and
 * taps on the logo are reported through the child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.UserListBean;
import dallavel.lizhen.com.dallavel.ui.views.FamilyNameLogoView;

public class LaborUserAdapter extends BaseQuickAdapter<UserListBean, BaseViewHolder> {
    public LaborUserAdapter() {
        super(R.layout.adapter_commit_user);
    }


    /**
     * The branch depends on the type, the isHaveSelect flag and whether userName is empty; see the
     * cases below.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserListBean item) {


        //eName	姓名
        //name	姓名拼音
        //userId	用户id:1下一步提交人userId
        //pid	职位id
        //pname 	职位名称
        //type	1:节点审核人，2:节点抄送人

        String userName = item.getUserName();
        //处理职位
        helper.setText(R.id.tv_user_position, TextUtils.isEmpty(item.getPname()) ? "" : item.getPname());

        //处理右箭头
        if (helper.getLayoutPosition() == getData().size() - 1) {
            //隐藏
            helper.setVisible(R.id.iv_commit_right_ic, false);
        } else {
            // The arrow shows on every row except the last, whose position equals getData().size()
            // - 1.
            helper.setVisible(R.id.iv_commit_right_ic, true);
        }
        FamilyNameLogoView logoView = helper.getView(R.id.lv_user_logo);
        // Takes the first character of the name, so "Zhang" gives "Z"; an empty or null name gives
        // "NO" instead.
        String sortLetters = TextUtils.isEmpty(userName) ? "NO" : userName.substring(0, 1);
        //总共三种情况
        //只有抄送人-----要分两种，有无人员
        //只有下一步提交人-----要分两种，有无人员
        //抄送人和提交 人同时存在
        if (item.getType() == 1 && !item.isHaveSelect() && TextUtils.isEmpty(item.getUserName())) {
            //只有下一步提交人，没有人员
            logoView.setBgColor(Color.parseColor("#EEEEEE"));
            // An approver slot (type 1) that is unselected and unnamed gets a grey circle, no
            // letter and right-top mode 1.
            logoView.setLogoText("");
            logoView.setRightTopDraw(1);
            helper.setText(R.id.tv_user_name, "请选择");
        } else {
            // For copy recipients the selected flag alone decides: selected shows a blue initial,
            // unselected shows the grey placeholder, and both use right-top mode 1.
            if (item.getType() == 2) {
                //抄送人
                if (item.isHaveSelect()) {
                    //有人
                    logoView.setBgColor(Color.parseColor("#2095FF"));
                    logoView.setLogoText(sortLetters);
                    logoView.setRightTopDraw(1);
                    helper.setText(R.id.tv_user_name, TextUtils.isEmpty(userName) ? "" : userName);
                } else {
                    //没有人

                    logoView.setBgColor(Color.parseColor("#EEEEEE"));
                    logoView.setLogoText("");
                    logoView.setRightTopDraw(1);
                    helper.setText(R.id.tv_user_name, "请选择");

                }

            } else {
                //处理有人的情况
                //处理名字
                helper.setText(R.id.tv_user_name, TextUtils.isEmpty(userName) ? "" : userName);
                logoView.setBgColor(Color.parseColor("#2095FF"));
                logoView.setLogoText(sortLetters);
                // Approvers with a name or a selection, and any type other than 1 or 2, get the
                // filled avatar with right-top mode 0.
                logoView.setRightTopDraw(0);

            }

        }


        // Taps on the avatar reach the owner through the item-child-click callback.
        helper.addOnClickListener(R.id.lv_user_logo);

    }
}
