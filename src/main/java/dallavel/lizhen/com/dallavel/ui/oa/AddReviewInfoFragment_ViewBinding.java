/*
 * Connects AddReviewInfoFragment's annotated fields and its onClickView handler to the inflated
 * layout. The constructor looks up each required view in source, assigns it to the fragment and
 * attaches debounced click listeners for the back, action and @ views. unbind clears those fields
 * and listeners, and it may run only once per instance.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class AddReviewInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null target marks bindings that are already cleared.
   */
  private AddReviewInfoFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View oaToolbarBackView;

  private View tvToolbarActView;

  private View ivAtView;

  public AddReviewInfoFragment_ViewBinding(final AddReviewInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // uses the description string in its error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The back view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.oa_toolbar_back, "field 'mIvBack'", ImageView.class);
    oaToolbarBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession before
    // forwarding to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_act, "field 'mTvAct' and method 'onClickView'");
    target.mTvAct = Utils.castView(view, R.id.tv_toolbar_act, "field 'mTvAct'", TextView.class);
    tvToolbarActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mEtReasonInput = Utils.findRequiredViewAsType(source, R.id.et_reason_input, "field 'mEtReasonInput'", EditText.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic_list, "field 'mRvPic'", RecyclerView.class);
    target.mTvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_input_title, "field 'mTvInputTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // iv_at has no field on the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_at, "method 'onClickView'");
    ivAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddReviewInfoFragment target = this.target;
    // A second unbind call throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvAct = null;
    target.mEtReasonInput = null;
    target.mRvPic = null;
    target.mTvInputTitle = null;
    target.mTvUserName = null;

    // Removing the listeners drops their references to the fragment held by the views.
    oaToolbarBackView.setOnClickListener(null);
    oaToolbarBackView = null;
    tvToolbarActView.setOnClickListener(null);
    tvToolbarActView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
  }
}
