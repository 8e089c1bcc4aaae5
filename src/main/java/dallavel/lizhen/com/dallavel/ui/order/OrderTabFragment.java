/*
 * Builds a titled screen whose ViewPager and TabLayout show one child fragment per entry of
 * TITLES. TITLES fixes both the page count and the tab labels, and getItem picks the fragment by
 * the same index, so a tab is added or moved by changing both together. The back button closes the
 * hosting activity rather than only this fragment.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

/**
 * 订单管理 list: the user's orders in three tabs by payment status, as the order lists query them
 * (erporder/getErpOrderList): 未支付 (status 0, OrderUnpaidFragment), 已支付订金 (status 2,
 * OrderPayDepositFragment) and 已支付 (status 1, OrderPaidFragment). Opened in ShowActivity from
 * the order home and after a renewal order has been issued.
 */
public class OrderTabFragment extends BaseFragment {

    /** Tab titles, in the words StringUtils.getStatusStr uses for the same statuses. */
    private static final String[] TITLES = {"未支付", "已支付订金", "已支付"};

    @BindView(R.id.general_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.general_title)
    TextView mTvTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp)
    ViewPager mVp;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_tab;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("订单管理");
        // The pages are children of this fragment, so they go when it goes.
        mVp.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        // A limit of three with three pages keeps every page alive, so switching tabs does not
        // recreate a list page.
        mVp.setOffscreenPageLimit(TITLES.length);
        mTab.setupWithViewPager(mVp);
    }

    @OnClick(R.id.general_back)
    public void onClickView(View view) {
        getActivity().finish();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Static, so it holds no reference to the fragment, and it reads only TITLES.
     */
    private static class OrderPagerAdapter extends FragmentPagerAdapter {

        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0, and any index not listed below, gives the unpaid list.
            switch (position) {
                case 1:
                    return new OrderPayDepositFragment();
                case 2:
                    return new OrderPaidFragment();
                default:
                    return new OrderUnpaidFragment();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid for positions 0 to 2 only. A larger index throws
            // ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }
    }
}
