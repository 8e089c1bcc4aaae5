/*
 * Binds the signature pad, the clear button, the sign-type label and the save button of a
 * SignFileFragment. The three clickable views all route to onClickView, which picks the action by
 * view id. The clicked views are also kept in fields of this class, so unbind can detach their
 * listeners after the fragment's fields are nulled.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;

import dallavel.lizhen.com.dallavel.R;

public class SignFileFragment_ViewBinding implements Unbinder {
  private SignFileFragment target;

  /**
   * Holds the clear button's view so that unbind can remove its listener without going through the
   * fragment.
   */
  private View view2131296340;

  private View view2131298185;

  private View view2131296344;

  public SignFileFragment_ViewBinding(final SignFileFragment target, View source) {
    this.target = target;

    View view;
    target.mSpSignPad = Utils.findRequiredViewAsType(source, R.id.sp_signature, "field 'mSpSignPad'", SignaturePad.class);
    // findRequiredView returns a plain View for the listener, and castView gives the field its
    // typed Button. The description names both the field and the method, so an error mentions
    // both.
    view = Utils.findRequiredView(source, R.id.bt_clear_signature, "field 'mBtClear' and method 'onClickView'");
    target.mBtClear = Utils.castView(view, R.id.bt_clear_signature, "field 'mBtClear'", Button.class);
    view2131296340 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one fast double tap
    // does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onClickView can switch on its id.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_type, "field 'mTvSignType' and method 'onClickView'");
    target.mTvSignType = Utils.castView(view, R.id.tv_sign_type, "field 'mTvSignType'", TextView.class);
    view2131298185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_signature, "field 'mSaveSignature' and method 'onClickView'");
    target.mSaveSignature = Utils.castView(view, R.id.bt_save_signature, "field 'mSaveSignature'", Button.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignFileFragment target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpSignPad = null;
    target.mBtClear = null;
    target.mTvSignType = null;
    target.mSaveSignature = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131298185.setOnClickListener(null);
    view2131298185 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
