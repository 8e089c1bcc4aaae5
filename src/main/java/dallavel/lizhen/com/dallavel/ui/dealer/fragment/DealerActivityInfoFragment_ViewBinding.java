/*
 * Binds DealerActivityInfoFragment's list view and sends clicks on the choose view to its
 * onViewClicked. As a plain Unbinder it has no base binding to call. unbind clears the fragment's
 * rv and the click listener once, and throws on a second call.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class DealerActivityInfoFragment_ViewBinding implements Unbinder {
  private DealerActivityInfoFragment target;

  private View view2131297805;

  public DealerActivityInfoFragment_ViewBinding(final DealerActivityInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_choose has no field on the fragment, so this reference exists only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DealerActivityInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    view2131297805.setOnClickListener(null);
    view2131297805 = null;
  }
}
