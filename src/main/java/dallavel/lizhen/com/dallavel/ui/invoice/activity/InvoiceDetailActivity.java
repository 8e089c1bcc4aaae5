/*
 * Shows one invoice as tabbed pages for basic data, invoice info and approval, each built by a
 * fragment factory with the invoice id from the launching intent. The tab layout mirrors the
 * pager, and the tab count and labels come from the titles array that the binding class fills.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.invoice.fragment.InvoiceApprovalFragment;
import dallavel.lizhen.com.dallavel.ui.invoice.fragment.InvoiceBasicFragment;
import dallavel.lizhen.com.dallavel.ui.invoice.fragment.InvoiceInfoFragment;

/**
 * <p>
 * Description: 发票管理-详情
 * <p>
 */
public class InvoiceDetailActivity extends BaseActivity {

    TabLayout   tabInvoice;
    ViewPager   vpInvoice;
    private String invoiceId;
    /**
     * Filled from a resource array by the binding; its length sets the page count.
     */
    String[] titles;

    @Override protected int layoutRes() {return R.layout.activity_invoice_detail;}

    @Override protected void initViews(Bundle savedInstanceState) {
        InvoiceDetailAdapter mAdapter = new InvoiceDetailAdapter(getSupportFragmentManager());
        vpInvoice.setAdapter(mAdapter);
        tabInvoice.setupWithViewPager(vpInvoice);
    }

    @Override protected void getIntentData(Intent intent) { invoiceId = intent.getStringExtra("param1"); }

    @Override protected void handleLogic(Bundle savedInstanceState) {}

    /**
     * FragmentPagerAdapter keeps created pages in the fragment manager, so getItem runs again for
     * a position only when its fragment is not already there.
     */
    private class InvoiceDetailAdapter extends FragmentPagerAdapter{
        private InvoiceDetailAdapter(FragmentManager fm) {super(fm);}

        @Override public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return InvoiceBasicFragment.newInstance(invoiceId);
                case 1:
                    return InvoiceInfoFragment.newInstance(invoiceId);
                case 2:
                    return InvoiceApprovalFragment.newInstance(invoiceId);
            }
            // Only positions 0 to 2 map to a page.
            return null;
        }

        @Override public int getCount() {return titles.length;}

        @Override public CharSequence getPageTitle(int position) {return titles[position];}
    }
}
