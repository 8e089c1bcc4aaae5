/*
 * Assigns FeedBackFragment's six view fields from the layout, failing with the field's description
 * when an id is missing or of another type, and clears them all again in unbind. No click
 * listeners are set here: FeedBackFragment registers its own in initView.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  @UiThread
  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_feed_commit, "field 'mTvCommit'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_feed_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_feed_content, "field 'mEtContent'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_feed_image_list, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's view fields are null, so code that touches them must only run
    // while the views are bound.
    target.mIvBack = null;
    target.mToolbar = null;
    target.mTvCommit = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvImage = null;
  }
}
