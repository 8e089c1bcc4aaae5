/*
 * Binds follow-up records to item_followup, showing creation date, creator name, talk text and
 * intention text, and sends taps on btn_look to the adapter's child-click listener.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.FollowupBean;

public class FollowupListAdapter extends BaseQuickAdapter<FollowupBean, BaseViewHolder> {

    public FollowupListAdapter( ) {
        super( R.layout.item_followup);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowupBean item) {
        helper.setText( R.id.tv_date, item.getCreateDate());
        // The creator name is read directly from the public objCreateuserName field.
        helper.setText( R.id.tv_person, item.objCreateuserName);
        helper.setText( R.id.tv_count, item.getTalkInfo());
        helper.setText( R.id.tv_intention, item.getIntentionInfo());

        helper.addOnClickListener( R.id.btn_look );
    }

}
