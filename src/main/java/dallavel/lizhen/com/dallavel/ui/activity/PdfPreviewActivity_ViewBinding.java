/*
 * Binds PdfPreviewActivity's fragment container after the parent binding has run, and clears the
 * field on a single unbind.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the container that holds the PDF fragment.
 */
public class PdfPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PdfPreviewActivity target;

  @UiThread
  public PdfPreviewActivity_ViewBinding(PdfPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfPreviewActivity_ViewBinding(PdfPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // A layout without fl_content fails here with an exception naming mFlContent.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PdfPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;

    // The parent clears its own bindings after this field.
    super.unbind();
  }
}
