/*
 * Shows the user's current head picture and lets the user replace it by picking and cropping a new
 * image. The picture URL arrives in the arguments under "original" and must be present; initView
 * loads it with Glide. The toolbar menu opens a bottom sheet whose album entry starts the
 * CropImage flow. A successful crop ends the hosting activity with the cropped file's path under
 * RESULT_URL, for the caller to read back.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.BaseBottomView;

/**
 * 展示用户头像的fragment
 */
public class UserHeaderFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar_menu)
    ImageView mIvMenu;
    @BindView(R.id.iv_header_content)
    ImageView mIvHeader;
    private String mHeaderStr;
    public static final String ORIGINAL_URL = "original";
    public static final String RESULT_URL = "result_url";
    public static final int CHOOSE_FROM_ALBUM = 0X101;


    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user_header;
    }

    @Override
    protected void getBundle() {
        // The key matches ORIGINAL_URL; a missing or empty value throws, so the screen cannot open
        // without a picture to show.
        mHeaderStr = getArguments().getString("original","");
        if (TextUtils.isEmpty(mHeaderStr)){
            throw new IllegalArgumentException("UserHeaderFragment 页面参数错误");
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void initView() {
        Glide.with(this)
                .load(mHeaderStr)
                .into(mIvHeader);
    }

    /**
     * Reached from both the back and the menu icon through the binding's click listeners; any
     * other id does nothing.
     */
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                getActivity().finish();
                break;
            case R.id.toolbar_menu:
                showMenuContainer();
                break;
        }
    }

    OptionsPickerView<String> pickerView;
    private void showMenuContainer() {
        BaseBottomView bottomView = new BaseBottomView(getContext(),R.layout.user_header_bottom_view);
        bottomView.setCancelable(true);
        // bottomView is captured by both inner listeners, and each choice dismisses the sheet
        // before acting.
        bottomView.findViewById(R.id.tv_choose_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismiss();
                // Passing this fragment sends the crop result to this fragment's onActivityResult.
                CropImage.activity()
                        .start(getContext(), UserHeaderFragment.this);
            }
        });
        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismiss();
            }
        });
        bottomView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片裁剪页面的返回结果
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Intent intent = new Intent();
                intent.putExtra(RESULT_URL, resultUri.getPath());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }

    }
}
