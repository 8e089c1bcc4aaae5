/*
 * Links the fragment's annotated fields to views in the inflated layout and releases them again.
 * The constructor needs the inflated root: it looks up each id there with findRequiredViewAsType,
 * which fails with the field name in its message if the view is missing or of the wrong type.
 * unbind nulls every field so that the fragment holds no views after teardown, and it may run once
 * per binding.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;

public class YanbaoDetailFragment_ViewBinding implements Unbinder {
  private YanbaoDetailFragment target;

  @UiThread
  public YanbaoDetailFragment_ViewBinding(YanbaoDetailFragment target, View source) {
    this.target = target;

    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mTvProName'", TextView.class);
    target.mTvModName = Utils.findRequiredViewAsType(source, R.id.tv_mod_name, "field 'mTvModName'", TextView.class);
    target.mTvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'mTvDisplacement'", TextView.class);
    target.mTvExtendtime = Utils.findRequiredViewAsType(source, R.id.tv_extendtime, "field 'mTvExtendtime'", TextView.class);
    target.mTvExtendkm = Utils.findRequiredViewAsType(source, R.id.tv_extendkm, "field 'mTvExtendkm'", TextView.class);
    target.mCiCount = Utils.findRequiredViewAsType(source, R.id.ci_count, "field 'mCiCount'", CustomInputView.class);
    target.mCiFactoryBeginDate = Utils.findRequiredViewAsType(source, R.id.ci_factory_begin_date, "field 'mCiFactoryBeginDate'", CustomInputView.class);
    target.mCiFactoryEndDate = Utils.findRequiredViewAsType(source, R.id.ci_factory_end_date, "field 'mCiFactoryEndDate'", CustomInputView.class);
    target.mCiFactoryKilometers = Utils.findRequiredViewAsType(source, R.id.ci_factory_kilometers, "field 'mCiFactoryKilometers'", CustomInputView.class);
    target.mCiActivity = Utils.findRequiredViewAsType(source, R.id.ci_activity, "field 'mCiActivity'", CustomInputView.class);
    target.mCiAmount = Utils.findRequiredViewAsType(source, R.id.ci_amount, "field 'mCiAmount'", CustomInputView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", ChildClickableLinearLayout.class);
    target.ciExtendedPrice = Utils.findRequiredViewAsType(source, R.id.ci_extended_price, "field 'ciExtendedPrice'", CustomInputView.class);
  }

  @Override
  public void unbind() {
    YanbaoDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
    target.mTvClear = null;
    target.mTvProName = null;
    target.mTvModName = null;
    target.mTvDisplacement = null;
    target.mTvExtendtime = null;
    target.mTvExtendkm = null;
    target.mCiCount = null;
    target.mCiFactoryBeginDate = null;
    target.mCiFactoryEndDate = null;
    target.mCiFactoryKilometers = null;
    target.mCiActivity = null;
    target.mCiAmount = null;
    target.mLlContent = null;
    target.ciExtendedPrice = null;
  }
}
