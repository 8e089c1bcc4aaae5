/*
 * Binds the list and the title view of PaperCustListActivity by id. When no source view is given,
 * the window's decor view is the root. unbind nulls both fields and this binding's reference, and
 * a second call is refused.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class PaperCustListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PaperCustListActivity target;

    public PaperCustListActivity_ViewBinding(PaperCustListActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public PaperCustListActivity_ViewBinding(PaperCustListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PaperCustListActivity target = this.target;
        // Throws if unbind runs again after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvTitle = null;

        super.unbind();
    }
}
