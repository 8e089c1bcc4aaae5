/*
 * Connects a YanbaoSignFragment to its layout. The constructor looks up each view by id and writes
 * it into the fragment's fields. Four views get a listener that forwards clicks to the fragment's
 * onClickView: the clear and save signature buttons, the tip row and the authentication text.
 * Those four views are also kept in this object's own fields, so unbind can remove their listeners
 * after it has set the fragment fields to null. The constructor expects a fully inflated source on
 * the UI thread, and unbind succeeds only once.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;

import dallavel.lizhen.com.dallavel.R;

public class YanbaoSignFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the binding as released.
     */
    private YanbaoSignFragment target;

    /**
     * These fields keep the clickable views themselves, because unbind sets the fragment's fields
     * to null before it removes the listeners and could no longer reach the views through them.
     */
    private View view2131296340;
    private View view2131296344;
    private View view2131297143;
    private View view2131297773;

    @UiThread
    public YanbaoSignFragment_ViewBinding(final YanbaoSignFragment target, View source) {
        this.target = target;

        // A plain lookup only assigns the field. It throws if the id is missing or the view is not
        // a SignaturePad.
        target.mSpSignature = Utils.findRequiredViewAsType(source, R.id.sp_signature, "field 'mSpSignature'", SignaturePad.class);
        View view;
        // Clickable views are found first and cast separately, so the same View object can be
        // stored for unbind and given a listener. The description string names both the field and
        // the method for error messages.
        view = Utils.findRequiredView(source, R.id.bt_clear_signature, "field 'mBtClear' and method 'onClickView'");
        target.mBtClear = Utils.castView(view, R.id.bt_clear_signature, "field 'mBtClear'", Button.class);
        view2131296340 = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it has posted to the
        // main thread has run, so a quick double tap reaches onClickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. Every listener here calls the same onClickView, so the
                // fragment has to tell the buttons apart by this argument.
                target.onClickView(p0);
            }
        });
        // The save button follows the same pattern as the clear button: the view is stored, gets a
        // debounced listener, and calls the shared handler.
        view = Utils.findRequiredView(source, R.id.bt_save_signature, "field 'mSaveSignature' and method 'onClickView'");
        target.mSaveSignature = Utils.castView(view, R.id.bt_save_signature, "field 'mSaveSignature'", Button.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mLlSigntureContainer = Utils.findRequiredViewAsType(source, R.id.signature_container, "field 'mLlSigntureContainer'", LinearLayout.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'mLlAmount'", LinearLayout.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.tvIspaperless = Utils.findRequiredViewAsType(source, R.id.tv_ispaperless, "field 'tvIspaperless'", TextView.class);
        target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
        target.tvIsagent = Utils.findRequiredViewAsType(source, R.id.tv_isagent, "field 'tvIsagent'", TextView.class);
        target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
        // llTip is a LinearLayout but is still clickable, so it goes through the same
        // store-and-listen path as the buttons.
        view = Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onClickView'");
        target.llTip = Utils.castView(view, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        view2131297143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // This field and the plain lookups around it get no listener; only their references are
        // assigned.
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onClickView'");
        target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        view2131297773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The field cl is filled from the view with id cl_tip1, so the field name and the id name
        // differ here.
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl_tip1, "field 'cl'", ConstraintLayout.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.operateContainer = Utils.findRequiredViewAsType(source, R.id.operate_container, "field 'operateContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YanbaoSignFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's references are dropped first; the listeners are then removed through the
        // views stored in this object.
        target.mSpSignature = null;
        target.mBtClear = null;
        target.mSaveSignature = null;
        target.mLlSigntureContainer = null;
        target.mTvNext = null;
        target.mTvAmount = null;
        target.mLlAmount = null;
        target.ivCheck = null;
        target.tvIspaperless = null;
        target.llContract = null;
        target.tvIsagent = null;
        target.llAgent = null;
        target.llTip = null;
        target.etVerificationCode = null;
        target.tvAuthentication = null;
        target.cl = null;
        target.ivSign = null;
        target.operateContainer = null;

        // Each anonymous listener holds the fragment, so removing it breaks the link from the view
        // back to target. The stored view is then released.
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131297143.setOnClickListener(null);
        view2131297143 = null;
        view2131297773.setOnClickListener(null);
        view2131297773 = null;
    }
}
