/*
 * Binds notice items to rows with a formatted creation time, a type icon, the type label, the
 * title and the content. A "view detail" button reports taps through the child-click listener.
 * onBindViewHolderCus lets outside code run the same binding on a holder it manages.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.MainNoticeBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class MainNoticeAdapter extends BaseQuickAdapter<MainNoticeBean.BodyListBean, BaseViewHolder> {


    /**
     * Indexed by type - 1, so types 1 to 4 map to these entries in order.
     */
    private static final int res[] = {R.drawable.icon_notice_type_fine, R.drawable.icon_notice_type_reward, R.drawable.icon_notice_type_dispatch, R.drawable.icon_notice_type_notification};

    public MainNoticeAdapter(int layoutResId, List<MainNoticeBean.BodyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainNoticeBean.BodyListBean item) {
        helper.setText(R.id.tv_notice_item_time, Utils.getFormatTime("yyyy-MM-dd HH:mm", item.getObjCreadate()));
        // Only types 1 to 4 index the array; any other type, 0 or negative included, falls back to
        // res[2], which keeps the index in bounds.
        if (item.getType() > 0 && item.getType() < 5) {
            //设置正确的图片
            helper.setImageResource(R.id.iv_notice_item_type, res[item.getType() - 1]);
        } else {
            //设置默认图片
            helper.setImageResource(R.id.iv_notice_item_type, res[2]);

        }
        helper.setText(R.id.tv_notice_item_type_txt, item.gettName());
        helper.setText(R.id.tv_notice_item_title, item.getTitle());
        helper.setText(R.id.tv_notice_item_content, item.getContent());

        // The detail button is registered for the item-child-click callback.
        helper.addOnClickListener(R.id.tv_notice_item_view_detail);

    }

    //外部调用adapter的对外接口
    public void onBindViewHolderCus(BaseViewHolder holder, int position) {
        // Binds the holder with the item at the given position, which must be inside getData().
        convert(holder, getData().get(position));
    }
}
