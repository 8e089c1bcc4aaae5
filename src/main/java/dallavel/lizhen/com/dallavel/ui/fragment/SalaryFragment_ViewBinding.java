/*
 * Butter Knife binding for SalaryFragment: the constructor looks up nine views by id in the
 * inflated root and stores them in the fragment's package-private fields, and unbind nulls them
 * again. The constructor must run before the fragment touches those fields, and unbind may be
 * called only once per binding.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class SalaryFragment_ViewBinding implements Unbinder {
  private SalaryFragment target;

  @UiThread
  public SalaryFragment_ViewBinding(SalaryFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has a
    // different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvSalaryNow = Utils.findRequiredViewAsType(source, R.id.tv_salary_now, "field 'mTvSalaryNow'", TextView.class);
    target.mTvSalaryNext = Utils.findRequiredViewAsType(source, R.id.tv_salary_next, "field 'mTvSalaryNext'", TextView.class);
    target.mTvNextCount = Utils.findRequiredViewAsType(source, R.id.tv_next_count, "field 'mTvNextCount'", TextView.class);
    target.mTvNextText = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNextText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryFragment target = this.target;
    // A second unbind throws. The target reference is dropped first so the binding no longer holds
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field keeps the fragment from holding views after unbinding.
    target.mToolbar = null;
    target.mTvUser = null;
    target.mTvCount = null;
    target.mTvValue = null;
    target.mTvDate = null;
    target.mTvSalaryNow = null;
    target.mTvSalaryNext = null;
    target.mTvNextCount = null;
    target.mTvNextText = null;
  }
}
