/*
 * Binds PhotoPreviewActivity's title and picture, and turns taps on the picture into calls to its
 * no-argument onViewClicked. unbind clears both fields and the listener once, then hands on to the
 * parent.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the title and the picture, and sends clicks on the picture to onViewClicked with no
 * arguments.
 */
public class PhotoPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoPreviewActivity target;

  /**
   * Kept beside ivPhoto so that the listener can still be detached after the activity's field has
   * been cleared.
   */
  private View ivPhotoView;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The one lookup feeds both the field and the listener; a missing iv_photo fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked takes no arguments; the
        // debouncing still drops a double tap.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPhoto = null;

    // Removing the listener releases the image view's hold on the activity.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;

    super.unbind();
  }
}
