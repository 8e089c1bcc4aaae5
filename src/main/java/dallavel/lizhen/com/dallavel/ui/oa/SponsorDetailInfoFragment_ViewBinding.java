/*
 * Ties the sponsor-detail fragment's fields to the views under a given root and wires six
 * clickable views to one handler. The constructor fills every field first and then attaches the
 * listeners. The back and comment views get only a listener, while cancel, transfer, reject and
 * agree are also stored on the fragment. Because every click reaches the same method, onClickView
 * has to tell the views apart by the clicked view it receives. Both the constructor and unbind are
 * marked for the UI thread, and unbind works only once.
 */
package dallavel.lizhen.com.dallavel.ui.oa;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the detail's toolbar, header, lists, no-data view and operation bar, and sends clicks on
 * the back button and the five operations to onClickView.
 */
public class SponsorDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private SponsorDetailInfoFragment target;
  /**
   * The clickable views are kept here only so that unbind can remove their listeners, since the
   * fragment has no field for back or comment.
   */
  private View oaToolbarBackView;
  private View tvDetailCommentView;
  private View tvDetailCancelView;
  private View tvDetailTransferView;
  private View tvDetailRejectView;
  private View tvDetailAgreeView;

  @UiThread
  public SponsorDetailInfoFragment_ViewBinding(final SponsorDetailInfoFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because each is found, cast and registered in
    // turn.
    View view;
    // findRequiredViewAsType throws when source has no view with this id or the view has another
    // type. The quoted text names the field in that error, so a layout that lacks any of these
    // views fails here rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.oa_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.oa_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_detail_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_detail_depart, "field 'mTvDepart'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'mTvNumber'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'mTvStatus'", TextView.class);
    target.mRvMode = Utils.findRequiredViewAsType(source, R.id.rv_detail_mode, "field 'mRvMode'", RecyclerView.class);
    target.mRvReviewLink = Utils.findRequiredViewAsType(source, R.id.rv_detail_review_link, "field 'mRvReviewLink'", RecyclerView.class);
    target.mLlCopy = Utils.findRequiredViewAsType(source, R.id.ll_detail_copy, "field 'mLlCopy'", LinearLayout.class);
    target.mRvCopy = Utils.findRequiredViewAsType(source, R.id.rv_detail_copy, "field 'mRvCopy'", RecyclerView.class);
    target.mRlOnLoading = Utils.findRequiredViewAsType(source, R.id.rl_oa_on_loading, "field 'mRlOnLoading'", RelativeLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mLlOperate = Utils.findRequiredViewAsType(source, R.id.ll_detail_operate, "field 'mLlOperate'", LinearLayout.class);
    // Cancel is found as a plain view, then cast for the field, then kept for unbind, because the
    // same view serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_detail_cancel, "field 'mTvCancel' and method 'onClickView'");
    target.mTvCancel = Utils.castView(view, R.id.tv_detail_cancel, "field 'mTvCancel'", TextView.class);
    tvDetailCancelView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs the operation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_transfer, "field 'mTvTransfer' and method 'onClickView'");
    target.mTvTransfer = Utils.castView(view, R.id.tv_detail_transfer, "field 'mTvTransfer'", TextView.class);
    tvDetailTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_reject, "field 'mTvReject' and method 'onClickView'");
    target.mTvReject = Utils.castView(view, R.id.tv_detail_reject, "field 'mTvReject'", TextView.class);
    tvDetailRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_agree, "field 'mTvAgree' and method 'onClickView'");
    target.mTvAgree = Utils.castView(view, R.id.tv_detail_agree, "field 'mTvAgree'", TextView.class);
    tvDetailAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back button is bound for its click only; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.oa_toolbar_back, "method 'onClickView'");
    oaToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_comment, "method 'onClickView'");
    tvDetailCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SponsorDetailInfoFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be collected while the fragment object lives on, and
    // any later use of them gives a NullPointerException.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvUserName = null;
    target.mTvDepart = null;
    target.mTvNumber = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mRvMode = null;
    target.mRvReviewLink = null;
    target.mLlCopy = null;
    target.mRvCopy = null;
    target.mRlOnLoading = null;
    target.mIvLoading = null;
    target.mLlOperate = null;
    target.mTvCancel = null;
    target.mTvTransfer = null;
    target.mTvReject = null;
    target.mTvAgree = null;

    // Removing the listeners breaks the path from each view back to the fragment through the
    // anonymous listener classes.
    oaToolbarBackView.setOnClickListener(null);
    oaToolbarBackView = null;
    tvDetailCommentView.setOnClickListener(null);
    tvDetailCommentView = null;
    tvDetailCancelView.setOnClickListener(null);
    tvDetailCancelView = null;
    tvDetailTransferView.setOnClickListener(null);
    tvDetailTransferView = null;
    tvDetailRejectView.setOnClickListener(null);
    tvDetailRejectView = null;
    tvDetailAgreeView.setOnClickListener(null);
    tvDetailAgreeView = null;
  }
}
