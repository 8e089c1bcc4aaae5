/*
 * Binds ConferenceRoomListActivity to its layout. The constructor finds the toolbar text,
 * calendar, recycler and calendar layout views under the source view and stores them in the
 * activity's fields. It also attaches a debouncing click listener to the history view that
 * forwards to the activity's onClick. unbind undoes all of this, and only once: a second call
 * finds target null and throws.
 */
package dallavel.lizhen.com.dallavel.ui.conference;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class ConferenceRoomListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. Setting it to null marks this binding as
   * already released.
   */
  private ConferenceRoomListActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View tvHistoryView;

  @UiThread
  public ConferenceRoomListActivity_ViewBinding(ConferenceRoomListActivity target) {
    // Searches from the window's decor view, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceRoomListActivity_ViewBinding(final ConferenceRoomListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    tvHistoryView = view;
    // DebouncingOnClickListener ignores clicks that arrive just after one it has already passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConferenceRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarText = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.mCalendarLayout = null;

    // Removing the listener means the view no longer holds a path back into the activity.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
