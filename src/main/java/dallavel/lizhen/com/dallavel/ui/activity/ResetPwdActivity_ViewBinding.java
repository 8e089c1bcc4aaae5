/*
 * Looks up the six views of the reset page by id and assigns them to the activity's fields, after
 * the parent binding has done its own lookups. unbind clears them again and then hands on to the
 * parent. The one-argument constructor searches the window's decor view, so the layout must
 * already be set when it runs.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the title, the four input fields and the commit button on top of the views bound by the
 * parent binding.
 */
public class ResetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPwdActivity target;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    // super runs first, so the views bound by the parent binding are in place before these are
    // looked up.
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    target.mBtCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'mBtCommit'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtAccount = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtCommit = null;

    // The parent is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
