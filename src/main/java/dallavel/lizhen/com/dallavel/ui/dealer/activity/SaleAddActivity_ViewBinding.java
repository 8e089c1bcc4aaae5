/*
 * Binds SaleAddActivity's views from a root view and sends clicks to its onViewClicked. The
 * constructor looks up each required view by id and stores it on the activity's fields. For the
 * four clickable views it also keeps its own reference, so unbind can detach their listeners
 * later. unbind must run only once after binding: it nulls the activity fields, clears the
 * listeners, then lets BaseActivity_ViewBinding release its part.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class SaleAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and a null here marks the binding as already released.
   */
  private SaleAddActivity target;

  private View view2131298065;

  private View view2131298072;

  private View view2131297924;

  private View view2131296368;

  public SaleAddActivity_ViewBinding(SaleAddActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SaleAddActivity_ViewBinding(final SaleAddActivity target, View source) {
    // The base binding handles the views BaseActivity owns before this class fills the
    // SaleAddActivity fields.
    super(target, source);

    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // findRequiredView throws if the id is missing, naming the quoted field and method, so a
    // layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onViewClicked'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    view2131298065 = view;
    // All four clickable views share one handler, so onViewClicked has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onViewClicked'");
    target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
    view2131298072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onViewClicked'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_query has no field on the activity, so this kept reference is the only handle unbind has
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleAddActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rv = null;
    target.etInput = null;
    target.tvOrganization = null;
    target.tvPart = null;
    target.tvEnsure = null;

    view2131298065.setOnClickListener(null);
    view2131298065 = null;
    view2131298072.setOnClickListener(null);
    view2131298072 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;

    // Runs last, so the base fields are released after this subclass's.
    super.unbind();
  }
}
