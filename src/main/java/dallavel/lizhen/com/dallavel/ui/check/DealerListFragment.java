/*
 * Hosts two dealer lists in a two-page pager, one for pending approvals and one for approvals
 * already handled, with radio tabs kept in step with the pages. Each list is a DealerTypeFragment
 * told its type, 1 or 2, through its arguments. Search text is broadcast on the default EventBus
 * together with the search type mType, which the user picks from a popup anchored under the
 * toolbar. The popup dims the activity window while open and restores it on dismiss.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.eventbusbean.SearchTextBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class DealerListFragment extends BaseFragment implements View.OnClickListener {
    //经销商对应的类型
    public static final String DEALER_ID = "dealerId";
    /**
     * DEALER_TYPE is the argument key each page gets its list type under; SP_FIELD and
     * SP_PERMISSION_KEY are the preference name and key under which the check-manage screen stores
     * the approval permission.
     */
    public static final String DEALER_TYPE = "type";
    public static final String SP_FIELD = "dealerPermission";
    public static final String SP_PERMISSION_KEY = "permissionKey";
    Toolbar mToolbar;
    ImageView mBack;
    RadioButton mRbCheckWait;
    RadioButton mRbChecked;
    ViewPager mVpContainer;
    RadioGroup mRgGroup;
    TextView mTvChoose;
    EditText mEtSearch;
    //类型选择弹窗数据
    TextView mNum;
    TextView mName;
    TextView mApplyName;

    /**
     * Search type chosen in the popup, 1, 2 or 3, starting at 1; it is sent with every search
     * event and decides which popup row is highlighted.
     */
    private int mType = 1;

    @Override
    protected void initView() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // Back goes through onBackPressed rather than finish, so the activity's own back
                // handling decides what closes.
                activity.onBackPressed();
            }
        });

        mDealerWait = new DealerTypeFragment();
        mDealerChecked = new DealerTypeFragment();
        //传递type
        Bundle bundle = new Bundle();
        // Page 0 gets type 1 and page 1 gets type 2, matching the order of the tabs in the radio
        // group.
        bundle.putInt(DEALER_TYPE, 1);
        mDealerWait.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt(DEALER_TYPE, 2);
        mDealerChecked.setArguments(bundle1);
        //设置单选组
        mRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab changes move the pager, and page changes below check the matching tab, so
                // either control keeps the other in step.
                switch (checkedId) {
                    case R.id.check_wait://待办审批
                        mVpContainer.setCurrentItem(0);
                        break;
                    case R.id.checked://我的审批
                        mVpContainer.setCurrentItem(1);
                        break;
                }
            }
        });
        mVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mRbCheckWait.setChecked(true);
                        break;
                    case 1:
                        mRbChecked.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter uses the activity's fragment manager rather than the child one, and getItem
        // hands back the two field instances built above rather than new ones.
        mVpContainer.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return mDealerWait;
                    case 1:
                        return mDealerChecked;
                }
                // Unreachable while getCount returns 2; adding a page means adding a case here
                // too.
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mVpContainer.setCurrentItem(0);
        //类型选择弹窗
        mTvChoose.setOnClickListener(this);
        //搜索功能
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts the whole current text, even when it is empty after clearing; a
                // change of mType alone posts nothing, so a new type takes effect from the next
                // edit.
                EventBus.getDefault().post(new SearchTextBean(mEtSearch.getText().toString(), mType));
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_list;
    }

    /**
     * Kept as fields so getItem can return the same two instances created in initView.
     */
    DealerTypeFragment mDealerWait;
    DealerTypeFragment mDealerChecked;

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This listener serves the chooser text and the three popup rows; picking a row stores its
        // type and dismisses the popup, which also restores the window brightness through the
        // dismiss listener.
        switch (id) {
            case R.id.dealer_list_choose: //类型选择
                showChoosePop();
                break;
            case R.id.dialog_tv_contract_num:
                mType = 1;
                pw.dismiss();
                break;
            case R.id.dialog_tv_contract_name:
                mType = 2;
                pw.dismiss();
                break;
            case R.id.dialog_tv_contract_vin:
                mType = 3;
                pw.dismiss();
                break;
        }
    }


    /**
     * Built on first use and reused afterwards, so the row views and their listeners are set up
     * only once.
     */
    PopupWindow pw;

    /**
     * 选择界面弹出
     */
    private void showChoosePop() {
        if (pw == null) {
            pw = new PopupWindow();
            pw.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dealer_list_choose, null);
            mNum = view.findViewById(R.id.dialog_tv_contract_num);
            mName = view.findViewById(R.id.dialog_tv_contract_name);
            mApplyName = view.findViewById(R.id.dialog_tv_contract_vin);
            //弹窗中点击监听
            mNum.setOnClickListener(this);
            mName.setOnClickListener(this);
            mApplyName.setOnClickListener(this);
            pw.setContentView(view);
        }
        // The row matching mType gets the selected background and blue text, the other two get the
        // plain background and dark text; any value other than 1 or 2 selects the third row.
        if (mType == 1) {
            mNum.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg));
            mNum.setTextColor(Color.parseColor("#4F8DFE"));
            mName.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg1));
            mName.setTextColor(Color.parseColor("#333333"));
            mApplyName.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg1));
            mApplyName.setTextColor(Color.parseColor("#333333"));
        } else if (mType == 2) {
            mName.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg));
            mName.setTextColor(Color.parseColor("#4F8DFE"));
            mNum.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg1));
            mNum.setTextColor(Color.parseColor("#333333"));
            mApplyName.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg1));
            mApplyName.setTextColor(Color.parseColor("#333333"));
        } else {
            mApplyName.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg));
            mApplyName.setTextColor(Color.parseColor("#4F8DFE"));

            mNum.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg1));
            mNum.setTextColor(Color.parseColor("#333333"));
            mName.setBackground(getResources().getDrawable(R.drawable.shape_dialog_type_item_bg1));
            mName.setTextColor(Color.parseColor("#333333"));
        }
        pw.setBackgroundDrawable(null);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // The activity window is dimmed to 0.7 alpha while the popup shows; the dismiss listener
        // sets it back to 1 on every dismissal, whether by a row tap or an outside touch.
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        // The listener is replaced on each show, so only one restore runs per dismissal.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Anchored under the toolbar at full width, so the popup drops over the top of the tabs
        // and list.
        pw.showAsDropDown(mToolbar);
    }
}
