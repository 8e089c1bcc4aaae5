/*
 * Collects a contract customer's details in a form, checks an 18-character ID number as it is
 * typed, fills birthday and gender from it, and hands the data on as an ApplyContractBean.
 * initView wires the pickers and several text watchers that persist values through SpUtils. It
 * also wires a throttled next button and a camera button that, once the CAMERA permission is
 * granted, launches EasyCamera; onActivityResult then sends the photo to an OCR service and fills
 * fields from the reply. Three int fields, CUSTOMER_TYPE, CERTIFICATE_CODE_TYPE and SEX_TYPE, hold
 * the picker choices that the dialog, validators and bean builders all read. EventBus subscribers
 * lock parts of the form or reload it from a ContractDetailBean.BodyBean through setContractData.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;
import dallavel.lizhen.com.dallavel.bean.AnswerBean;
import dallavel.lizhen.com.dallavel.bean.ApplyContractBean;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.bean.CustomerInfoBean;
import dallavel.lizhen.com.dallavel.bean.IDCardBean;
import dallavel.lizhen.com.dallavel.eventbusbean.RennwalContUnEditEvent;
import dallavel.lizhen.com.dallavel.listener.MyTextWatcher;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.notify.ChangepageEvent;
import dallavel.lizhen.com.dallavel.notify.ContUnEditEvent;
import dallavel.lizhen.com.dallavel.notify.EditContactEvent;
import dallavel.lizhen.com.dallavel.notify.UnEditEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.ChildClickableLinearLayout;
import dallavel.lizhen.com.dallavel.ui.views.CustomInputView;
import dallavel.lizhen.com.dallavel.ui.views.camera.EasyCamera;
import dallavel.lizhen.com.dallavel.utils.DatePickerUtil;
import dallavel.lizhen.com.dallavel.utils.FileUtil;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.StringUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

/**
 * Form fragment whose state lives in the views plus three int choice fields; ButterKnife binds the
 * fields below from getLayoutRes.
 */
public class CustomerInfoFragment extends BaseFragment {
    /**
     * These three titles double as the switch keys in showCardTypeDialog, so the dialog title
     * decides which state field a choice updates; editing one of these strings changes which
     * branch runs.
     */
    public final static String customer_type = "请选择客户类型";
    public final static String sex_type = "请选择性别";
    public final static String card_type = "请选择证件类型";
    /**
     * These values are what getCustomerInfo sends as personal_flag ("1" or "2"); the customer-type
     * picker maps index 0 to person and any other index to enterprise.
     */
    public final static int CUSTOMER_TYPE_PERSON = 1;
    public final static int CUSTOMER_TYPE_ENTERPRISE = 2;
    private int CUSTOMER_TYPE = CUSTOMER_TYPE_PERSON;
    /**
     * 1-based position in the current card-type array; value 1 is the first entry, and only that
     * value, for a person, turns on ID validation.
     */
    private int CERTIFICATE_CODE_TYPE = CUSTOMER_TYPE_PERSON;
    /**
     * 0 means no gender chosen yet; 1 and 2 come from the gender picker (index + 1),
     * setBirthdayAndGender or setContractData.
     */
    private int SEX_TYPE = 0;
    @BindView(R.id.ci_type)
    CustomInputView mCiType;
    @BindView(R.id.ci_name)
    CustomInputView mCiName;
    @BindView(R.id.ci_enterprise_contact)
    CustomInputView mCiEnterpriseContact;
    @BindView(R.id.ci_phone1)
    CustomInputView mCiPhone1;
    @BindView(R.id.ci_phone2)
    CustomInputView mCiPhone2;
    @BindView(R.id.ci_documents_type)
    CustomInputView mCiDocumentsType;
    @BindView(R.id.ci_documents_num)
    CustomInputView mCiDocumentsNum;
    @BindView(R.id.ci_address)
    CustomInputView mCiAddress;
    @BindView(R.id.ci_post)
    CustomInputView mCiPost;
    @BindView(R.id.ci_agent_name)
    CustomInputView mCiAgentName;
    @BindView(R.id.ci_agent_documents_num)
    CustomInputView mCiAgentDocumentsNum;
    @BindView(R.id.ci_customer_agent_documents_mobile)
    CustomInputView ciCustomerAgentDocumentsMobile;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ci_eamil)
    CustomInputView mCiEamil;
    @BindView(R.id.ci_weixin)
    CustomInputView mCiWexin;
    @BindView(R.id.ci_other_contact)
    CustomInputView mCiOtherContact;
    @BindView(R.id.ll_content)
    ChildClickableLinearLayout mLlContent;
    @BindView(R.id.ci_birthday)
    CustomInputView mCiBirthday;
    @BindView(R.id.ci_gender)
    CustomInputView mCiGender;
    @BindView(R.id.ll_content1)
    ChildClickableLinearLayout mLlContent1;
    /**
     * Gates getCustomerInfo: a person with certificate code 1 is rejected while this is false.
     */
    private boolean isIdAvailable = false;
    private boolean rennwalCon = false;

    @Override
    protected void getBundle() {
        super.getBundle();
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments Bundle.
        rennwalCon = getArguments().getBoolean("param1", false);
    }

    @Override
    protected void initView() {
        mCiType.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                // Passing customer_type as the title routes the choice into the customer_type case
                // of showCardTypeDialog.
                showCardTypeDialog(v, customer_type, getResources().getStringArray(R.array.customer_type));

            }
        });
        final EditText et = mCiName.getEtwidget();
        et.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Saves the whole current name on every edit, so SpUtils always holds the latest
                // text.
                SpUtils.saveCustomerName(et.getText().toString());
            }
        });
        EditText etwidget = mCiPhone1.getEtwidget();
        etwidget.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                SpUtils.saveCustomerPhone(s.toString());
            }
        });
        mCiDocumentsType.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                // The array offered depends on CUSTOMER_TYPE at click time; any other value opens
                // no dialog.
                switch (CUSTOMER_TYPE) {
                    case CUSTOMER_TYPE_PERSON:
                        showCardTypeDialog(v, card_type, getResources().getStringArray(R.array.customer_card_type));
                        break;
                    case CUSTOMER_TYPE_ENTERPRISE:
                        showCardTypeDialog(v, card_type, getResources().getStringArray(R.array.enterprise_card_type));
                        break;
                }

            }
        });
        mCiBirthday.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                DatePickerUtil.showDialog(v, getContext());
            }
        });
        mCiGender.setOnEtClickListener(new CustomInputView.OnclickListener() {
            @Override
            public void onClick(TextView v) {
                showCardTypeDialog(v, sex_type, getResources().getStringArray(R.array.sex));
            }
        });
        // throttleFirst drops taps for one second after the first, so a double tap does not post
        // the page-change and bean events twice.
        RxView.clicks(mTvNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoNext();
            }
        });
        mCiDocumentsNum.setOnPicClickListener(new CustomInputView.OnPicClickListener() {
            @Override
            public void onClick(ImageView iv) {
                requirePermission();
            }
        });
        mCiDocumentsNum.getEtwidget().addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Saved before any trimming below, so a stored value can briefly be longer than 18
                // characters.
                SpUtils.saveCustomerNum(s.toString());
                if (CUSTOMER_TYPE == CUSTOMER_TYPE_PERSON
                        && CERTIFICATE_CODE_TYPE == CUSTOMER_TYPE_PERSON) {
                    // Validation runs only when the text is exactly 18 characters, and
                    // isIdAvailable is set only here or in setContractData. A number shorter than
                    // 18 characters clears isIdAvailable again.
                    if (s.length() == 18) {
                        String iDCard = s.toString();
                        isIdAvailable = Utils.is18ByteIdCardComplex(iDCard);
                        if (isIdAvailable) {
                            Utils.showToast("身份证可用");
                            //设置出生日期和性别
                            setBirthdayAndGender(iDCard);
                        } else {
                            Utils.showToast("身份证不可用");
                        }
                    } else if (s.length() > 18) {
                        // Deleting inside afterTextChanged fires this watcher again; pasting 20
                        // characters removes index 18, giving 19, the nested call removes another,
                        // giving 18, and the innermost call then validates.
                        s.delete(18, 19);
                        Utils.showToast("身份证为18位");
                    } else {
                        isIdAvailable = false;
                    }
                }
            }
        });
    }

    /**
     * EasyPermissions calls this method again when request code 100 is granted, so the second pass
     * finds the permission and goes on to OCRIDCard.
     */
    @AfterPermissionGranted(100)
    private void requirePermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(MyApplication.getApp(), perms)) {
            // Already have permission, do the thing
            OCRIDCard();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.perm_camera),
                    100, Manifest.permission.CAMERA);
        }
    }

    private void OCRIDCard() {
        // Compares the displayed document-type text, set by the picker or setItemIntro, to the
        // ID-card label; for enterprises the default label differs, so only the toast appears.
        if (mCiDocumentsType.getEtText().equals("身份证")) {
            // A timestamped name gives each capture its own cache file, whose Uri EasyCamera
            // reports back in onActivityResult.
            String ocrCropPath = "cropImage_" + System.currentTimeMillis() + ".png";
            // Starting from the fragment sends the result to this fragment's onActivityResult
            // rather than only to the activity.
            EasyCamera.create(Uri.fromFile(new File(getActivity().getCacheDir(), ocrCropPath)))
                    .withViewRatio(0.6f)
                    .withMarginCameraEdge(50, 50).start(this);
        } else {
            Utils.showToast("此处仅识别身份证");
        }
    }
    /**
     * Builds a CustomerInfoBean from a subset of the form and posts it as JSON; a success reply
     * shows a toast, and errors are ignored.
     */
    private void recordCustomer(){
        String personal_flag = "" + CUSTOMER_TYPE;
        String certificate_code = "" + CERTIFICATE_CODE_TYPE;
        String enter_personal_name = mCiName.getEtText();
        String contact_name = mCiEnterpriseContact.getEtText();
        String phone1 = mCiPhone1.getEtText();
        String phone2 = mCiPhone2.getEtText();
        String certificate_number = mCiDocumentsNum.getEtText();
        String address = mCiAddress.getEtText();
        String post = mCiPost.getEtText();
        String agent_name = mCiAgentName.getEtText();
        String agent_certificate_number = mCiAgentDocumentsNum.getEtText();
        String gender = SEX_TYPE + "";
        String email = mCiEamil.getEtText();
        String wechat = mCiWexin.getEtText();
        String default_contact = mCiOtherContact.getEtText();
        // Name and first phone are required for every customer; for example, an enterprise with
        // both filled still stops at the next check if its contact name is empty.
        if (TextUtils.isEmpty(enter_personal_name) || TextUtils.isEmpty(phone1)) {
            Utils.showToast("必须填写联系人和电话");
            return;
        } else if (personal_flag.equals("2") && TextUtils.isEmpty(contact_name)) {
            Utils.showToast("请填写企业联系人");
            return;
        }
        CustomerInfoBean bean= new CustomerInfoBean();
        bean.setPersonal_flag(personal_flag);
        bean.setCertificate_code(certificate_code);
        bean.setEnter_personal_name(enter_personal_name);
        bean.setContact_name(contact_name);
        bean.setPhone1(phone1);
        bean.setPhone2(phone2);
        bean.setCertificate_number(certificate_number);
        bean.setAddress(address);
        bean.setPost(post);
        bean.setAgent_name(agent_name);
        bean.setAgent_certificate_number(agent_certificate_number);
        String reqbody = JsonUtils.toJson(bean);
        OnnextSubscriber<AnswerBean> onnextSubscriber=new OnnextSubscriber<>(new SubscriberOnNextListener<AnswerBean>() {



            @Override
            public void onNext(AnswerBean answerBean) {
                if (answerBean.isSuccess()) {
                Utils.showToast("记录成功");
            }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        // The subscription is handed to BaseFragment's addSubscription together with the request
        // body.
        addSubscription(RetrofitUtil.getInstance().recordCustomer(onnextSubscriber,reqbody));
    }
    /**
     * Posts two events in order: a page change to the fragment tagged "YanbaoCarInfoFragment",
     * which is null if no such fragment exists, then a bean from getCustomerInfo1, which does no
     * validation.
     */
    private void gotoNext() {
            Fragment fragmentByTag = getActivity().getSupportFragmentManager().findFragmentByTag("YanbaoCarInfoFragment");
            EventBus.getDefault().post(new ChangepageEvent(fragmentByTag, "YanbaoCarInfoFragment"));
            EventBus.getDefault().post(getCustomerInfo1(new ApplyContractBean()));
    }

    /**
     * Shows a list dialog, writes the chosen item into the clicked view, then updates state
     * according to the title; any title other than customer_type or card_type falls to default,
     * which the gender picker relies on.
     */
    private void showCardTypeDialog(final TextView v, final String title, final String[] items) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(title);
        alertDialog.setItems(items, (dialog, which) -> {
            v.setText(items[which]);
            switch (title) {
                case customer_type:
                    // Stores the 0-based picker index, the same form that setContractData saves as
                    // CUSTOMER_TYPE-1.
                    SpUtils.saveCustomerType(which);
                    if (which == 0) {
                        //个人
                        setItemIntro("客户姓名","身份证",View.GONE,CUSTOMER_TYPE_PERSON);
                    } else {
                        //企业
                        setItemIntro("企业名称","组织机构代码证",View.VISIBLE,CUSTOMER_TYPE_ENTERPRISE);

                    }
                    break;
                case card_type:
                    // Picker index 0 becomes code 1; choosing the second entry gives 2, which
                    // switches off ID validation in the number watcher and in getCustomerInfo.
                    CERTIFICATE_CODE_TYPE = (which + 1);
                    SpUtils.saveCustomerNumType(which);
                    break;
                default:
                    // Gender picker index 0 becomes 1 and index 1 becomes 2, the same values
                    // setBirthdayAndGender uses.
                    SEX_TYPE = (which + 1);
                    break;
            }
        });
        alertDialog.show();

    }

    /**
     * Relabels the name field, writes the default document label for the customer type, shows the
     * enterprise contact only for enterprises and the birthday only for persons, then records the
     * type.
     */
    private void setItemIntro(String s, String str, int visible, int customerTypePerson) {
        mCiName.setText(s + " : ");
        mCiName.setEtHint("请输入"+s);
        mCiDocumentsType.setEtText(str);
        mCiEnterpriseContact.setVisibility(visible);
        // Birthday visibility is the opposite of the enterprise contact's, so exactly one of the
        // two is shown.
        if (visible==View.VISIBLE) {
            mCiBirthday.setVisibility(View.GONE);
        }else{
            mCiBirthday.setVisibility(View.VISIBLE);
        }
        CUSTOMER_TYPE = customerTypePerson;
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_contract_customerinfo;
    }

    /**
     * Copies every field into the bean without checks; concatenating with "" turns a null text
     * into the string "null", so each value is non-null.
     */
    public ApplyContractBean getCustomerInfo1(ApplyContractBean bean) {
        String personal_flag = "" + CUSTOMER_TYPE;
        String certificate_code = "" + CERTIFICATE_CODE_TYPE;
        String enter_personal_name = "" + mCiName.getEtText();
        String contact_name = "" + mCiEnterpriseContact.getEtText();
        String phone1 = "" + mCiPhone1.getEtText();
        String phone2 = "" + mCiPhone2.getEtText();
        String certificate_number = "" + mCiDocumentsNum.getEtText();
        String address = "" + mCiAddress.getEtText();
        String post = "" + mCiPost.getEtText();
        String agent_name = "" + mCiAgentName.getEtText();
        String agent_certificate_number = "" + mCiAgentDocumentsNum.getEtText();
        String agentPhone = "" + ciCustomerAgentDocumentsMobile.getEtText();
        String birthday = "" + mCiBirthday.getEtText();
        String gender = "" + SEX_TYPE;
        String email = "" + mCiEamil.getEtText();
        String wechat = "" + mCiWexin.getEtText();
        String default_contact = "" + mCiOtherContact.getEtText();
        bean.setUser_id(getUserId() + "");
        bean.setPersonal_flag(personal_flag == null ? "" : personal_flag);
        bean.setEnter_personal_name(enter_personal_name == null ? "" : enter_personal_name);
        bean.setCertificate_code(certificate_code == null ? "" : certificate_code);
        bean.setCertificate_number(certificate_number == null ? "" : certificate_number);
        bean.setContact_name(contact_name == null ? "" : contact_name);
        bean.setPhone1(phone1 == null ? "" : phone1);
        bean.setPhone2(phone2 == null ? "" : phone2);
        bean.setAddress(address == null ? "" : address);
        bean.setPost(post == null ? "" : post);
        bean.setAgent_name(agent_name == null ? "" : agent_name);
        bean.setAgent_certificate_number(agent_certificate_number == null ? "" : agent_certificate_number);
        bean.setAgentPhone(agentPhone == null ? "" : agentPhone);
        bean.setBirthday(birthday == null ? "" : birthday);
        bean.setGender(gender == null ? "" : gender);
        bean.setEmail(email == null ? "" : email);
        bean.setWechat(wechat == null ? "" : wechat);
        bean.setDefault_contact(default_contact == null ? "" : default_contact);
        return bean;
    }

    /**
     * Validating builder: on the first failing rule it shows a toast and returns null, so callers
     * must check for null before using the result.
     */
    public ApplyContractBean getCustomerInfo(ApplyContractBean bean) {
        String personal_flag = "" + CUSTOMER_TYPE;
        String certificate_code = "" + CERTIFICATE_CODE_TYPE;
        String enter_personal_name = mCiName.getEtText();
        String contact_name = mCiEnterpriseContact.getEtText();
        String phone1 = mCiPhone1.getEtText();
        String phone2 = mCiPhone2.getEtText();
        String certificate_number = mCiDocumentsNum.getEtText();
        String address = mCiAddress.getEtText();
        String post = mCiPost.getEtText();
        String agent_name = mCiAgentName.getEtText();
        String agent_certificate_number = mCiAgentDocumentsNum.getEtText();
        String agentPhone = ciCustomerAgentDocumentsMobile.getEtText();
        String birthday = mCiBirthday.getEtText();
        String gender = SEX_TYPE + "";
        String email = mCiEamil.getEtText();
        String wechat = mCiWexin.getEtText();
        String default_contact = mCiOtherContact.getEtText();
        // A person using certificate code 1 needs a number that passed the watcher's check; for
        // example, 17 typed characters leave isIdAvailable false and return null here.
        if (CUSTOMER_TYPE == CUSTOMER_TYPE_PERSON && CERTIFICATE_CODE_TYPE == CUSTOMER_TYPE_PERSON && !isIdAvailable) {
            Utils.showToast("请检验身份证号码");
            return null;
        }
        // Name, document number, first phone and address are always required; birthday is also
        // required for a person ("1") and contact name for an enterprise ("2").
        if (TextUtils.isEmpty(enter_personal_name)||TextUtils.isEmpty(certificate_number)|| TextUtils.isEmpty(phone1)
                ||TextUtils.isEmpty(address)||(personal_flag.equals("1")&&TextUtils.isEmpty(birthday))
                ||(personal_flag.equals("2")&&TextUtils.isEmpty(contact_name))) {
            Utils.showToast("请完善客户信息");
            return null;
        }
        // For a person the three agent fields are all-or-nothing: all empty or all filled passes
        // through the empty branch, while filling only the agent name shows the toast.
        if (CUSTOMER_TYPE == CUSTOMER_TYPE_PERSON&&(!(TextUtils.isEmpty(agent_name)&&TextUtils.isEmpty(agent_certificate_number)&&TextUtils.isEmpty(agentPhone)))) {
            if(!(TextUtils.isEmpty(agent_name)||TextUtils.isEmpty(agent_certificate_number)||TextUtils.isEmpty(agentPhone))){

            }else{
                Utils.showToast("请完善代办人信息");
                return null;
            }
        }
        // An enterprise must fill all three agent fields.
        if(CUSTOMER_TYPE==CUSTOMER_TYPE_ENTERPRISE&&(TextUtils.isEmpty(agent_name)||TextUtils.isEmpty(agent_certificate_number)||TextUtils.isEmpty(agentPhone))){
            Utils.showToast("请完善代办人信息");
            return null;
        }
        bean.setUser_id(getUserId() + "");
        bean.setPersonal_flag(personal_flag);
        bean.setEnter_personal_name(enter_personal_name);
        bean.setCertificate_code(certificate_code);
        bean.setCertificate_number(certificate_number);
        bean.setContact_name(contact_name);
        bean.setPhone1(phone1);
        bean.setPhone2(phone2);
        bean.setAddress(address);
        bean.setPost(post);
        bean.setAgent_name(agent_name);
        bean.setAgent_certificate_number(agent_certificate_number);
        bean.setAgentPhone(agentPhone);
        bean.setBirthday(birthday);
        bean.setGender(gender);
        bean.setEmail(email);
        bean.setWechat(wechat);
        bean.setDefault_contact(default_contact);
        return bean;
    }

    /**
     * Takes the birthday text from StringUtils.getBirthStr and sets gender from the parity of the
     * 17th character (index 16); for example, 3 is odd and gives "男" with SEX_TYPE 1, while 4
     * gives "女" with 2.
     */
    private void setBirthdayAndGender(String iDCard) {
        String birthStr = StringUtils.getBirthStr(iDCard);
        mCiBirthday.setEtText(birthStr);
        // Integer.parseInt throws NumberFormatException if that character is not a digit.
        int num = Integer.parseInt(iDCard.substring(16, 17));
        if (num % 2 != 0) {
            mCiGender.setEtText("男");
            SEX_TYPE = 1;
        } else {
            mCiGender.setEtText("女");
            SEX_TYPE = 2;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnEditItem(UnEditEvent event) {
        // Locks customer type, document type and the three optional contact fields.
        mCiType.setUnEditable();
        mCiDocumentsType.setUnEditable();
        mCiEamil.setUnEditable();
        mCiWexin.setUnEditable();
        mCiOtherContact.setUnEditable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnEditEvent(ContUnEditEvent event) {
        // Stops clicks from reaching the children of the first content block.
        mLlContent.setChildClickable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenwalUnEditEvent(RennwalContUnEditEvent event) {
            // Case trace: caFlag 1 with status 2 or 4 locks mLlContent, caFlag 1 with status 1 or
            // 3 locks mLlContent1, and every other combination also locks mLlContent.
            if (event.getBean().getCaFlag() == 1 && (event.getBean().getIndividualStatus() == 2 || event.getBean().getIndividualStatus() == 4)) {
                mLlContent.setChildClickable(false);
            }else if(event.getBean().getCaFlag() == 1 && (event.getBean().getIndividualStatus() == 1 || event.getBean().getIndividualStatus() == 3)){
                mLlContent1.setChildClickable(false);
            }else{
                mLlContent.setChildClickable(false);
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EditContactEvent event) {
        // Loads an existing contract's customer data into the form.
        setContractData(event.getBean());
    }

    /**
     * Treats the loaded ID as already checked, then restores the three choice fields, the SpUtils
     * values, the labels and every text field from the bean.
     */
    private void setContractData(ContractDetailBean.BodyBean bean) {
        isIdAvailable = true;
        CUSTOMER_TYPE = bean.getPersonal_flag();
        CERTIFICATE_CODE_TYPE = bean.getCertificate_code();
        // Codes of 0 or less become 1 so that index CERTIFICATE_CODE_TYPE-1 below is at least 0; a
        // code larger than the card-type array's length still throws
        // ArrayIndexOutOfBoundsException.
        if(CERTIFICATE_CODE_TYPE<=0){
            CERTIFICATE_CODE_TYPE=1;
        }
        SEX_TYPE = bean.getGender();
        // Gender values other than 1 and 2 leave the gender text as it was, though SEX_TYPE still
        // takes the value.
        switch (SEX_TYPE) {
            case 1:
                    mCiGender.setEtText("男");
                    break;
            case 2:
                    mCiGender.setEtText("女");
                break;
        }
        // Saved 0-based, as the customer-type picker does, so a person is stored as 0.
        SpUtils.saveCustomerType(CUSTOMER_TYPE-1);
        SpUtils.saveCustomerName(bean.getEnter_personal_name());
        // A personal_flag other than 1 or 2 leaves the type and document labels unchanged.
        switch (CUSTOMER_TYPE){
            case CUSTOMER_TYPE_PERSON:
                mCiType.setEtText("个人客户");
                //个人
                setItemIntro("客户姓名","身份证",View.GONE,CUSTOMER_TYPE_PERSON);
                // setItemIntro has just written the default document label; this line must follow
                // it to replace that label with the one for the stored code.
                mCiDocumentsType.setEtText(getResources().getStringArray(R.array.customer_card_type)[CERTIFICATE_CODE_TYPE-1]);
                break;
            case CUSTOMER_TYPE_ENTERPRISE:
                mCiType.setEtText("企业客户");
                //企业
                setItemIntro("企业名称","组织机构代码证",View.VISIBLE,CUSTOMER_TYPE_ENTERPRISE);
                mCiDocumentsType.setEtText(getResources().getStringArray(R.array.enterprise_card_type)[CERTIFICATE_CODE_TYPE-1]);
                break;
        }
        mCiName.setEtText(bean.getEnter_personal_name());
        mCiEnterpriseContact.setEtText(bean.getContact_name());
        mCiPhone1.setEtText(bean.getPhone1());
        mCiPhone2.setEtText(bean.getPhone2());
        mCiDocumentsNum.setEtText(bean.getCertificate_number());
        mCiAddress.setEtText(bean.getAddress());
        mCiPost.setEtText(bean.getPost());
        mCiAgentName.setEtText(bean.getAgent_name());
        mCiAgentDocumentsNum.setEtText(bean.getAgent_certificate_number());
        ciCustomerAgentDocumentsMobile.setEtText(bean.getAgentPhone());
        mCiBirthday.setEtText(bean.getBirthday());
        mCiEamil.setEtText(bean.getEmail());
        mCiWexin.setEtText(bean.getWechat());
        mCiOtherContact.setEtText(bean.getDefault_contact());
        // Uses the same caFlag and status condition as the first branch of onRenwalUnEditEvent and
        // disables just the three agent inputs.
        if (bean.getCaFlag()==1&&(bean.getIndividualStatus() == 2||bean.getIndividualStatus() == 4)) {
            mCiAgentName.setEtEnabled(false);
            mCiAgentDocumentsNum.setEtEnabled(false);
            ciCustomerAgentDocumentsMobile.setEtEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the camera capture request
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            // Reads the output Uri set in OCRIDCard and turns it into a file path for the EXIF
            // edit and the upload.
            Uri output = EasyCamera.getOutput(data);
            String imagePath = FileUtil.getRealPathFromUri(getContext(), output);
            // Rewrites the EXIF orientation tag to normal in place before the upload, so the image
            // is read as stored, without rotation.
            setPictureDegreeZero(imagePath);
              // ProgressSubscriber takes the context to show progress during the OCR request;
              // errors are ignored.
              addSubscription(NetWorkManager.getInstance().ocrIdCard(new ProgressSubscriber<IDCardBean>(new SubscriberOnNextListener<IDCardBean>() {
                  @Override
                  public void onError(Throwable throwable) {

                  }

                  @Override
                  public void onNext(IDCardBean bean) {
                      // Fields are filled only when the reply succeeds and has a body, while the
                      // message toast is shown in both cases.
                      if(bean.isSuccess()&&bean.getBody()!=null){
                          IDCardBean.BodyBean body = bean.getBody();
                          mCiDocumentsNum.setEtText(body.getCertificate_number());
                          mCiName.setEtText(body.getContact_name());
                          mCiAddress.setEtText(body.getAddress());
                      }
                      Utils.showToast(bean.getMsg());
                  }
              },getContext()),imagePath));
        }
    }

    private void setPictureDegreeZero(String path) {
        try {
            // Opening ExifInterface on the path needs a readable file; any IOException is only
            // logged, and the upload goes ahead with the file unchanged.
            ExifInterface exifInterface = new ExifInterface(path);
            // 修正图片的旋转角度，设置其不旋转
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
