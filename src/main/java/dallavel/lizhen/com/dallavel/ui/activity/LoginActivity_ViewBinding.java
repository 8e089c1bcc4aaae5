/*
 * Looks up LoginActivity's login button and name and password fields by id under a root view and
 * assigns them to its fields, on top of the base activity's bindings; unbind clears them and then
 * the base ones.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class LoginActivity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given class, and
    // uses the quoted field name in that message.
    target.mBtSplashLogin = Utils.findRequiredViewAsType(source, R.id.bt_splash_login, "field 'mBtSplashLogin'", Button.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtSplashLogin = null;
    target.mEtName = null;
    target.mEtPwd = null;

    super.unbind();
  }
}
