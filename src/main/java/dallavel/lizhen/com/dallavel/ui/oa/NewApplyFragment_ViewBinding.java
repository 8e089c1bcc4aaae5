/*
 * Fills NewApplyFragment's five view fields from the source layout and sends clicks on the back
 * button to its onClickView. unbind reverses this once and throws IllegalStateException if called
 * again.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class NewApplyFragment_ViewBinding implements Unbinder {

	private NewApplyFragment target;

	/**
	 * The back button view is kept so unbind can remove its listener.
	 */
	private View view2131297252;

	@UiThread
	public NewApplyFragment_ViewBinding(final NewApplyFragment target, View source) {
		this.target = target;

		View view;
		// The view is fetched as a plain View and then cast, so the same reference fills mIvBack
		// and receives the click listener.
		view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
		target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
		view2131297252 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		// The remaining four views only fill fields and get no listeners.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
		target.mRvApply = Utils.findRequiredViewAsType(source, R.id.rv_new_apply, "field 'mRvApply'", RecyclerView.class);
		target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Clearing this.target before nulling the fields makes any later call fail at the null
		// check.
		NewApplyFragment target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mIvBack = null;
		target.mTvTitle = null;
		target.mToolbar = null;
		target.mRvApply = null;
		target.mSrlRefresh = null;

		// Removing the listener releases the view's reference to the fragment held through the
		// captured target.
		view2131297252.setOnClickListener(null);
		view2131297252 = null;
	}

}
