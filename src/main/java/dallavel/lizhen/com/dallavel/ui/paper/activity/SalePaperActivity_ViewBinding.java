/*
 * Wires SalePaperActivity to its layout: it finds the tab bar and pager, routes tv_choose clicks
 * to onViewClicked, and loads paper_title_arr into title. unbind clears these, and it throws if
 * the bindings were already cleared.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SalePaperActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SalePaperActivity target;
    private View tvChoose;

    public SalePaperActivity_ViewBinding(SalePaperActivity target) {
        // With no root given, the activity's window decor view is searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    public SalePaperActivity_ViewBinding(SalePaperActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tabPaper = Utils.findRequiredViewAsType(source, R.id.tab_paper, "field 'tabPaper'", TabLayout.class);
        target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
        // The debouncing listener drops a second click that arrives within its short window, so
        // one tap opens one popup.
        tvChoose = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
        tvChoose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // title must be set before the pager adapter is asked for getCount or getPageTitle.
        target.title = source.getContext().getResources().getStringArray(R.array.paper_title_arr);
    }

    @Override
    public void unbind() {
        SalePaperActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a second unbind call fails the null check above.
        this.target = null;

        target.tabPaper = null;
        target.vpPaper = null;

        // Removing the listener stops a late click from reaching the activity after unbind.
        tvChoose.setOnClickListener(null);
        tvChoose = null;

        super.unbind();
    }
}
