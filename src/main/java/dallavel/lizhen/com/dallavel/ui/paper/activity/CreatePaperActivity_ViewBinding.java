/*
 * Connects CreatePaperActivity's view fields and click handling to its layout, and disconnects
 * them again. The constructor looks up each required view by id, casts it, and stores it in the
 * activity's package-visible fields. The date, dealer, save and commit views get debouncing click
 * listeners that all forward to onViewClicked(). Those four views are kept here so that unbind()
 * can detach their listeners after it clears the activity's fields.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Extends the base binding so the base class's own bindings are made first and released last.
 */
public class CreatePaperActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private CreatePaperActivity target;

  /**
   * Kept only so unbind() can remove the listener, because tvDate is nulled on the activity first.
   */
  private View viewTvDate;
  private View viewTvDealer;
  /**
   * The save and commit views have no matching activity field, so these are the only references to
   * them.
   */
  private View viewTvSave;
  private View viewBtnCommit;

  @UiThread
  public CreatePaperActivity_ViewBinding(CreatePaperActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePaperActivity_ViewBinding(final CreatePaperActivity target, View source) {
    // Called first so the base class finishes its binding before the subclass fields are filled.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no tv_date; the text names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // The debouncing listener drops a click that comes too quickly after another, which guards
    // save and commit against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and checks its type in one step; fields that take no clicks need no kept
    // view reference.
    target.etPreSaleCarNum = Utils.findRequiredViewAsType(source, R.id.et_pre_sale_car_num, "field 'etPreSaleCarNum'", EditText.class);
    target.etAfterSaleIncomeNum = Utils.findRequiredViewAsType(source, R.id.et_after_sale_income_num, "field 'etAfterSaleIncomeNum'", EditText.class);
    target.etPreSaleCustNum = Utils.findRequiredViewAsType(source, R.id.et_pre_sale_cust_num, "field 'etPreSaleCustNum'", EditText.class);
    target.etAfterSaleCustNum = Utils.findRequiredViewAsType(source, R.id.et_after_sale_cust_num, "field 'etAfterSaleCustNum'", EditText.class);
    target.etPreSaleAgreeNum = Utils.findRequiredViewAsType(source, R.id.et_pre_sale_agree_num, "field 'etPreSaleAgreeNum'", EditText.class);
    target.etAfterSaleAgreeNum = Utils.findRequiredViewAsType(source, R.id.et_after_sale_agree_num, "field 'etAfterSaleAgreeNum'", EditText.class);
    target.etDepositCustNum = Utils.findRequiredViewAsType(source, R.id.et_deposit_cust_num, "field 'etDepositCustNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tvDealer' and method 'onViewClicked'");
    target.tvDealer = Utils.castView(view, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    viewTvDealer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPreIntroduceNum = Utils.findRequiredViewAsType(source, R.id.et_pre_introduce_num, "field 'etPreIntroduceNum'", EditText.class);
    target.etAfterIntroduceNum = Utils.findRequiredViewAsType(source, R.id.et_after_introduce_num, "field 'etAfterIntroduceNum'", EditText.class);
    target.etPreIntroduceAgreeNum = Utils.findRequiredViewAsType(source, R.id.et_pre_introduce_agree_num, "field 'etPreIntroduceAgreeNum'", EditText.class);
    target.etAfterIntroduceAgreeNum = Utils.findRequiredViewAsType(source, R.id.et_after_introduce_agree_num, "field 'etAfterIntroduceAgreeNum'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Bound only for its click; the activity has no field for the save view.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePaperActivity target = this.target;
    // A second unbind fails here rather than working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the views after unbinding.
    target.tvDate = null;
    target.etPreSaleCarNum = null;
    target.etAfterSaleIncomeNum = null;
    target.etPreSaleCustNum = null;
    target.etAfterSaleCustNum = null;
    target.etPreSaleAgreeNum = null;
    target.etAfterSaleAgreeNum = null;
    target.etDepositCustNum = null;
    target.tvDealer = null;
    target.etPreIntroduceNum = null;
    target.etAfterIntroduceNum = null;
    target.etPreIntroduceAgreeNum = null;
    target.etAfterIntroduceAgreeNum = null;
    target.etRemark = null;

    // Listeners are removed through the kept references, since the activity's fields are already
    // null at this point.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvDealer.setOnClickListener(null);
    viewTvDealer = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    // Runs last so the base class is unbound after this subclass, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
