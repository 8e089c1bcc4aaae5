/*
 * Builds a two-tab pager of labour contract lists and lets the user filter the selected tab.
 * getIntentData reads the list type. initViews picks the title and tab names from it, and attaches
 * the pager adapter and tab listener. The position field follows tab selection and is passed to
 * the filter popup, so its event names the list to reload.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.eventbusbean.LaborEventBean;
import dallavel.lizhen.com.dallavel.listener.MyTabSelectedListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.labor.fragment.LaborListFragment;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;


/**
 * Labour contract lists of the OA home labour grid. The extra "param1" is the list type, as the
 * server (field "status") and LaborDetailActivity take it: "1" the ones I started, "2" the ones I
 * approve, "4" the ones I sign ("3", copied to me, is MyCopyActivity). Two tabs, pending and done,
 * each a LaborListFragment of status tab + 1; the filter popup posts a LaborEventBean with the
 * current tab position, for the list of that tab to reload.
 */
public class LaborListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Must be set before initViews runs, because switching on a null String throws
     * NullPointerException.
     */
    private String type;
    /**
     * Its length fixes the tab count and its entries are the tab labels; it is set only in
     * initViews.
     */
    private String[] title;
    /** The selected tab, sent as the event position so that only its list reacts. */
    private int position = 0;

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Any value other than "2" or "4", including "1", takes the default branch and its titles.
        switch (type) {
            case "2":
                ViewUtil.setText(tvTitle, "我审批的");
                title = new String[]{"待审批", "已审批"};
                break;
            case "4":
                ViewUtil.setText(tvTitle, "我签署的");
                title = new String[]{"待签署", "已签署"};
                break;
            default:
                ViewUtil.setText(tvTitle, "我发起的");
                title = new String[]{"审批中", "已结束"};
                break;
        }
        // The adapter is set before setupWithViewPager, so the tabs are created from its page
        // titles.
        LaborPagerAdapter adapter = new LaborPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        // The listener only records the index; no callback fires for the first tab, which is why
        // position starts at 0.
        tab.addOnTabSelectedListener(new MyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                position = t.getPosition();
            }
        });
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_choose})
    public void onViewClicked() {
        // initWindow serves as the dim callback. Anchoring to the tab strip puts the popup just
        // below the tabs.
        LaborFilterPopup.show(this, tab, position, this::initWindow);
    }

    /**
     * Tab i shows the list of status i + 1 for this activity's type.
     */
    private class LaborPagerAdapter extends FragmentPagerAdapter {

        private LaborPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Tab 0 creates the list of status 1 and tab 1 the list of status 2, both of this
            // activity's type.
            return LaborListFragment.newInstance(type, position + 1);
        }

        @Override
        public int getCount() {
            // Always 2, since every branch of initViews builds a two-entry array.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
