/*
 * Looks up the toolbar and PDF view for PDFPreviewFragment on construction, and clears both on
 * unbind; a second unbind throws. mPdfview must be bound before the download completes, since
 * loadPdf uses it.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import dallavel.lizhen.com.dallavel.R;

public class PDFPreviewFragment_ViewBinding implements Unbinder {
  private PDFPreviewFragment target;

  public PDFPreviewFragment_ViewBinding(PDFPreviewFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'mPdfview'", PDFView.class);
  }

  @Override
  public void unbind() {
    PDFPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.mToolbar = null;
    target.mPdfview = null;
  }
}
