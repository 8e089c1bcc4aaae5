/*
 * Binds the detail screen's views to the activity's fields and sends taps on the date label and
 * the confirm button to the same onClick, which tells them apart by id. Both clickable views are
 * kept so unbind can detach their listeners. unbind then clears the fields and throws if it runs a
 * second time.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ConferenceRoomDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ConferenceRoomDetailActivity target;

    private View mDateView;
    private View mEnsureView;

    /**
     * Takes the window's decor view as the search root, so the content view must already be set.
     */
    public ConferenceRoomDetailActivity_ViewBinding(ConferenceRoomDetailActivity
            target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public ConferenceRoomDetailActivity_ViewBinding(final ConferenceRoomDetailActivity
            target, View source) {
        super(target, source);
        this.target = target;
        View view;
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text,
                "field 'mToolbarText'", TextView.class);
        target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name,
                "field 'mTvRoomName'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc,
                "field 'mTvDesc'", TextView.class);
        // The date label is both a field and a click source: findRequiredView fetches it once, and
        // castView checks that it is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_date,
                "field 'mTvDate' and method 'onClick'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        mDateView = view;
        // Each clickable view gets its own debouncing listener, but both lead to the one onClick,
        // where AntiShake also filters repeats per view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler,
                "field 'mRecycler'", RecyclerView.class);
        // The confirm button follows the same pattern and is stored both as mTvEnsure and as
        // mEnsureView.
        view = Utils.findRequiredView(source, R.id.tv_ensure,
                "field 'mTvEnsure' and method 'onClick'");
        target.mTvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
        mEnsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConferenceRoomDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarText = null;
        target.mTvRoomName = null;
        target.mTvDesc = null;
        target.mTvDate = null;
        target.mRecycler = null;
        target.mTvEnsure = null;

        // The listeners capture target, so they are removed before the references are dropped and
        // the views no longer hold the activity.
        mDateView.setOnClickListener(null);
        mDateView = null;
        mEnsureView.setOnClickListener(null);
        mEnsureView = null;

        super.unbind();
    }
}
