/*
 * Connects the views of the department-person fragment's layout to its fields and routes clicks on
 * five views to onClickView. Unlike the activity bindings, it implements Unbinder itself, so there
 * is no base binding to run first or to delegate to, and the caller must pass the view to search.
 * Each clickable view is also kept in a private field, so unbind can detach its listener after
 * clearing the fragment's fields. A second unbind throws.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class ContactsDepartmentPersonFragment_ViewBinding implements Unbinder {
    private ContactsDepartmentPersonFragment target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f09011d;
    private View view7f090626;
    private View view7f090628;
    private View view7f0902d0;
    private View view7f0906c3;

    /**
     * source is the view under which every id is looked up; a missing or mistyped view makes the
     * constructor throw.
     */
    public ContactsDepartmentPersonFragment_ViewBinding(final ContactsDepartmentPersonFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.contacts_org_toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.contacts_org_toolbar_back, "field 'mIvBack' and method 'onClickView'");
        target.mIvBack = Utils.castView(view, R.id.contacts_org_toolbar_back, "field 'mIvBack'", ImageView.class);
        view7f09011d = view;
        // Each debounced listener calls onClickView on the captured constructor parameter, which
        // unbind cannot null, so the listener itself has to be removed there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.contacts_org_toolbar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_contacts_org_area, "field 'mTvArea' and method 'onClickView'");
        target.mTvArea = Utils.castView(view, R.id.tv_contacts_org_area, "field 'mTvArea'", TextView.class);
        view7f090626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contacts_org_organization, "field 'mTvOrganization' and method 'onClickView'");
        target.mTvOrganization = Utils.castView(view, R.id.tv_contacts_org_organization, "field 'mTvOrganization'", TextView.class);
        view7f090628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_contacts_org_department, "field 'mTvDepartment'", TextView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_contacts_org_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.mRvOrgList = Utils.findRequiredViewAsType(source, R.id.rv_contacts_org_list, "field 'mRvOrgList'", RecyclerView.class);
        // The search icon and the jump-to-area button have no field in the fragment; they are
        // looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.iv_contacts_toolbar_search, "method 'onClickView'");
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump_to_area, "method 'onClickView'");
        view7f0906c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Clears the eight view fields, then detaches all five listeners. No base class is called,
     * since this binding implements Unbinder directly.
     */
    @Override
    public void unbind() {
        ContactsDepartmentPersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvArea = null;
        target.mTvOrganization = null;
        target.mTvDepartment = null;
        target.mSrlRefresh = null;
        target.mRvOrgList = null;

        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f090626.setOnClickListener(null);
        view7f090626 = null;
        view7f090628.setOnClickListener(null);
        view7f090628 = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f0906c3.setOnClickListener(null);
        view7f0906c3 = null;
    }
}
