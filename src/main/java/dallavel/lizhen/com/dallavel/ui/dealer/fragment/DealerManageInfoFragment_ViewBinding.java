/*
 * Connects DealerManageInfoFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and gives eleven of them a debouncing
 * click listener. Every listener forwards to the single target.onViewClicked, which must tell the
 * views apart by id. Each clickable view is also kept in a private field here so that unbind can
 * later remove its listener. unbind clears the fragment's fields and those listeners. It may run
 * only once per binding.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;

public class DealerManageInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private DealerManageInfoFragment target;

  /**
   * Clickable views are held here only so unbind can detach their listeners. Each field pairs with
   * exactly one of the ids looked up in the constructor.
   */
  private View view2131298065;

  private View view2131298057;

  private View view2131297875;

  private View view2131297876;

  private View view2131297997;

  private View view2131297998;

  private View view2131297887;

  private View view2131297826;

  private View view2131297827;

  private View view2131297740;

  private View view2131297749;

  /**
   * source must be the inflated fragment view. Utils.findRequiredView and castView throw if an id
   * is absent or has the wrong type, using the quoted description in the message. Each clickable
   * view is handled in the same order: find it, cast it into the fragment field, keep it in its
   * view field, then attach the listener.
   */
  public DealerManageInfoFragment_ViewBinding(final DealerManageInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onViewClicked'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    view2131298065 = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives while an earlier
    // one is still being handled. This stops a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_person, "field 'tvOpenPerson' and method 'onViewClicked'");
    target.tvOpenPerson = Utils.castView(view, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
    view2131298057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_begin, "field 'tvDateBegin' and method 'onViewClicked'");
    target.tvDateBegin = Utils.castView(view, R.id.tv_date_begin, "field 'tvDateBegin'", TextView.class);
    view2131297875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onViewClicked'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintain_person, "field 'tvMaintainPerson' and method 'onViewClicked'");
    target.tvMaintainPerson = Utils.castView(view, R.id.tv_maintain_person, "field 'tvMaintainPerson'", TextView.class);
    view2131297997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintain_type, "field 'tvMaintainType' and method 'onViewClicked'");
    target.tvMaintainType = Utils.castView(view, R.id.tv_maintain_type, "field 'tvMaintainType'", TextView.class);
    view2131297998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dealer_status, "field 'tvDealerStatus' and method 'onViewClicked'");
    target.tvDealerStatus = Utils.castView(view, R.id.tv_dealer_status, "field 'tvDealerStatus'", TextView.class);
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv, llManage and llMaintain are bound as plain fields without a click listener, so no view
    // field is kept for them and unbind only nulls the fragment fields.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'llManage'", ChildClickableLinearLayout.class);
    target.llMaintain = Utils.findRequiredViewAsType(source, R.id.ll_maintain, "field 'llMaintain'", ChildClickableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cont_begin_date, "field 'tvContDateBegin' and method 'onViewClicked'");
    target.tvContDateBegin = Utils.castView(view, R.id.tv_cont_begin_date, "field 'tvContDateBegin'", TextView.class);
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cont_end_date, "field 'tvContDateEnd' and method 'onViewClicked'");
    target.tvContDateEnd = Utils.castView(view, R.id.tv_cont_end_date, "field 'tvContDateEnd'", TextView.class);
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activate, "field 'tvActivate' and method 'onViewClicked'");
    target.tvActivate = Utils.castView(view, R.id.tv_activate, "field 'tvActivate'", TextView.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnAutoSign is bound only as a field. Any toggle handling is left to the fragment itself.
    target.btnAutoSign = Utils.findRequiredViewAsType(source, R.id.btn_auto_sign, "field 'btnAutoSign'", SwitchButton.class);
    // tv_add_sale has no fragment field, only the click handler. view2131297749 is therefore the
    // sole reference to it and is needed to detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_add_sale, "method 'onViewClicked'");
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DealerManageInfoFragment target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures the binding cannot be reused even if a later line throws.
    this.target = null;

    target.tvOrganization = null;
    target.tvOpenPerson = null;
    target.tvDateBegin = null;
    target.tvDateEnd = null;
    target.tvMaintainPerson = null;
    target.tvMaintainType = null;
    target.tvDealerStatus = null;
    target.rv = null;
    target.llManage = null;
    target.llMaintain = null;
    target.tvContDateBegin = null;
    target.tvContDateEnd = null;
    target.tvActivate = null;
    target.btnAutoSign = null;

    // Removing the listeners releases the anonymous listeners. Each one captures the fragment, so
    // this keeps the views from holding the fragment after unbind.
    view2131298065.setOnClickListener(null);
    view2131298065 = null;
    view2131298057.setOnClickListener(null);
    view2131298057 = null;
    view2131297875.setOnClickListener(null);
    view2131297875 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
    view2131297997.setOnClickListener(null);
    view2131297997 = null;
    view2131297998.setOnClickListener(null);
    view2131297998 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
  }
}
