/*
 * Hosts dealer lists in tabs. A pager adapter creates one DealerListFragment per tab, passing the
 * status from STATUS at that position. Tab titles come from the titles array, which the binding
 * class fills from a string resource. The search icon opens DealerSearchActivity.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.fragment.DealerListFragment;

public class DealerManageActivity extends BaseActivity {
    /**
     * Tab position to status code. Position 1 gives newInstance(2) and position 3 gives
     * newInstance(1).
     */
    private static final int[] STATUS = new int[]{0, 2, 3, 1};
    Toolbar toolbar;
    ViewPager vpDealer;
    TabLayout tabDealer;
    /**
     * Filled by DealerManageActivity_ViewBinding. Its length sets the tab count, so it must not
     * exceed STATUS.length (4).
     */
    String[] titles;

    @Override
    protected int layoutRes() {
        return R.layout.activity_dealer_manage;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        DealerPagerAdapter mAdapter = new DealerPagerAdapter(getSupportFragmentManager());
        vpDealer.setAdapter(mAdapter);
        // Attached after the adapter is set so the tabs are built from the adapter's page titles.
        tabDealer.setupWithViewPager(vpDealer);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    /**
     * Click target wired by the binding for the search icon. Other view ids fall through with no
     * effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dealer_search:
                start(DealerSearchActivity.class);
                break;
        }
    }

    private class DealerPagerAdapter extends FragmentPagerAdapter{

        public DealerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return DealerListFragment.newInstance(STATUS[position]);
        }

        @Override
        public int getCount() {
            // The count follows titles, not STATUS, so a fifth title would index past STATUS in
            // getItem.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
