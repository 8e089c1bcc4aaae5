/*
 * Connects a FollowupRecordFragment to its inflated layout. The constructor finds the list view by
 * id and stores it in rv, and it routes clicks on the add button to onViewClicked; unbind reverses
 * this. A missing id or a wrong view type makes the lookup throw.
 */
package dallavel.lizhen.com.dallavel.ui.paper.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class FollowupRecordFragment_ViewBinding implements Unbinder {
  private FollowupRecordFragment target;

  private View btnAddView;

  @UiThread
  public FollowupRecordFragment_ViewBinding(final FollowupRecordFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    // The debouncing listener drops clicks that come too close together, so one quick double tap
    // can't open record creation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowupRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.rv = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
