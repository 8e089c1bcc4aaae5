/*
 * Hosts a seven-page dealer review screen: one fragment per section, shown in a ViewPager and kept
 * in step with two tab pickers. One picker is a horizontal strip; the other is a three-column grid
 * in a popup below the toolbar. A single position index selects the fragment, the strip title, the
 * grid label and the chosen cell, and TAB_PAGER stores the last one chosen. Swiping, tapping the
 * strip and tapping the grid each end by updating the strip's checked flags, the grid's choice and
 * the pager. initViews uses the view fields directly, so they must be assigned before it runs.
 */
package dallavel.lizhen.com.dallavel.ui.check;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.HorizontalAdapter;
import dallavel.lizhen.com.dallavel.adapter.MoreTabAdapter;
import dallavel.lizhen.com.dallavel.bean.HorizontalBean;
import dallavel.lizhen.com.dallavel.ui.activity.BaseHaveToolActivity;

public class CheckDealerActivity extends BaseHaveToolActivity implements View.OnClickListener {

    ImageView mBack;

    Toolbar mToolBar;

    RecyclerView mRvHorizontal;

    ViewPager mVpContainer;

    ImageView mLoadMore;

    /**
     * True when the launching intent's int extra "type" is 1 or absent; it is passed on to the
     * fragments as a boolean under the same key.
     */
    private boolean mIsWait;

    private BaseInfoFragment mBaseInfo;
    private ManageInfoFragment mManageInfo;
    private AgenctProductInfoFragment mProductInfo;
    private PriceRatioInfoFragment mRatioInfo;
    private JoinActivityInfoFragment mJoinInfo;
    private MediaInfoFragment mMediaInfo;
    private CheckInfoFragment mCheckInfo;

    /**
     * Index of the selected page, shared by the pager, the strip and the grid. It starts at 0 to
     * match the pager's default page and the strip's first item, which starts out checked.
     */
    private int TAB_PAGER = 0;
    private List<String> mTabItemList = new ArrayList<>();
    private List<Fragment> mTabFragmentList = new ArrayList<>();

    FragmentPagerAdapter mAdapter;
    HorizontalAdapter mHorizontalAdapter;
    MoreTabAdapter mMoreAdapter;

    private List<HorizontalBean> mHorizontalData;

    /**
     * Seven strip titles in the same order in which the fragments are added to mTabFragmentList,
     * so title i labels page i.
     */
    private String[] mHorizontalTitle = new String[]{"基本信息", "管理信息", "受理产品信息", "参与活动信息", "影像资料", "加价比率", "审批信息"};

    private PopupWindow popupWindow;


    @Override
    protected int layoutRes() {
        return R.layout.activity_check_dealer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Example: an extra type of 2 gives false, while a missing extra falls back to 1 and gives
        // true.
        mIsWait = getIntent().getIntExtra("type", 1) == 1;

        // Six fragments receive this one bundle with the flag, the dealer id and two review flags;
        // a flag is null if the intent lacks it. The ratio page is built from the dealer id alone.
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", mIsWait);
        String id = getIntent().getStringExtra("dealerId");
        String statusReviewFlag = getIntent().getStringExtra("statusReviewFlag");
        String reviewPermissionFlag = getIntent().getStringExtra("reviewPermissionFlag");
        bundle.putString("dealerId", id);
        bundle.putString("statusReviewFlag", statusReviewFlag);
        bundle.putString("reviewPermissionFlag", reviewPermissionFlag);

        mBaseInfo = new BaseInfoFragment();
        mBaseInfo.setArguments(bundle);
        mManageInfo = new ManageInfoFragment();
        mManageInfo.setArguments(bundle);
        mProductInfo = new AgenctProductInfoFragment();
        mProductInfo.setArguments(bundle);
        mJoinInfo = new JoinActivityInfoFragment();
        mJoinInfo.setArguments(bundle);
        mMediaInfo = new MediaInfoFragment();
        mMediaInfo.setArguments(bundle);
        mCheckInfo = new CheckInfoFragment();
        mCheckInfo.setArguments(bundle);

        mRatioInfo = PriceRatioInfoFragment.newInstance(id);

        // Runs before the pager is set up, so mHorizontalData and mHorizontalAdapter exist by the
        // time page callbacks call refreshHorizontalRv.
        initHorizontal();

        mBack.setOnClickListener(this);

        //set the data
        mTabItemList = Arrays.asList(getResources().getStringArray(R.array.tab_title));
        // This add order fixes page positions 0 to 6 and must stay aligned with mHorizontalTitle.
        // For example, the ratio page is position 5, matching title index 5.
        mTabFragmentList.add(mBaseInfo);
        mTabFragmentList.add(mManageInfo);
        mTabFragmentList.add(mProductInfo);
        mTabFragmentList.add(mJoinInfo);
        mTabFragmentList.add(mMediaInfo);
        mTabFragmentList.add(mRatioInfo);
        mTabFragmentList.add(mCheckInfo);
        //set the adapter
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mVpContainer.setAdapter(mAdapter);
        mVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here. Taps that call setCurrentItem also reach this callback when
                // the page actually changes, so the same updates can run twice with the same end
                // state.
                TAB_PAGER = position;
                refreshHorizontalRv(position);
                mMoreAdapter.setChoosePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //set more adapter
        mMoreAdapter = new MoreTabAdapter(R.layout.more_tv_layout, mTabItemList, TAB_PAGER);
        // Grid taps can only happen while the popup is showing, so popupWindow is already set when
        // this runs. The popup closes before the pager moves.
        mMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            TAB_PAGER = position;
            mMoreAdapter.setChoosePosition(position);
            popupWindow.dismiss();
            refreshHorizontalRv(position);
            mVpContainer.setCurrentItem(position, true);
        });

        mLoadMore.setOnClickListener(this);
    }

    /**
     * Creates one bean per title with only index 0 checked and shows them in a horizontal list. A
     * tap on the strip drives the pager the same way a grid tap does.
     */
    private void initHorizontal() {
        mHorizontalData = new ArrayList<>();
        for (int i = 0; i < mHorizontalTitle.length; i++) {
            HorizontalBean bean = new HorizontalBean(mHorizontalTitle[i], i == 0);
            mHorizontalData.add(bean);
        }

        mHorizontalAdapter = new HorizontalAdapter(R.layout.horizontal_adapter_layout, mHorizontalData);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvHorizontal.setLayoutManager(manager);
        mRvHorizontal.setAdapter(mHorizontalAdapter);
        mHorizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                refreshHorizontalRv(position);
                mVpContainer.setCurrentItem(position, true);
                TAB_PAGER = position;
                mMoreAdapter.setChoosePosition(position);
            }
        });

    }

    /**
     * Checks only the bean at position and unchecks the rest, redraws the whole list, then scrolls
     * the strip so the chosen tab is visible. Example: position 4 leaves only the fifth bean
     * checked; a position of 7 or more checks none.
     */
    private void refreshHorizontalRv(int position) {
        for (int i = 0; i < mHorizontalData.size(); i++) {
            mHorizontalData.get(i).setCheck(i == position);
        }

        mHorizontalAdapter.notifyDataSetChanged();
        mRvHorizontal.smoothScrollToPosition(position);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    /**
     * Returns the prebuilt fragments from mTabFragmentList instead of creating new ones.
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
     * position yet.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mTabFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read from mTabItemList at the fragment positions, so the tab_title array
            // needs an entry for every page; otherwise a later position throws
            // IndexOutOfBoundsException.
            return mTabItemList.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the ids toolbar_back and load_more_tab do anything, so mBack and mLoadMore need
        // those ids for their clicks to act.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

            case R.id.load_more_tab:
                showPopupWindow();
                break;
        }
    }

    /**
     * Each call inflates a new popup view and PopupWindow but reuses mMoreAdapter, so the grid's
     * chosen cell carries over between openings. With seven tabs, the three-column grid has rows
     * of 3, 3 and 1.
     */
    private void showPopupWindow() {
        View view = View.inflate(this, R.layout.dialog_more_choose, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView more = view.findViewById(R.id.more_list);
        ImageView imageView = view.findViewById(R.id.off_load_more);
        LinearLayoutManager manager = new GridLayoutManager(this, 3);
        more.setLayoutManager(manager);
        more.setAdapter(mMoreAdapter);
        imageView.setOnClickListener((v) -> popupWindow.dismiss());
        popupWindow.setBackgroundDrawable(null);
        // Being focusable and outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity to 80% alpha while the popup shows. The dismiss listener restores full
        // opacity however the popup closes: by the close icon, a grid tap or an outside touch.
        initWindow(0.8f);
        popupWindow.setOnDismissListener(() -> initWindow(1.0f));
        popupWindow.showAsDropDown(mToolBar);
    }


    /**
     * 设置窗口透明度，0.0f~1.0f，1.0f表示完全不透明
     */
    private void initWindow(float alpha) {
        // Reads the current attributes, changes their alpha and writes them back; a change to the
        // returned object is not applied until setAttributes is called.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.alpha = alpha;
        this.getWindow().setAttributes(attributes);
    }

}
