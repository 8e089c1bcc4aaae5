/*
 * Connects InputInvoiceFragment to its layout. The constructor looks up each view by id and stores
 * it in the fragment's fields. It gives the type, status and voice views debounced click listeners
 * that all call onViewClicked. unbind later nulls those fields and detaches the three listeners,
 * and it may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.MyInputView;

public class InputInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private InputInvoiceFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment
   * fields are nulled.
   */
  private View tvStatusView;

  private View tvTypeView;

  private View tvVoiceView;

  @UiThread
  public InputInvoiceFragment_ViewBinding(final InputInvoiceFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type, so the layout must contain every bound id.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // The same view fills the tvType field and receives the click listener; the description string
    // names both so a lookup failure reports each use.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.civAmount = Utils.findRequiredViewAsType(source, R.id.civ_amount, "field 'civAmount'", MyInputView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", MyInputView.class);
    target.civPayerId = Utils.findRequiredViewAsType(source, R.id.civ_payer_id, "field 'civPayerId'", MyInputView.class);
    target.civPayerPhone = Utils.findRequiredViewAsType(source, R.id.civ_payer_phone, "field 'civPayerPhone'", MyInputView.class);
    target.civPayerAddress = Utils.findRequiredViewAsType(source, R.id.civ_payer_address, "field 'civPayerAddress'", MyInputView.class);
    target.civBankName = Utils.findRequiredViewAsType(source, R.id.civ_bank_name, "field 'civBankName'", MyInputView.class);
    target.civBankAccount = Utils.findRequiredViewAsType(source, R.id.civ_bank_account, "field 'civBankAccount'", MyInputView.class);
    target.llTaxpayer = Utils.findRequiredViewAsType(source, R.id.ll_taxpayer, "field 'llTaxpayer'", LinearLayout.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", MyInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", MyInputView.class);
    target.civAddress = Utils.findRequiredViewAsType(source, R.id.civ_address, "field 'civAddress'", MyInputView.class);
    target.civEmail = Utils.findRequiredViewAsType(source, R.id.civ_email, "field 'civEmail'", MyInputView.class);
    target.civNumber = Utils.findRequiredViewAsType(source, R.id.civ_number, "field 'civNumber'", MyInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPic1 = Utils.findRequiredViewAsType(source, R.id.tv_pic1, "field 'tvPic1'", TextView.class);
    target.tvPic2 = Utils.findRequiredViewAsType(source, R.id.tv_pic2, "field 'tvPic2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInvoiceFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binder as used even if a later step
    // fails.
    this.target = null;

    target.mPhotosSnpl = null;
    target.tvType = null;
    target.civAmount = null;
    target.civHeader = null;
    target.civPayerId = null;
    target.civPayerPhone = null;
    target.civPayerAddress = null;
    target.civBankName = null;
    target.civBankAccount = null;
    target.llTaxpayer = null;
    target.civName = null;
    target.civPhone = null;
    target.civAddress = null;
    target.civEmail = null;
    target.civNumber = null;
    target.tvStatus = null;
    target.llImage = null;
    target.etRemark = null;
    target.tvVoice = null;
    target.tvPic1 = null;
    target.tvPic2 = null;

    // The listeners hold the fragment through target, so detaching them lets the fragment be
    // released while the views live on.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
  }
}
