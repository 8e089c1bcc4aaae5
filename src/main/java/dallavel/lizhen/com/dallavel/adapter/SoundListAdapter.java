/*
 * Binds recordings from SoundBean into item_sound, showing name, duration, size and remark. Flags
 * on the bean drive an expandable play panel, a play or pause icon, a muxer label and a check
 * mark. Taps on five child views are reported to the item-child click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.SoundBean;
import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class SoundListAdapter extends BaseQuickAdapter<SoundBean, BaseViewHolder> {

    public SoundListAdapter() {
        super(R.layout.item_sound);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SoundBean item) {
        // Formatted once and shown in both tv_total and tv_length.
        String muilsTime = StringUtils.getTimeInfo(item.getMills());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_total, muilsTime);
        helper.setText(R.id.tv_size, item.getSize());
        // A null remark prints as the text "null" after the prefix, by Java string concatenation.
        helper.setText(R.id.tv_remark, "备注信息:" + item.getRemark());
        helper.setText(R.id.tv_length, muilsTime);
        helper.setGone(R.id.ll_play, item.isShowFlag());
        helper.setGone(R.id.tv_muxer, item.isMuxerFlag());
        // The arrow points up while the play panel is shown and down while it is hidden, matching
        // the setGone above.
        if (item.isShowFlag()) {
            helper.setImageResource(R.id.iv_down, R.drawable.icon_select_up);
        } else {
            helper.setImageResource(R.id.iv_down, R.drawable.icon_select_down);
        }
        if (item.isPlayFlag()) {
            helper.setImageResource(R.id.iv_play, R.drawable.ic_pause);
        } else {
            helper.setImageResource(R.id.iv_play, R.drawable.ic_play);
        }
        helper.addOnClickListener(R.id.iv_down,R.id.iv_share,R.id.iv_play,R.id.iv_edit,R.id.iv_check);
        // The check icon's look comes from the view's selected state, set from isCheckFlag.
        helper.getView(R.id.iv_check).setSelected(item.isCheckFlag());
    }
}
