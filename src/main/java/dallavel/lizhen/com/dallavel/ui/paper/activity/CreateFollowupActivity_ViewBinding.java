/*
 * Binds the follow-up activity's fields to views found under a source view and routes clicks from
 * nine views to its onViewClicked handler. The constructor looks up each view by id, assigns the
 * activity's fields and keeps each clickable view in a field of its own. unbind later uses those
 * fields to remove the click listeners and nulls everything, so it can run only once after
 * construction.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class CreateFollowupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private CreateFollowupActivity target;

  /**
   * This and the following View fields each hold one view that received a click listener, kept
   * only so unbind can detach that listener later.
   */
  private View view2131298279;

  private View view2131297510;

  private View view2131296355;

  private View view2131297522;

  private View view2131297512;

  private View view2131297518;

  private View view2131297505;

  private View view2131297499;

  private View view2131297498;

  @UiThread
  public CreateFollowupActivity_ViewBinding(CreateFollowupActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFollowupActivity_ViewBinding(final CreateFollowupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw when the id is not under source and put the quoted
    // description in the message, so a layout lacking any of these ids fails here rather than
    // later.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etContent'", EditText.class);
    // tv_voice is both stored in a field and given a click handler, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    view2131298279 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgTalk = Utils.findRequiredViewAsType(source, R.id.rg_talk, "field 'rgTalk'", RadioGroup.class);
    target.tvTalkTime = Utils.findRequiredViewAsType(source, R.id.tv_talk_time, "field 'tvTalkTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvDecision = Utils.findRequiredViewAsType(source, R.id.tv_decision, "field 'tvDecision'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fail_reason, "field 'rlFailReason' and method 'onViewClicked'");
    target.rlFailReason = Utils.castView(view, R.id.rl_fail_reason, "field 'rlFailReason'", RelativeLayout.class);
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyReason = Utils.findRequiredViewAsType(source, R.id.tv_buy_reason, "field 'tvBuyReason'", TextView.class);
    target.tvBuyIntent = Utils.findRequiredViewAsType(source, R.id.tv_buy_intent, "field 'tvBuyIntent'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    // btn_commit and the remaining rows are bound for clicks only; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_talk_time, "method 'onViewClicked'");
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'onViewClicked'");
    view2131297512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plan, "method 'onViewClicked'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_decision, "method 'onViewClicked'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_reason, "method 'onViewClicked'");
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_intent, "method 'onViewClicked'");
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateFollowupActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views.
    target.etContent = null;
    target.tvVoice = null;
    target.rgTalk = null;
    target.tvTalkTime = null;
    target.tvLevel = null;
    target.tvPlan = null;
    target.tvDecision = null;
    target.tvFailReason = null;
    target.rlFailReason = null;
    target.tvBuyReason = null;
    target.tvBuyIntent = null;
    target.iv2 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131298279.setOnClickListener(null);
    view2131298279 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;

    // Parent bindings are released last, after this class's own.
    super.unbind();
  }
}
