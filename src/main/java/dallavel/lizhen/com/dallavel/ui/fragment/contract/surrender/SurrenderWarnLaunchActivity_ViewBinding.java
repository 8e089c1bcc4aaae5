/*
 * Wires the launch activity's view fields and its click handling to a view tree using ButterKnife
 * helpers. The one-argument constructor uses the window's decor view as that tree. Each required
 * lookup fails at bind time if the id is missing or the view has the wrong class. The type view,
 * the reason view and the commit button get click listeners that forward to onViewClicked, and
 * their views are kept so unbind can detach them. unbind nulls every field, removes those
 * listeners, then unbinds the base class; a second call throws.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract.surrender;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SurrenderWarnLaunchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which then serves as the guard against unbinding twice.
   */
  private SurrenderWarnLaunchActivity target;

  /**
   * Holds the type view so unbind can remove its click listener; the two fields below do the same
   * for the reason view and the commit button.
   */
  private View view2131298261;

  private View view2131298138;

  private View view2131296355;

  public SurrenderWarnLaunchActivity_ViewBinding(SurrenderWarnLaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurrenderWarnLaunchActivity_ViewBinding(final SurrenderWarnLaunchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the view is missing or of another
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // For views that also need a click listener, the lookup and the cast are split so the plain
    // View can be stored and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131298261 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view2131298138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The commit button is bound like the type and reason views, so its clicks also pass through
    // onViewClicked, which calls commit.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgCalm = Utils.findRequiredViewAsType(source, R.id.rg_calm, "field 'rgCalm'", RadioGroup.class);
    target.rgUrgent = Utils.findRequiredViewAsType(source, R.id.rg_urgent, "field 'rgUrgent'", RadioGroup.class);
    target.rgNeed = Utils.findRequiredViewAsType(source, R.id.rg_need, "field 'rgNeed'", RadioGroup.class);
    target.rgComplaint = Utils.findRequiredViewAsType(source, R.id.rg_complaint, "field 'rgComplaint'", RadioGroup.class);
    target.rgHesitate = Utils.findRequiredViewAsType(source, R.id.rg_hesitate, "field 'rgHesitate'", RadioGroup.class);
    target.rgOrgan = Utils.findRequiredViewAsType(source, R.id.rg_organ, "field 'rgOrgan'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SurrenderWarnLaunchActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNumber = null;
    target.tvCustomerName = null;
    target.tvPhoneNumber = null;
    target.tvProductName = null;
    target.tvType = null;
    target.tvReason = null;
    target.tvFlag = null;
    target.etReason = null;
    target.etRemark = null;
    target.btnCommit = null;
    target.rgCalm = null;
    target.rgUrgent = null;
    target.rgNeed = null;
    target.rgComplaint = null;
    target.rgHesitate = null;
    target.rgOrgan = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view2131298261.setOnClickListener(null);
    view2131298261 = null;
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
