/*
 * Binds the manage activity's tab strip, view pager and title text from a root view, and routes
 * clicks on the choose view to the activity's no-argument onViewClicked. unbind reverses this: it
 * nulls the three fields, detaches the click listener and then lets the base binding clear its own
 * views. The target field doubles as the bound/unbound flag, so unbind may run only once per
 * instance.
 */
package dallavel.lizhen.com.dallavel.ui.refund.surrender.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SurrenderManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SurrenderManageActivity target;
    private View viewTvChoose;

    public SurrenderManageActivity_ViewBinding(SurrenderManageActivity target) {
        // With only the activity given, the whole window's decor view is the search root, so any
        // view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SurrenderManageActivity_ViewBinding(final SurrenderManageActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
        viewTvChoose = view;
                // The debouncing listener drops rapid repeat taps, so a double tap on the choose
                // view normally calls onViewClicked once.
                view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SurrenderManageActivity target = this.target;
        // A null target means unbind already ran; calling it twice throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;
        target.tvTitle = null;
        // The listener is removed before the reference is dropped, because the anonymous listener
        // captures the activity and would otherwise keep it reachable from the view.
        viewTvChoose.setOnClickListener(null);
        viewTvChoose = null;

        super.unbind();
    }

}
