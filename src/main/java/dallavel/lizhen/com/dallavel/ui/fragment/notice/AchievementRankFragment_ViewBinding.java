/*
 * Connects the fragment's view fields to views in its inflated layout by id, and releases them
 * again. The constructor looks up each view under source, casts it to the field's type and stores
 * it directly on the target's package-visible fields. unbind nulls the same fields. Construction
 * must happen before any code touches these fields, and unbind may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.notice;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;

public class AchievementRankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound and cleared on unbind, which is how a second unbind is detected.
   */
  private AchievementRankFragment target;

  public AchievementRankFragment_ViewBinding(AchievementRankFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // with the quoted field name in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ach_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ach_toolbar_back, "field 'mIvBack'", ImageView.class);
    target.mFlParentContainer = Utils.findRequiredViewAsType(source, R.id.fl_rank_parent_container, "field 'mFlParentContainer'", RelativeLayout.class);
    target.mLlTranslate = Utils.findRequiredViewAsType(source, R.id.ll_ach_rank_translate, "field 'mLlTranslate'", LinearLayout.class);
    target.mLlCal = Utils.findRequiredViewAsType(source, R.id.ll_ach_rank_cal, "field 'mLlCal'", LinearLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ach_rank_startTime, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ach_rank_endTime, "field 'mTvEndTime'", TextView.class);
    target.mRvRankList = Utils.findRequiredViewAsType(source, R.id.rv_ach_rank_list, "field 'mRvRankList'", RecyclerView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_ach_rank_banner, "field 'mIvBanner'", ImageView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mIvStriving = Utils.findRequiredViewAsType(source, R.id.iv_ach_rank_striving, "field 'mIvStriving'", ImageView.class);
    target.achToolbarYanbaoTitle = Utils.findRequiredViewAsType(source, R.id.ach_toolbar_yanbao_title, "field 'achToolbarYanbaoTitle'", TextView.class);
    target.achToolbarConsignmentTitle = Utils.findRequiredViewAsType(source, R.id.ach_toolbar_consignment_title, "field 'achToolbarConsignmentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementRankFragment target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the old view tree is not
    // held after unbinding.
    target.mToolbar = null;
    target.mIvBack = null;
    target.mFlParentContainer = null;
    target.mLlTranslate = null;
    target.mLlCal = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRvRankList = null;
    target.mIvBanner = null;
    target.mSrlRefresh = null;
    target.mIvStriving = null;
    target.achToolbarYanbaoTitle = null;
    target.achToolbarConsignmentTitle = null;
  }
}
