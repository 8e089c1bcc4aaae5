/*
 * Attaches CustomerInfoFragment's customer-form fields to views found by id under a given root,
 * and clears them when the binding is released. The constructor fills twenty fields: seventeen
 * CustomInputView inputs, one TextView and two ChildClickableLinearLayout containers. unbind sets
 * each of those same twenty fields back to null. Only field references are touched and no
 * listeners are attached, so releasing needs nothing beyond the nulling.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
    private CustomerInfoFragment target;

    /**
     * Each lookup throws if the id is missing from source or the view found there is not of the
     * requested class; the quoted string is the field description used in that error. A failure
     * part-way through leaves the earlier fields already assigned.
     */
    public CustomerInfoFragment_ViewBinding(CustomerInfoFragment target, View source) {
        this.target = target;

        target.mCiType = Utils.findRequiredViewAsType(source, R.id.ci_customer_type, "field 'mCiType'", CustomInputView.class);
        target.mCiName = Utils.findRequiredViewAsType(source, R.id.ci_customer_name, "field 'mCiName'", CustomInputView.class);
        target.mCiDocumentsType = Utils.findRequiredViewAsType(source, R.id.ci_customer_documents_type, "field 'mCiDocumentsType'", CustomInputView.class);
        target.mCiDocumentsNum = Utils.findRequiredViewAsType(source, R.id.ci_customer_documents_num, "field 'mCiDocumentsNum'", CustomInputView.class);
        target.mCiPhone1 = Utils.findRequiredViewAsType(source, R.id.ci_customer_phone1, "field 'mCiPhone1'", CustomInputView.class);
        target.mCiPhone2 = Utils.findRequiredViewAsType(source, R.id.ci_customer_phone2, "field 'mCiPhone2'", CustomInputView.class);
        target.mCiAddress = Utils.findRequiredViewAsType(source, R.id.ci_customer_address, "field 'mCiAddress'", CustomInputView.class);
        target.mCiPost = Utils.findRequiredViewAsType(source, R.id.ci_customer_post, "field 'mCiPost'", CustomInputView.class);
        target.mCiAgentName = Utils.findRequiredViewAsType(source, R.id.ci_customer_agent_name, "field 'mCiAgentName'", CustomInputView.class);
        target.mCiAgentDocumentsNum = Utils.findRequiredViewAsType(source, R.id.ci_customer_agent_documents_num, "field 'mCiAgentDocumentsNum'", CustomInputView.class);
        target.mCiEnterpriseContact = Utils.findRequiredViewAsType(source, R.id.ci_enterprise_contact, "field 'mCiEnterpriseContact'", CustomInputView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        // Field and id names differ here: mCiGender is taken from ci_sex. The next three use the
        // ids ci_eamil, ci_wexin and ci_other_contact exactly as they are spelled in the layout.
        target.mCiGender = Utils.findRequiredViewAsType(source, R.id.ci_sex, "field 'mCiGender'", CustomInputView.class);
        target.mCiEamil = Utils.findRequiredViewAsType(source, R.id.ci_eamil, "field 'mCiEamil'", CustomInputView.class);
        target.mCiWexin = Utils.findRequiredViewAsType(source, R.id.ci_wexin, "field 'mCiWexin'", CustomInputView.class);
        target.mCiOtherContact = Utils.findRequiredViewAsType(source, R.id.ci_other_contact, "field 'mCiOtherContact'", CustomInputView.class);
        target.mCiBirthday = Utils.findRequiredViewAsType(source, R.id.ci_birthday, "field 'mCiBirthday'", CustomInputView.class);
        // Both content containers are bound as ChildClickableLinearLayout, so the layout must
        // declare ll_content and ll_content1 with that class or the type check fails.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", ChildClickableLinearLayout.class);
        target.mLlContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'mLlContent1'", ChildClickableLinearLayout.class);
        // This field is bound like the others even though it lacks the m prefix; the name must
        // match the field declared in CustomerInfoFragment.
        target.ciCustomerAgentDocumentsMobile = Utils.findRequiredViewAsType(source, R.id.ci_customer_agent_documents_mobile, "field 'ciCustomerAgentDocumentsMobile'", CustomInputView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so a repeated call hits the null check and
        // throws instead of nulling the fields twice.
        CustomerInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCiType = null;
        target.mCiName = null;
        target.mCiDocumentsType = null;
        target.mCiDocumentsNum = null;
        target.mCiPhone1 = null;
        target.mCiPhone2 = null;
        target.mCiAddress = null;
        target.mCiPost = null;
        target.mCiAgentName = null;
        target.mCiAgentDocumentsNum = null;
        target.mCiEnterpriseContact = null;
        target.mTvNext = null;
        target.mCiGender = null;
        target.mCiEamil = null;
        target.mCiWexin = null;
        target.mCiOtherContact = null;
        target.mCiBirthday = null;
        target.mLlContent = null;
        target.mLlContent1 = null;
        target.ciCustomerAgentDocumentsMobile = null;
    }
}
