/*
 * Connects a customer-entry screen's layout to its activity using ButterKnife's runtime helpers.
 * The constructor looks up every required view by id, casts it, and stores it in a field of the
 * target activity. For clickable views it keeps its own reference and installs a debounced click
 * listener that forwards to the activity's single onViewClicked handler. It then reads ten string
 * arrays from resources into the activity. unbind is meant to run once after construction: it
 * clears the activity's view fields, detaches every listener this class set, and finally lets the
 * base binding clean up its own part.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;
import dallavel.lizhen.com.dallavel.ui.views.MyInputView;

/**
 * Adds this screen's bindings on top of those done by BaseActivity_ViewBinding. Construction binds
 * and unbind releases, so each instance covers a single bind and release cycle.
 */
public class CreateCustomerActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Non-null from construction until unbind. unbind uses it as the flag that detects a second
	 * call, so nothing else should clear it.
	 */
	private dallavel.lizhen.com.dallavel.ui.paper.activity.CreateCustomerActivity target;

	/**
	 * Each clickable view is held here as well as, in most cases, in a field of the activity.
	 * unbind can then remove listeners without relying on the activity's fields. For tv_save,
	 * btn_commit and the rl_* rows from tv_save onward, these fields are the only references,
	 * because those views have no activity field.
	 */
	private View tvBrandView;
	private View tvDealerView;
	private View tvProductView;
	private View tvDateBeginView;
	private View tvVoiceView;
	private View rlFailReasonView;
	private View rlBuyReasonView;
	private View tvQueryView;
	private View rlAgeView;
	private View rlPriceView;
	private View tvSaveView;
	private View btnCommitView;
	private View rlTalkTimeView;
	private View rlLevelView;
	private View rlPlanView;
	private View rlDecisionView;
	private View rlBuyIntentView;
	private View rlCarCountView;
	private View rlDriveAgeView;
	private View rlCarUseView;
	private View rlBaseView;
	private View rlEvaluationView;
	private View rlCarView;
	private View rlCarOtherView;
	private View rlOtherView;

	/**
	 * Convenience form that searches the whole window, starting from the decor view. The
	 * activity's layout must already be set when this runs, or the first required lookup fails.
	 */
	public CreateCustomerActivity_ViewBinding(dallavel.lizhen.com.dallavel.ui.paper.activity.CreateCustomerActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * The target is final because the anonymous listeners below capture it. Each listener
	 * therefore keeps the activity reachable until unbind detaches it.
	 */
	public CreateCustomerActivity_ViewBinding(final dallavel.lizhen.com.dallavel.ui.paper.activity.CreateCustomerActivity target, View source) {
		// Runs first so the base class fields are bound before this screen's fields, the reverse
		// of the order used in unbind.
		super(target, source);

		this.target = target;

		// Scratch variable reused for every view that needs both a field and a listener, or only a
		// listener.
		View view;
		// Throws IllegalStateException if the id is absent or the view is not an EditText. The
		// quoted description names the field in that error message.
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		// Done in two steps, find then cast, because the same view object is also kept in
		// tvBrandView and given a listener. The description names both the field and the method so
		// either kind of failure is reported clearly.
		view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
		target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
		tvBrandView = view;
		// Every DebouncingOnClickListener instance shares ButterKnife's debounce gate. A click on
		// one bound view can therefore cause a click on another bound view in the same instant to
		// be ignored.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All clickable views forward to this one method. The activity must tell them
				// apart by v.getId(), so adding a clickable id here requires a matching branch
				// there.
				target.onViewClicked(v);
			}
		});
		target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tvDealer' and method 'onViewClicked'");
		target.tvDealer = Utils.castView(view, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
		tvDealerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The layout element must be a MyInputView or a subclass of it, otherwise the cast check
		// throws while binding.
		target.ciAddress = Utils.findRequiredViewAsType(source, R.id.ci_address, "field 'ciAddress'", MyInputView.class);
		target.etCarAge = Utils.findRequiredViewAsType(source, R.id.et_car_age, "field 'etCarAge'", EditText.class);
		target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onViewClicked'");
		target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
		tvProductView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etDisplacement = Utils.findRequiredViewAsType(source, R.id.et_displacement, "field 'etDisplacement'", EditText.class);
		// The VIN and engine number inputs use the same custom input view type as the address
		// field.
		target.ciVinNumber = Utils.findRequiredViewAsType(source, R.id.ci_vin_number, "field 'ciVinNumber'", MyInputView.class);
		target.ciEngineNumber = Utils.findRequiredViewAsType(source, R.id.ci_engine_number, "field 'ciEngineNumber'", MyInputView.class);
		view = Utils.findRequiredView(source, R.id.tv_date_begin, "field 'tvDateBegin' and method 'onViewClicked'");
		target.tvDateBegin = Utils.castView(view, R.id.tv_date_begin, "field 'tvDateBegin'", TextView.class);
		tvDateBeginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etRecommender = Utils.findRequiredViewAsType(source, R.id.et_recommender, "field 'etRecommender'", EditText.class);
		target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
		target.etPayment = Utils.findRequiredViewAsType(source, R.id.et_payment, "field 'etPayment'", EditText.class);
		target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
		// Has the same find, cast, store and listen sequence as tvBrand. Any change to one
		// clickable binding should be made consistently across all of them.
		view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
		target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
		tvVoiceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The following radio buttons and groups are bound as plain fields with no listeners.
		// Reading which option is checked is left to the activity.
		target.rbSalePre = Utils.findRequiredViewAsType(source, R.id.rb_sale_pre, "field 'rbSalePre'", RadioButton.class);
		target.rbSaleAfter = Utils.findRequiredViewAsType(source, R.id.rb_sale_after, "field 'rbSaleAfter'", RadioButton.class);
		target.rgCustomer = Utils.findRequiredViewAsType(source, R.id.rg_customer, "field 'rgCustomer'", RadioGroup.class);
		target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
		target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
		target.rgClaimant = Utils.findRequiredViewAsType(source, R.id.rg_claimant, "field 'rgClaimant'", RadioGroup.class);
		target.rgTalk = Utils.findRequiredViewAsType(source, R.id.rg_talk, "field 'rgTalk'", RadioGroup.class);
		target.rbFirst = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'rbFirst'", RadioButton.class);
		target.rbSecond = Utils.findRequiredViewAsType(source, R.id.rb_second, "field 'rbSecond'", RadioButton.class);
		target.tvTalkTime = Utils.findRequiredViewAsType(source, R.id.tv_talk_time, "field 'tvTalkTime'", TextView.class);
		target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
		target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
		target.tvDecision = Utils.findRequiredViewAsType(source, R.id.tv_decision, "field 'tvDecision'", TextView.class);
		target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
		// The row container itself is clickable, while its text child tvFailReason was bound just
		// above as a plain field. A tap anywhere on the row reaches onViewClicked with the
		// rl_fail_reason id, not the text view's id.
		view = Utils.findRequiredView(source, R.id.rl_fail_reason, "field 'rlFailReason' and method 'onViewClicked'");
		target.rlFailReason = Utils.castView(view, R.id.rl_fail_reason, "field 'rlFailReason'", RelativeLayout.class);
		rlFailReasonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_buy_reason, "field 'rlBuyReason' and method 'onViewClicked'");
		target.rlBuyReason = Utils.castView(view, R.id.rl_buy_reason, "field 'rlBuyReason'", RelativeLayout.class);
		rlBuyReasonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvBuyReason = Utils.findRequiredViewAsType(source, R.id.tv_buy_reason, "field 'tvBuyReason'", TextView.class);
		target.tvBuyIntent = Utils.findRequiredViewAsType(source, R.id.tv_buy_intent, "field 'tvBuyIntent'", TextView.class);
		// The query text view is both a field and a click source.
		view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
		target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
		tvQueryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The age and price rows follow the same pattern: the row handles clicks, while tvAge and
		// tvPrice, bound further down, are separate fields.
		view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
		target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
		rlAgeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
		target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
		rlPriceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
		target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
		target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
		target.rgContact = Utils.findRequiredViewAsType(source, R.id.rg_contact, "field 'rgContact'", RadioGroup.class);
		target.rbSuccess = Utils.findRequiredViewAsType(source, R.id.rb_success, "field 'rbSuccess'", RadioButton.class);
		target.rbFail = Utils.findRequiredViewAsType(source, R.id.rb_fail, "field 'rbFail'", RadioButton.class);
		target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		// A second yes/no pair, with distinct ids rb_yes1 and rb_no1, so the two groups do not
		// share buttons.
		target.rgTrim = Utils.findRequiredViewAsType(source, R.id.rg_trim, "field 'rgTrim'", RadioGroup.class);
		target.rbYes1 = Utils.findRequiredViewAsType(source, R.id.rb_yes1, "field 'rbYes1'", RadioButton.class);
		target.rbNo1 = Utils.findRequiredViewAsType(source, R.id.rb_no1, "field 'rbNo1'", RadioButton.class);
		target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
		target.tvDriveAge = Utils.findRequiredViewAsType(source, R.id.tv_drive_age, "field 'tvDriveAge'", TextView.class);
		target.tvCarUse = Utils.findRequiredViewAsType(source, R.id.tv_car_use, "field 'tvCarUse'", TextView.class);
		// These five LinearLayouts are bound as fields only. The rl_base through rl_other rows
		// bound near the end are separate views that receive the clicks.
		target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayout.class);
		target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
		target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
		target.llCarOther = Utils.findRequiredViewAsType(source, R.id.ll_car_other, "field 'llCarOther'", LinearLayout.class);
		target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
		// Five ImageView fields bound by id, with no listeners.
		target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
		target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
		target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
		target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
		target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
		// Bound for its click only. The description mentions just the method, and tvSaveView is
		// the sole reference this binding keeps.
		view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
		tvSaveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The commit button is likewise listener-only. Its click reaches the same onViewClicked as
		// every other bound view.
		view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
		btnCommitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The talk-time, level, plan and decision rows are listener-only, while their text
		// children (tvTalkTime and so on) were bound earlier as fields.
		view = Utils.findRequiredView(source, R.id.rl_talk_time, "method 'onViewClicked'");
		rlTalkTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_level, "method 'onViewClicked'");
		rlLevelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_plan, "method 'onViewClicked'");
		rlPlanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_decision, "method 'onViewClicked'");
		rlDecisionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The buy-intent row pairs with tvBuyIntent, bound earlier as a field.
		view = Utils.findRequiredView(source, R.id.rl_buy_intent, "method 'onViewClicked'");
		rlBuyIntentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_car_count, "method 'onViewClicked'");
		rlCarCountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_drive_age, "method 'onViewClicked'");
		rlDriveAgeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_car_use, "method 'onViewClicked'");
		rlCarUseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The last five clickable rows are listener-only. If any id here is missing from the
		// layout, findRequiredView throws and binding stops part-way.
		view = Utils.findRequiredView(source, R.id.rl_base, "method 'onViewClicked'");
		rlBaseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_evaluation, "method 'onViewClicked'");
		rlEvaluationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_car, "method 'onViewClicked'");
		rlCarView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_car_other, "method 'onViewClicked'");
		rlCarOtherView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_other, "method 'onViewClicked'");
		rlOtherView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});


		// Resources come from the root view's context. The arrays are read once at bind time, and
		// getStringArray throws Resources.NotFoundException if an array id does not resolve.
		Resources res = source.getContext().getResources();
		// Array contents are copied into the activity's fields. The activity reads them whenever
		// it needs the choices for the age, price and similar rows.
		target.ageArray = res.getStringArray(R.array.customer_age_arr);
		target.priceArray = res.getStringArray(R.array.customer_car_price);
		target.driveArray = res.getStringArray(R.array.car_drive_age);
		target.timeArray = res.getStringArray(R.array.sale_talk_time);
		target.levelArray = res.getStringArray(R.array.sale_product_info_level);
		target.planArray = res.getStringArray(R.array.sale_car_plan);
		target.decisionArray = res.getStringArray(R.array.sale_decision_arr);
		target.buyArray = res.getStringArray(R.array.sale_buy_reason);
		target.failArray = res.getStringArray(R.array.sale_fail_reason);
		target.intentArray = res.getStringArray(R.array.sale_buy_intent);
	}

	@Override
	public void unbind() {
		// Reading into a local and checking for null makes a second unbind call fail fast instead
		// of hitting null fields partway through.
		dallavel.lizhen.com.dallavel.ui.paper.activity.CreateCustomerActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so the binding counts as released before any field is touched.
		this.target = null;

		// After this point, any activity code that touches these view fields gets null. Only views
		// are cleared: the string array fields set during construction keep their values.
		target.etName = null;
		target.etPhone = null;
		target.tvBrand = null;
		target.tvIntention = null;
		target.tvDealer = null;
		target.ciAddress = null;
		target.etCarAge = null;
		target.etMileage = null;
		target.tvProduct = null;
		target.etDisplacement = null;
		target.ciVinNumber = null;
		target.ciEngineNumber = null;
		target.tvDateBegin = null;
		target.etRecommender = null;
		target.etPrice = null;
		target.etPayment = null;
		target.etRemark = null;
		target.tvVoice = null;
		target.rbSalePre = null;
		target.rbSaleAfter = null;
		target.rgCustomer = null;
		target.rbYes = null;
		target.rbNo = null;
		target.rgClaimant = null;
		target.rgTalk = null;
		target.rbFirst = null;
		target.rbSecond = null;
		target.tvTalkTime = null;
		target.tvLevel = null;
		target.tvPlan = null;
		target.tvDecision = null;
		target.tvFailReason = null;
		target.rlFailReason = null;
		target.rlBuyReason = null;
		target.tvBuyReason = null;
		target.tvBuyIntent = null;
		target.tvQuery = null;
		target.rlAge = null;
		target.rlPrice = null;
		target.rgSex = null;
		target.rbBoy = null;
		target.rbGirl = null;
		target.rgContact = null;
		target.rbSuccess = null;
		target.rbFail = null;
		target.tvAge = null;
		target.tvPrice = null;
		target.rgTrim = null;
		target.rbYes1 = null;
		target.rbNo1 = null;
		target.tvCarCount = null;
		target.tvDriveAge = null;
		target.tvCarUse = null;
		target.llBase = null;
		target.llEvaluation = null;
		target.llCar = null;
		target.llCarOther = null;
		target.llOther = null;
		target.iv1 = null;
		target.iv2 = null;
		target.iv3 = null;
		target.iv4 = null;
		target.iv5 = null;

		// Removing each listener breaks the link from the view to the anonymous listener, and so
		// to the captured activity. The local field is then nulled as well.
		tvBrandView.setOnClickListener(null);
		tvBrandView = null;
		tvDealerView.setOnClickListener(null);
		tvDealerView = null;
		tvProductView.setOnClickListener(null);
		tvProductView = null;
		tvDateBeginView.setOnClickListener(null);
		tvDateBeginView = null;
		tvVoiceView.setOnClickListener(null);
		tvVoiceView = null;
		rlFailReasonView.setOnClickListener(null);
		rlFailReasonView = null;
		rlBuyReasonView.setOnClickListener(null);
		rlBuyReasonView = null;
		tvQueryView.setOnClickListener(null);
		tvQueryView = null;
		rlAgeView.setOnClickListener(null);
		rlAgeView = null;
		rlPriceView.setOnClickListener(null);
		rlPriceView = null;
		// These listener-only views can be reached only through this class's fields, so skipping
		// them here would leave their listeners attached.
		tvSaveView.setOnClickListener(null);
		tvSaveView = null;
		btnCommitView.setOnClickListener(null);
		btnCommitView = null;
		rlTalkTimeView.setOnClickListener(null);
		rlTalkTimeView = null;
		rlLevelView.setOnClickListener(null);
		rlLevelView = null;
		rlPlanView.setOnClickListener(null);
		rlPlanView = null;
		rlDecisionView.setOnClickListener(null);
		rlDecisionView = null;
		rlBuyIntentView.setOnClickListener(null);
		rlBuyIntentView = null;
		rlCarCountView.setOnClickListener(null);
		rlCarCountView = null;
		rlDriveAgeView.setOnClickListener(null);
		rlDriveAgeView = null;
		rlCarUseView.setOnClickListener(null);
		rlCarUseView = null;
		rlBaseView.setOnClickListener(null);
		rlBaseView = null;
		rlEvaluationView.setOnClickListener(null);
		rlEvaluationView = null;
		rlCarView.setOnClickListener(null);
		rlCarView = null;
		rlCarOtherView.setOnClickListener(null);
		rlCarOtherView = null;
		rlOtherView.setOnClickListener(null);
		rlOtherView = null;

		// Called last, so the base class releases its bindings after this screen's bindings,
		// mirroring the constructor order.
		super.unbind();
	}
}
