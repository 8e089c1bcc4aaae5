package dallavel.lizhen.com.dallavel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ClauseBean;

/**
 * Numbers the clauses from 1 by adapter position and draws type "2" clauses in red.
 */
public class ContractTermAdapter extends BaseQuickAdapter<ClauseBean, BaseViewHolder> {
    public ContractTermAdapter(int layoutResId, List<ClauseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClauseBean item) {
        helper.setText(R.id.tv_title, "条款" + (helper.getAdapterPosition() + 1) + ":");
        helper.setText(R.id.tv_content, item.getTerms() == null ? "" : item.getTerms());
        // Non-red rows never reset their colour, so a reused view can keep red from an earlier
        // type "2" clause. A null type throws here.
        if (item.getType().equals("2")) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#F93636"));
            helper.setTextColor(R.id.tv_content, Color.parseColor("#F93636"));
        }
    }
}
