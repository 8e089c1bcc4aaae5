/*
 * Binds ComplaintFragment's view fields to the inflated layout and sends commit clicks to
 * onViewClicked, and unbind undoes both. The constructor looks up each id and fails with the
 * field's description when a view is missing or of the wrong type. The button is also kept in
 * view2131296355 so its listener can be removed later.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import dallavel.lizhen.com.dallavel.R;

public class ComplaintFragment_ViewBinding implements Unbinder {
  private ComplaintFragment target;

  private View view2131296355;

  @UiThread
  public ComplaintFragment_ViewBinding(final ComplaintFragment target, View source) {
    this.target = target;

    View view;
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_feed_msg, "field 'mEtMsg'", EditText.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_feed_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_feed_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131296355 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so rapid taps on
    // commit are held back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintFragment target = this.target;
    // Unbind may run once only: target is nulled first, so a second call fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotosSnpl = null;
    target.mIvBack = null;
    target.mToolbar = null;
    target.mEtMsg = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mBtnCommit = null;

    // Detaching the listener means the button no longer holds the fragment through the click
    // class.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
