/*
 * Binds the commit button of CreateInvoiceActivity and sends its clicks to the no-argument
 * onViewClicked, which chooses between the next step and submit. unbind nulls the field, detaches
 * the listener, and throws if called twice.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class CreateInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateInvoiceActivity target;

  private View viewBtnCommit;

  public CreateInvoiceActivity_ViewBinding(CreateInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateInvoiceActivity_ViewBinding(final CreateInvoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    // Debounced so a quick double tap does not move to the input step and submit in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.btnCommit = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    super.unbind();
  }
}
