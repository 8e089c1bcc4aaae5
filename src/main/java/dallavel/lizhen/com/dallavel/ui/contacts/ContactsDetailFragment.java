/*
 * Shows one employee's contact details, fetched by id, and dials that employee's number on
 * request. The employee id comes from the fragment arguments under EMPLOY_ID. initView sets the
 * title and wires the dial icon, then starts the detail query with that id and getUserId(). The
 * query result fills the text views and the head icon and is kept in mEmploy, which the dial path
 * reads, so taps made before it arrives do nothing. Dialing goes through a CALL_PHONE check that
 * either dials at once or asks for the permission under request code 104.
 */
package dallavel.lizhen.com.dallavel.ui.contacts;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.callback.CallbackSubscriber;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.EmployBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.GlideCircleTransform;
import dallavel.lizhen.com.dallavel.utils.Utils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 联系人详情 界面
 **/

public class ContactsDetailFragment extends BaseFragment {

    /**
     * Argument key for the employee id; the value must be an int other than -1 or getBundle
     * throws.
     */
    public static final String EMPLOY_ID = "employId";

    Toolbar          mToolbar;
    ImageView        mIvBack;
    TextView         mTvTitle;
    TextView         mTvHeadName;
    TextView         mTvUserName;
    TextView         mTvMobile;
    TextView         mTvDepName;
    TextView         mTvPosName;
    ImageView        mIvDialPhone;
    ImageView        mIvHeadIcon;
    /**
     * Set only when the detail query succeeds and null until then, which keeps onIconClick from
     * dialing.
     */
    private EmployBean mEmploy;
    /**
     * Number captured at tap time, so checkPermission can read it again when it runs after the
     * permission is granted.
     */
    private String mobile;
    private int mEmployId;

    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.contacts_detail_toolbar_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void initView() {
        initStatusBarAndToolbar();
        initViewAfterNet();
    }

    @Override
    protected void getBundle() {
        // -1 is both the default for a missing key and the rejected value, so a missing id fails
        // here at once.
        mEmployId = getArguments().getInt(EMPLOY_ID, -1);
        if (mEmployId == -1)
            throw new IllegalArgumentException("ContactsDetailFragment 参数不正确");
    }

    private void initViewAfterNet() {
        addSubscription(NetWorkManager.getInstance().queryEmployDetail(new CallbackSubscriber<EmployBean>() {
            @Override
            public void onNext(EmployBean bean) {
                mEmploy = bean;
                // The employee name is shown twice, in the header and in the name field.
                mTvHeadName.setText(bean.getEmployName());
                mTvUserName.setText(bean.getEmployName());
                mTvDepName.setText(bean.getDepName());
                mTvMobile.setText(bean.getMobile());
                mTvPosName.setText(bean.getPosName());
                //头像显示
                Glide.with(ContactsDetailFragment.this)
                        .load(bean.getPath())
                        .transform(new GlideCircleTransform(getContext()))
                        .error(R.drawable.icon_oa_head_detail)
                        .fallback(R.drawable.icon_oa_head_detail)
                        .into(mIvHeadIcon);
            }

            @Override
            public void onError(Throwable e) { }
        }, mEmployId, getUserId()));
    }

    private void initStatusBarAndToolbar() {
        mTvTitle.setText("详情");
        // throttleFirst passes the first click and drops any that follow within the next two
        // seconds, so a burst of taps starts at most one dial attempt.
        RxView.clicks(mIvDialPhone)
                .throttleFirst(2, TimeUnit.SECONDS) //2秒防止连续点击
                .subscribe( aVoid -> onIconClick());
    }

    /**
     * 点击电话图标
     */
    public void onIconClick(){
        // A loaded employee with a non-empty mobile is required; otherwise the tap is ignored.
        if (mEmploy != null && !TextUtils.isEmpty(mEmploy.getMobile())){
            mobile = mEmploy.getMobile();
            checkPermission();
        }
    }

    /**
     * The annotation marks this method for EasyPermissions to run again when request 104 is
     * granted, and it then dials the stored mobile.
     */
    @AfterPermissionGranted(104)
    private void checkPermission(){
        String call_phone = "android.permission.CALL_PHONE";
        if (EasyPermissions.hasPermissions(getActivity(), call_phone)){
            Utils.phoneDial(this,mobile);
        }else {
            // The string resource is the rationale text EasyPermissions shows when it needs to
            // explain the request.
            EasyPermissions.requestPermissions(this,getString(R.string.perm_call_phone),104,call_phone);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contacts_detail;
    }

}
