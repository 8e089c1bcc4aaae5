/*
 * Lists contract clauses as numbered rows. Titles read "条款1:", "条款2:" and so on, taken from the
 * 1-based adapter position. Both title and content are painted red when the clause type is "2",
 * and otherwise get back their inflated colour.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ClauseBean;

public class ContractTermAdapter extends BaseQuickAdapter<ClauseBean, BaseViewHolder> {
    public ContractTermAdapter(int layoutResId, List<ClauseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClauseBean item) {
        helper.setText(R.id.tv_title, "条款" + (helper.getAdapterPosition() + 1) + ":");
        helper.setText(R.id.tv_content, item.getTerms() == null ? "" : item.getTerms());
        // Non-red rows get back the colour the view was inflated with, kept in a tag before
        // the first change. A null type throws here.
        boolean red = item.getType().equals("2");
        setRed(helper, R.id.tv_title, red);
        setRed(helper, R.id.tv_content, red);
    }

    /**
     * Stores the view's original ColorStateList in a tag keyed by the view id, which is a resource
     * id as keyed tags require. The first bind saves it, so later binds of a recycled row can
     * restore it after a red clause.
     */
    private void setRed(BaseViewHolder helper, int viewId, boolean red) {
        TextView tv = helper.getView(viewId);
        if (tv.getTag(viewId) == null) {
            tv.setTag(viewId, tv.getTextColors());
        }
        if (red) {
            tv.setTextColor(Color.parseColor("#F93636"));
        } else {
            tv.setTextColor((ColorStateList) tv.getTag(viewId));
        }
    }
}
