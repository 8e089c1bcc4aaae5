/*
 * Binds the list and the search field of OrganizationListActivity by id. When no source view is
 * given, the window's decor view is the root. unbind nulls both fields and this binding's
 * reference, and a second unbind call is refused.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class OrganizationListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private OrganizationListActivity target;

    public OrganizationListActivity_ViewBinding(OrganizationListActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public OrganizationListActivity_ViewBinding(OrganizationListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        OrganizationListActivity target = this.target;
        // Throws on a repeated unbind because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.etSearch = null;

        super.unbind();
    }
}
