/*
 * Fills the three view fields of ResetUserFragment from an inflated view tree, and clears them
 * again on unbind.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class ResetUserFragment_ViewBinding implements Unbinder {
  private ResetUserFragment target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws, with the quoted
   * field name in the message.
   */
  @UiThread
  public ResetUserFragment_ViewBinding(ResetUserFragment target, View source) {
    this.target = target;

    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mTvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetUserFragment target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUser = null;
    target.mTvEnsure = null;
    target.mToolbar = null;
  }
}
