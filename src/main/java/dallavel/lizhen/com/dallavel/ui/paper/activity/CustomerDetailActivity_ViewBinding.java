/*
 * Fills CustomerDetailActivity's tab layout and view pager from its layout, and loads its
 * tab-title array from resources. unbind() clears the two view fields and fails if it is called a
 * second time.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class CustomerDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // Looks up the ids inside the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabPaper = Utils.findRequiredViewAsType(source, R.id.tab_paper, "field 'tabPaper'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    Context context = source.getContext();
    // The title array is read through the source view's context. unbind() leaves it in place,
    // since it holds strings and not views.
    target.title = context.getResources().getStringArray(R.array.customer_title_arr);
  }

  @Override
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabPaper = null;
    target.vpPaper = null;

    super.unbind();
  }
}
