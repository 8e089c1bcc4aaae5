/*
 * Binds the frame that hosts ReportFormFragment's web view on construction, and nulls it on
 * unbind; a second unbind throws IllegalStateException. The frame must be bound before initView
 * attaches AgentWeb to it.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ReportFormFragment_ViewBinding implements Unbinder {
  private ReportFormFragment target;

  public ReportFormFragment_ViewBinding(ReportFormFragment target, View source) {
    this.target = target;

    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReportFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlMain = null;
  }
}
