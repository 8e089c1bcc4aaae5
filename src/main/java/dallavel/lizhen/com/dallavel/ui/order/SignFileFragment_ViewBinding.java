/*
 * Binds SignFileFragment's annotated fields to views in its layout. The constructor looks up the
 * signature pad, the three clickable views and the hint view by id. It routes clicks on the clear
 * button, the type view and the save button through debouncing listeners to onClickView. unbind
 * nulls those fields, removes the three listeners and may run only once, because a second call
 * throws.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * These hold the clickable views so that unbind can detach their listeners.
   */
  private View view2131296340;

  private View view2131298185;

  private View view2131296344;

  @UiThread
  public SignFileFragment_ViewBinding(final SignFileFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view is not a
    // SignaturePad.
    target.mSpSignPad = Utils.findRequiredViewAsType(source, R.id.sp_signature, "field 'mSpSignPad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.bt_clear_signature, "field 'mBtClear' and method 'onClickView'");
    target.mBtClear = Utils.castView(view, R.id.bt_clear_signature, "field 'mBtClear'", Button.class);
    view2131296340 = view;
    // Each of the three listeners forwards to onClickView, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.mTvTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_hint, "field 'mTvTypeHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFileFragment target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpSignPad = null;
    target.mBtClear = null;
    target.mTvSignType = null;
    target.mSaveSignature = null;
    target.mTvTypeHint = null;

    // Detaching the listeners stops the retained views from calling back into the fragment.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131298185.setOnClickListener(null);
    view2131298185 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
