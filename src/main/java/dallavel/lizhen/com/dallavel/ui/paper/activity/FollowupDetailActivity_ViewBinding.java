/*
 * Connects FollowupDetailActivity to its layout. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor finds the title and list views by id and
 * loads seven string arrays from resources into the activity's fields. unbind clears the two view
 * fields and this binding's own reference, but the string arrays stay on the activity.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class FollowupDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private FollowupDetailActivity target;

    public FollowupDetailActivity_ViewBinding(FollowupDetailActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public FollowupDetailActivity_ViewBinding(FollowupDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);

        // The arrays come from the source view's context resources, so they are set as soon as
        // this constructor returns.
        Resources res = source.getContext().getResources();
        target.labels = res.getStringArray(R.array.sale_follow_detail);
        target.timeArray = res.getStringArray(R.array.sale_talk_time);
        target.levelArray = res.getStringArray(R.array.sale_product_info_level);
        target.planArray = res.getStringArray(R.array.sale_car_plan);
        target.decisionArray = res.getStringArray(R.array.sale_decision_arr);
        target.failArray = res.getStringArray(R.array.sale_fail_reason);
        target.intentArray = res.getStringArray(R.array.sale_buy_intent);
    }

    @Override
    public void unbind() {
        FollowupDetailActivity target = this.target;
        // A second unbind call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rv = null;

        super.unbind();
    }
}
