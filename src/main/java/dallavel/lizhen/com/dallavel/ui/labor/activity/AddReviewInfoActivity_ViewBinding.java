/*
 * Wires AddReviewInfoActivity to its views. The base binding handles the inherited fields first;
 * then this one finds the photo list, reason field, title and commit button, and sends commit
 * clicks to onViewClicked with the clicked view. unbind clears these fields and the click listener
 * before letting the base class release its own bindings, and a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class AddReviewInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddReviewInfoActivity target;

  private View view2131296355;

  /**
   * Without an explicit root, views are looked up in the window's decor view, which covers the
   * whole screen.
   */
  public AddReviewInfoActivity_ViewBinding(AddReviewInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReviewInfoActivity_ViewBinding(final AddReviewInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    // The commit button is found once and serves both as the btnCommit field and as the click
    // source; castView checks its type.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296355 = view;
    // Debouncing ignores rapid repeat taps, so one quick double tap sends a single commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddReviewInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPic = null;
    target.etReason = null;
    target.tvReasonTitle = null;
    target.btnCommit = null;

    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    // The base bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
