/*
 * Connects HintSuccessActivity's four text views and its button to the layout, and routes the
 * button's clicks to onViewClicked. unbind reverses this once, clearing the fields and detaching
 * the listener before the parent releases its part.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the title, the three hint texts and the button, whose clicks go to onViewClicked.
 */
public class HintSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HintSuccessActivity target;

  /**
   * The button is also kept here so that unbind can still detach its listener after it has set
   * mBtEnsure to null.
   */
  private View viewEnsure;

  @UiThread
  public HintSuccessActivity_ViewBinding(HintSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HintSuccessActivity_ViewBinding(final HintSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'mTvHintTitle'", TextView.class);
    target.mTvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'mTvHintContent'", TextView.class);
    target.mTvHintTime = Utils.findRequiredViewAsType(source, R.id.tv_hint_time, "field 'mTvHintTime'", TextView.class);
    // One lookup serves both the field and the listener; the description names both uses, so the
    // error for a missing bt_ensure points at each.
    view = Utils.findRequiredView(source, R.id.bt_ensure, "field 'mBtEnsure' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws with the field's name if it is
    // not.
    target.mBtEnsure = Utils.castView(view, R.id.bt_ensure, "field 'mBtEnsure'", Button.class);
    viewEnsure = view;
    // Debounced: a second tap before the re-enable post runs is dropped, so one double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HintSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvHintTitle = null;
    target.mTvHintContent = null;
    target.mTvHintTime = null;
    target.mBtEnsure = null;

    // Detaching the listener drops the button's hold on the activity through the anonymous class.
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;

    super.unbind();
  }
}
