/*
 * Assigns the thirteen view fields of UserNewVersionFragment from the inflated layout and nulls
 * them on unbind. Unlike the header screen's binding, it attaches no click listeners; the fragment
 * registers its own in initView.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class UserNewVersionFragment_ViewBinding implements Unbinder {
  private UserNewVersionFragment target;

  /**
   * Every lookup is required: a missing id or a view of another class throws IllegalStateException
   * naming the field. The layout must therefore contain all thirteen ids with matching view types.
   */
  @UiThread
  public UserNewVersionFragment_ViewBinding(UserNewVersionFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvSettings = Utils.findRequiredViewAsType(source, R.id.iv_user_settings, "field 'mIvSettings'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvHeader'", ImageView.class);
    target.mLlOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'mLlOrgContainer'", LinearLayout.class);
    target.mTvOrgValue = Utils.findRequiredViewAsType(source, R.id.tv_org_value, "field 'mTvOrgValue'", TextView.class);
    target.mLlPosContainer = Utils.findRequiredViewAsType(source, R.id.ll_position_container, "field 'mLlPosContainer'", LinearLayout.class);
    target.mTvPositionValue = Utils.findRequiredViewAsType(source, R.id.tv_position_value, "field 'mTvPositionValue'", TextView.class);
    target.mLlNoticeContainer = Utils.findRequiredViewAsType(source, R.id.ll_notice_container, "field 'mLlNoticeContainer'", LinearLayout.class);
    target.mLlFeedContainer = Utils.findRequiredViewAsType(source, R.id.ll_feed_container, "field 'mLlFeedContainer'", LinearLayout.class);
    target.mLlService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    target.mTvGgs = Utils.findRequiredViewAsType(source, R.id.tv_ggs, "field 'mTvGgs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNewVersionFragment target = this.target;
    // unbind works once; after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds the old views, and any code that uses these fields
    // gets null.
    target.mToolbar = null;
    target.mIvSettings = null;
    target.mTvUserName = null;
    target.mTvUserId = null;
    target.mIvHeader = null;
    target.mLlOrgContainer = null;
    target.mTvOrgValue = null;
    target.mLlPosContainer = null;
    target.mTvPositionValue = null;
    target.mLlNoticeContainer = null;
    target.mLlFeedContainer = null;
    target.mLlService = null;
    target.mTvGgs = null;
  }
}
