/*
 * Connects MyCopyActivity to its layout. The constructor finds the title and the content
 * container, stores them in the activity's fields and puts a click listener on tv_choose; unbind
 * undoes all of it. Construction must come first, and unbind may run only once.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the title and the list container, and sends clicks on tv_choose to onViewClicked with no
 * arguments.
 */
public class MyCopyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCopyActivity target;

  private View tvChooseView;

  @UiThread
  public MyCopyActivity_ViewBinding(MyCopyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCopyActivity_ViewBinding(final MyCopyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    View view;
    // Only the listener needs this view, so it is kept in tvChooseView rather than in the
    // activity, which lets unbind detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCopyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flContent = null;

    tvChooseView.setOnClickListener(null);
    tvChooseView = null;

    super.unbind();
  }
}
