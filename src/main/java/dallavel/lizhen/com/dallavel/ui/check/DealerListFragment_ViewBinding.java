/*
 * Finds eight views of the dealer list layout, namely the toolbar, back icon, two radio tabs,
 * their radio group, the pager, the type chooser and the search box, and assigns them to the
 * fragment's fields; unbind nulls them. Popup rows and the page fragments are not bound here, as
 * the fragment creates them itself.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class DealerListFragment_ViewBinding implements Unbinder {
  private DealerListFragment target;

  public DealerListFragment_ViewBinding(DealerListFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    // The ids check_wait and checked must be the same ids the fragment's tab listener switches on,
    // or tab taps will not move the pager.
    target.mRbCheckWait = Utils.findRequiredViewAsType(source, R.id.check_wait, "field 'mRbCheckWait'", RadioButton.class);
    target.mRbChecked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'mRbChecked'", RadioButton.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.dealer_list_choose, "field 'mTvChoose'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.dealer_list_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DealerListFragment target = this.target;
    // Fails on a second call because the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBack = null;
    target.mRbCheckWait = null;
    target.mRbChecked = null;
    target.mVpContainer = null;
    target.mRgGroup = null;
    target.mTvChoose = null;
    target.mEtSearch = null;
  }
}
