/*
 * Shows one customer in two swipeable tabs, customer information and follow-up records. Both pages
 * are built for the customer id read from the launching intent. The tab titles come from a string
 * array that the view binder loads.
 */
package dallavel.lizhen.com.dallavel.ui.paper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.paper.fragment.CustomerInfoFragment;
import dallavel.lizhen.com.dallavel.ui.paper.fragment.FollowupRecordFragment;

public class CustomerDetailActivity extends BaseActivity {
    
    TabLayout tabPaper;
    ViewPager vpPaper;
    String[] title;
    /**
     * Defaults to -1 when the intent has no "param1" extra; the fragments receive it as given.
     */
    private int custId;//客户ID


    @Override
    protected int layoutRes() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        CustomerPagerAdapter mPagerAdapter = new CustomerPagerAdapter(getSupportFragmentManager());
        vpPaper.setAdapter(mPagerAdapter);
        // Tab labels are taken from the adapter's getPageTitle, so they come from the title array.
        tabPaper.setupWithViewPager(vpPaper);//将TabLayout与ViewPager绑定在一起
    }

    @Override
    protected void getIntentData(Intent intent) {
        custId = intent.getIntExtra("param1", -1);
    }


    /**
     * Builds page fragments on demand and reads custId at that time, so the id must be set before
     * the pager first asks for a page.
     */
    private class CustomerPagerAdapter extends FragmentPagerAdapter {

        private CustomerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return CustomerInfoFragment.newInstance(custId);
            } else if (position == 1) {
                return FollowupRecordFragment.newInstance(custId);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            // The page count follows the size of the title array loaded from resources, not the
            // number of fragment cases.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
    
}
