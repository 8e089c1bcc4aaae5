/*
 * Fills H5Activity's title, progress bar and web view fields from the layout once the parent
 * binding has run, and clears them again on a single unbind.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

/**
 * Binds the title, the progress bar and the web view on top of the toolbar bound by the parent
 * binding.
 */
public class H5Activity_ViewBinding extends BaseHaveToolActivity_ViewBinding {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // Given only the activity, the views are searched for from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.progressBar = null;
    target.webView = null;

    // The parent then clears what it bound itself.
    super.unbind();
  }
}
