/*
 * Connects ChooseContractFragment to its view tree: tv_contract is both the tvContract field and a
 * debounced click target for onViewClicked, and rv is looked up as a RecyclerView.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ChooseContractFragment_ViewBinding implements Unbinder {
  private ChooseContractFragment target;

  private View view2131297841;

  @UiThread
  public ChooseContractFragment_ViewBinding(final ChooseContractFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContract = null;
    target.rv = null;

    // The listener holds the fragment, so removing it here stops the view from keeping the
    // fragment reachable.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
  }
}
