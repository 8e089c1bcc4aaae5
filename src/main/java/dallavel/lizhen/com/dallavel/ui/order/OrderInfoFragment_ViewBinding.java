/*
 * Binds OrderInfoFragment's eleven view fields by id and wires the four clickable rows: sale way,
 * offline pay, special apply and package sale. Each row's view is kept in a field and given a
 * debouncing listener that hands the clicked view to onViewClicked, whose switch on its id picks
 * the dialog. unbind nulls every field, detaches the four listeners and throws if called twice.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class OrderInfoFragment_ViewBinding implements Unbinder {
  private OrderInfoFragment target;

  /**
   * The four row views are kept only so unbind can detach their listeners.
   */
  private View saleWayView;

  private View offlinePayView;

  private View specialApplyView;

  private View packageSaleView;

  public OrderInfoFragment_ViewBinding(final OrderInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable row in turn before its reference is stored.
    View view;
    target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.order_info_create_date, "field 'mCreateDate'", TextView.class);
    target.mSaleName = Utils.findRequiredViewAsType(source, R.id.order_info_sale_name, "field 'mSaleName'", TextView.class);
    target.mSaleNumber = Utils.findRequiredViewAsType(source, R.id.order_info_sale_num, "field 'mSaleNumber'", TextView.class);
    target.mBelongCer = Utils.findRequiredViewAsType(source, R.id.order_info_belong_cer, "field 'mBelongCer'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that message.
    view = Utils.findRequiredView(source, R.id.order_info_sale_way, "field 'mSaleWay' and method 'onViewClicked'");
    target.mSaleWay = Utils.castView(view, R.id.order_info_sale_way, "field 'mSaleWay'", TextView.class);
    saleWayView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap opens at most one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row; its id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.order_info_remark, "field 'mRemark'", EditText.class);
    target.mLlNumContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_info_num_container, "field 'mLlNumContainer'", LinearLayout.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_info_order_num, "field 'mTvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_offline_pay, "field 'mTvOffline' and method 'onViewClicked'");
    target.mTvOffline = Utils.castView(view, R.id.tv_offline_pay, "field 'mTvOffline'", TextView.class);
    offlinePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_apply, "field 'mTvSpecial' and method 'onViewClicked'");
    target.mTvSpecial = Utils.castView(view, R.id.tv_special_apply, "field 'mTvSpecial'", TextView.class);
    specialApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_sale, "field 'mTvPackage' and method 'onViewClicked'");
    target.mTvPackage = Utils.castView(view, R.id.tv_package_sale, "field 'mTvPackage'", TextView.class);
    packageSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateDate = null;
    target.mSaleName = null;
    target.mSaleNumber = null;
    target.mBelongCer = null;
    target.mSaleWay = null;
    target.mRemark = null;
    target.mLlNumContainer = null;
    target.mTvOrderNum = null;
    target.mTvOffline = null;
    target.mTvSpecial = null;
    target.mTvPackage = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // fragment.
    saleWayView.setOnClickListener(null);
    saleWayView = null;
    offlinePayView.setOnClickListener(null);
    offlinePayView = null;
    specialApplyView.setOnClickListener(null);
    specialApplyView = null;
    packageSaleView.setOnClickListener(null);
    packageSaleView = null;
  }
}
