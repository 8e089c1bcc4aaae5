/*
 * Connects AuthenticationActivity to its views. The constructor looks up twelve views in source,
 * stores them in the activity's fields, and gives five of them a debounced click listener that
 * forwards to onViewClicked. unbind nulls those twelve fields, removes the five listeners, and
 * then lets BaseActivity_ViewBinding release its own bindings. The one-argument constructor uses
 * the window's decor view as source, so the activity's content must be set before that constructor
 * runs, or the required lookups fail.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class AuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound. It becomes null after unbind, which makes a repeated unbind throw.
     */
    private AuthenticationActivity target;

    /**
     * Views that got click listeners, kept so unbind can detach them.
     */
    private View view2131296970;
    private View view2131296340;
    private View view2131297143;
    private View view2131297773;
    private View view2131297819;

    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        // The base binding runs first, with the same source view.
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Clickable views use findRequiredView and then castView, so the plain View can be stored
        // and given a listener. The description names both the field and the method for error
        // messages.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296970 = view;
        // Butterknife's debouncing listener ignores further clicks until the re-enable posted
        // after an accepted click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.spSignature = Utils.findRequiredViewAsType(source, R.id.sp_signature, "field 'spSignature'", SignaturePad.class);
        view = Utils.findRequiredView(source, R.id.bt_clear_signature, "field 'btClearSignature' and method 'onViewClicked'");
        target.btClearSignature = Utils.castView(view, R.id.bt_clear_signature, "field 'btClearSignature'", Button.class);
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.operateContainer = Utils.findRequiredViewAsType(source, R.id.operate_container, "field 'operateContainer'", LinearLayout.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onViewClicked'");
        target.llTip = Utils.castView(view, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        view2131297143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onViewClicked'");
        target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        view2131297773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clTip1 = Utils.findRequiredViewAsType(source, R.id.cl_tip1, "field 'clTip1'", ConstraintLayout.class);
        target.signatureContainer = Utils.findRequiredViewAsType(source, R.id.signature_container, "field 'signatureContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131297819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthenticationActivity target = this.target;
        // Same one-time guard as in unbind of other bindings: a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.spSignature = null;
        target.btClearSignature = null;
        target.operateContainer = null;
        target.ivCheck = null;
        target.llTip = null;
        target.etVerificationCode = null;
        target.tvAuthentication = null;
        target.clTip1 = null;
        target.signatureContainer = null;
        target.tvCommit = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131297143.setOnClickListener(null);
        view2131297143 = null;
        view2131297773.setOnClickListener(null);
        view2131297773 = null;
        view2131297819.setOnClickListener(null);
        view2131297819 = null;

        // The base class is unbound last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
