/*
 * Profile page for the logged-in user. On every onStart it fills in the name, account, head
 * picture, work place, position and ggs from the stored login user. Its clicks open settings,
 * notices, feedback or the head-picture flow. A new head picture comes either straight from
 * CropImage, when none is set yet, or back from UserHeaderFragment shown inside ShowActivity. Both
 * paths end in uploadHead, which posts the file and user id as multipart parts. On success the
 * returned path replaces mHeaderStr, the round header is reloaded, and the login user stored under
 * "userlogin" is rewritten so the next onStart shows it.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.LoginBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.UploadHeadBean;
import dallavel.lizhen.com.dallavel.ui.activity.SetsActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.notice.MainNoticeFragment;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.GlideCircleTransform;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserNewVersionFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_user_settings)
    ImageView mIvSettings;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.iv_user_head)
    ImageView mIvHeader;
    @BindView(R.id.ll_org_container)
    LinearLayout mLlOrgContainer;
    @BindView(R.id.tv_org_value)
    TextView mTvOrgValue;
    @BindView(R.id.ll_position_container)
    LinearLayout mLlPosContainer;
    @BindView(R.id.tv_position_value)
    TextView mTvPositionValue;
    @BindView(R.id.ll_notice_container)
    LinearLayout mLlNoticeContainer;
    @BindView(R.id.ll_feed_container)
    LinearLayout mLlFeedContainer;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;
    @BindView(R.id.tv_ggs)
    TextView mTvGgs;
    /**
     * The current head picture: a URL from the login user, then a local file path while an upload
     * runs, then the server's path after success.
     */
    private String mHeaderStr;
    /**
     * Request code for the UserHeaderFragment screen. It is kept apart from CropImage's request
     * code so onActivityResult can tell the two results apart.
     */
    public static final int CHOOSE_FROM_ALBUM = 0X64;

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user_new_version;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void initView() {
        mIvSettings.setOnClickListener(this);
        mIvHeader.setOnClickListener(this);
        mLlFeedContainer.setOnClickListener(this);
        mLlNoticeContainer.setOnClickListener(this);
        mLlService.setOnClickListener(this);
    }

    /**
     * Refreshing here rather than in initView means the fields are filled again each time the page
     * starts, for example after a new head picture has been saved.
     */
    @Override
    public void onStart() {
        super.onStart();
        initUserInfo();
    }

    private void initUserInfo() {
        // With no stored login user, the views keep whatever the layout gives them.
        LoginBean user = Utils.getLoginUser();
        if (user != null) {
            LoginBean.BodyBean loginUser = user.getBody();
            mTvUserName.setText(loginUser.getName());
            mTvUserId.setText("ID: " + loginUser.getAccount());
            mHeaderStr = loginUser.getHeadPic();
            // An empty picture skips Glide and leaves mIvHeader as it is; chooseHeadIcon then goes
            // straight to cropping.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                initHeader();
            }
            mTvOrgValue.setText(loginUser.getWorkPlace());
            mTvPositionValue.setText(loginUser.getPositionName());
            mTvGgs.setText(loginUser.getGgs());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_settings:
                start(SetsActivity.class);
                break;
            case R.id.iv_user_head:
                chooseHeadIcon();
                break;
            case R.id.ll_notice_container:
                jumpToNotice();
                break;
            case R.id.ll_feed_container:
                jumpToFeedBack();
                break;
        }
    }

    private void chooseHeadIcon() {
        // With no current picture there is nothing to preview, so cropping starts at once, with
        // this fragment receiving the result. Otherwise UserHeaderFragment opens with the picture
        // under ORIGINAL_URL, and its result comes back under CHOOSE_FROM_ALBUM.
        if (TextUtils.isEmpty(mHeaderStr)) {
            CropImage.activity()
                    .start(getActivity(), this);
        }else {
            Intent intent = new Intent(getActivity(), ShowActivity.class);
            // The fragment class and its argument bundle travel as the extras "fragment" and
            // "bundle", the same keys jumpToNotice and jumpToFeedBack use.
            intent.putExtra("fragment", UserHeaderFragment.class);
            Bundle bundle = new Bundle();
            bundle.putString(UserHeaderFragment.ORIGINAL_URL, mHeaderStr);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, CHOOSE_FROM_ALBUM);
        }
    }

    private void jumpToNotice() {
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        intent.putExtra("fragment", MainNoticeFragment.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBack", true);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void jumpToFeedBack() {
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        intent.putExtra("fragment", FeedBackFragment.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBack", true);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, so a back press or crop error leaves mHeaderStr
        // unchanged and nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 图片裁剪页面的返回结果
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                mHeaderStr = resultUri.getPath();
                uploadHead();
        } else if (requestCode == CHOOSE_FROM_ALBUM){
            // "result_url" is UserHeaderFragment.RESULT_URL, which that screen sets to the cropped
            // file's local path.
            mHeaderStr = data.getStringExtra("result_url");
            uploadHead();
        }

    }

    private void uploadHead(){
        // The file at mHeaderStr becomes the form field "file", named with the current time in
        // milliseconds.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"),new File(mHeaderStr));
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file",System.currentTimeMillis() + "",imgBody);
        // The user id goes as a text part with no content type.
        RequestBody userIdBody = RequestBody.create(null,getUserId() + "");
        addSubscription(NetWorkManager.getInstance()
                .uploadHeadIcon(new ProgressSubscriber<>(new SubscriberOnNextListener<UploadHeadBean>() {
                    @Override
                    public void onNext(UploadHeadBean bean) {
                        // Only a non-null reply changes state. The stored login JSON is rewritten
                        // with the new path, so later reads of the login user see it.
                        if (bean != null){
                            mHeaderStr = bean.getPath();
                            initHeader();
                            LoginBean user = Utils.getLoginUser();
                            if (user != null){
                                user.getBody().setHeadPic(mHeaderStr);
                                SpUtils.putString("userlogin","userlogin",JsonUtils.toJson(user));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },this),
                        imgPart,
                        userIdBody));
    }


    /**
     * Loads mHeaderStr, which may be a URL or a local path, into the header view, made round by
     * GlideCircleTransform.
     */
    private void initHeader() {
        Glide.with(this)
                .load(mHeaderStr)
                .transform(new GlideCircleTransform(getContext()))
                .into(mIvHeader);
    }
}
