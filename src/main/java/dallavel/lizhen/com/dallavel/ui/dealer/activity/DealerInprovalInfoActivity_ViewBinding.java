/*
 * Connects DealerInprovalInfoActivity to its layout. The constructor looks up each required view
 * by id in the source view, or in the window's decor view, and stores it in the matching activity
 * field, failing if a view is missing or of another type. unbind clears those fields and the
 * stored target, then lets the base binding release its own state.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class DealerInprovalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind. Its null value marks the bindings as cleared.
   */
  private DealerInprovalInfoActivity target;

  @UiThread
  public DealerInprovalInfoActivity_ViewBinding(DealerInprovalInfoActivity target) {
    // With no source view given, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerInprovalInfoActivity_ViewBinding(DealerInprovalInfoActivity target, View source) {
    // The base binding runs first, so its bindings exist before this class sets its own fields.
    super(target, source);

    this.target = target;

    target.mRvCheckInfo = Utils.findRequiredViewAsType(source, R.id.check_info_list, "field 'mRvCheckInfo'", RecyclerView.class);
    target.mTlToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTlToolBar'", Toolbar.class);
    target.mCurrentReview = Utils.findRequiredViewAsType(source, R.id.current_review, "field 'mCurrentReview'", TextView.class);
    target.mFileStatus = Utils.findRequiredViewAsType(source, R.id.file_status, "field 'mFileStatus'", TextView.class);
    target.mFirstReview = Utils.findRequiredViewAsType(source, R.id.first_review, "field 'mFirstReview'", TextView.class);
    target.mTvRefuseReasonChecked = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason_checked, "field 'mTvRefuseReasonChecked'", TextView.class);
    target.legalUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.legalUnfinishedMatters, "field 'legalUnfinishedMatters'", TextView.class);
    target.linearTip1 = Utils.findRequiredViewAsType(source, R.id.linear_tip1, "field 'linearTip1'", LinearLayout.class);
    target.financeUnfinishedMatters = Utils.findRequiredViewAsType(source, R.id.financeUnfinishedMatters, "field 'financeUnfinishedMatters'", TextView.class);
    target.linearTip2 = Utils.findRequiredViewAsType(source, R.id.linear_tip2, "field 'linearTip2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DealerInprovalInfoActivity target = this.target;
    // A second unbind fails fast instead of nulling fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCheckInfo = null;
    target.mTlToolBar = null;
    target.mCurrentReview = null;
    target.mFileStatus = null;
    target.mFirstReview = null;
    target.mTvRefuseReasonChecked = null;
    target.legalUnfinishedMatters = null;
    target.linearTip1 = null;
    target.financeUnfinishedMatters = null;
    target.linearTip2 = null;

    // Base bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
