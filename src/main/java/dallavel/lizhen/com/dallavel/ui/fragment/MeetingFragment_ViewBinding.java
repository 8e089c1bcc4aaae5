/*
 * Binds MeetingFragment's toolbar, date text and list by layout id on construction, and nulls them
 * on unbind, which throws if called twice. The fragment's initView uses mTvDate and mRecycler, so
 * this constructor must run before it.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class MeetingFragment_ViewBinding implements Unbinder {
  private MeetingFragment target;

  public MeetingFragment_ViewBinding(MeetingFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'mTvDate'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingFragment target = this.target;
    // A cleared binding has a null target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvDate = null;
    target.mRecycler = null;
  }
}
