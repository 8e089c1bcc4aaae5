/*
 * Shows a title and a three-tab pager for one customer, keyed only by the phone taken from the
 * intent. getIntentData reads the phone, and initViews builds the pager. Each page fragment is
 * created with that phone in its arguments, and UserInfoFragment reads it back in getBundle. The
 * first page is nested here and turns one SettleUserInfoBean into two cards of labels and values.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.PersonInfoAdapter;
import dallavel.lizhen.com.dallavel.adapter.PersonInfoBean;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.bean.SettleUserInfoBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * 客户信息 of the customer with a given phone number (extra "phone"), opened from the contract
 * management list. Three tabs: the customer and what they bought (userData/getUserInfo), their
 * contracts (ContractInfoFragment, userData/getContractInfos) and their service records
 * (ServiceInfoFragment, userData/getServerInfo); each page is given the phone as its "phone"
 * argument.
 */
public class PersonInfoActivity extends BaseActivity {

    /**
     * One key serves as both the intent extra and the fragment argument name, so the sender and
     * the readers stay in step.
     */
    private static final String EXTRA_PHONE = "phone";
    private static final String[] TITLES = {"客户信息", "合同信息", "服务信息"};

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private String phone;

    /** Opens the customer information of the given phone number. */
    public static void startSelf(Context context, String phone) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra becomes the empty string, so every page gets a non-null phone.
        phone = intent.getStringExtra(EXTRA_PHONE);
        if (phone == null) {
            phone = "";
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "客户信息");
        vp.setAdapter(new PersonPagerAdapter(getSupportFragmentManager()));
        // Three pages with a limit of three keeps all of them alive, so a swipe does not recreate
        // a page.
        vp.setOffscreenPageLimit(TITLES.length);
        tab.setupWithViewPager(vp);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    /**
     * Gives the fragment a fresh Bundle that holds only the phone, replacing any arguments it had.
     * It is called right after construction, before the pager adds the fragment.
     */
    private Fragment withPhone(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Not static, because getItem calls withPhone, which reads the activity's phone field.
     */
    private class PersonPagerAdapter extends FragmentPagerAdapter {

        PersonPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return withPhone(new ContractInfoFragment());
                case 2:
                    return withPhone(new ServiceInfoFragment());
                default:
                    // Position 0, and any index not listed, gives the customer page.
                    return withPhone(new UserInfoFragment());
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 only. Anything else throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }
    }

    /**
     * The first page: two cards, the customer's own data and what they bought, with the values in
     * the order SettleUserInfoBean gives them. Its layout is the one ContractInfoFragment uses (a
     * RecyclerView "rv"), looked up directly.
     */
    public static class UserInfoFragment extends BaseFragment {

        /**
         * The label arrays decide the row count: card pairs label i with value i. getUserInfo must
         * therefore return at least five values and getBuyServiceInfo at least nine, in this
         * order. With five labels and five values there are five rows. A shorter values array
         * throws ArrayIndexOutOfBoundsException, and extra values are never shown.
         */
        private static final String[] USER_LABELS = {"客户姓名", "客户电话", "客户性别", "客户年龄", "归属渠道"};
        private static final String[] BUY_LABELS = {"VIP用户", "延保过期时间", "检测商品",
                "ERP购买/续保次数", "官网购买次数", "ERP首次购买时间", "官网首次购买时间",
                "ERP最近一次购买/续保时间", "官网最近一次购买时间"};

        private RecyclerView rv;
        private PersonInfoAdapter adapter;
        private String phone;

        public UserInfoFragment() {
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.fragment_person_info;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // rv is assigned before super.onViewCreated, so it is already set for whatever the
            // base class does in that call.
            rv = view.findViewById(R.id.rv);
            super.onViewCreated(view, savedInstanceState);
        }

        @Override
        protected void getBundle() {
            // Reads the phone that withPhone stored. On the pager's path the arguments are always
            // set.
            phone = getArguments().getString(EXTRA_PHONE);
        }

        @Override
        protected void initView() {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            // With nested scrolling off, the list does not take part in nested scroll handling
            // with its parent.
            rv.setNestedScrollingEnabled(false);
            adapter = new PersonInfoAdapter(getActivity());
            // The adapter shows this while it holds no cards, which is the case until a reply with
            // data arrives.
            adapter.setEmptyView(View.inflate(getContext(), R.layout.layout_empty, null));
            rv.setAdapter(adapter);
        }

        @Override
        protected void initData() {
            // The phone is the request key. An empty phone, from a missing extra, is still sent.
            addSubscription(RetrofitUtil.getInstance().getUserInfo(new ProgressSubscriber<>(
                    new SubscriberOnNextListener<CommonBean<SettleUserInfoBean>>() {
                        @Override
                        public void onNext(CommonBean<SettleUserInfoBean> bean) {
                            // As on the other two pages, success is code "200" with data.
                            if ("200".equals(bean.code) && bean.data != null) {
                                showUser(bean.data);
                            } else {
                                ToastUtil.show(bean.msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }, this), phone));
        }

        private void showUser(SettleUserInfoBean user) {
            List<PersonInfoBean> cards = new ArrayList<>(2);
            cards.add(card("基本信息", USER_LABELS, user.getUserInfo()));
            cards.add(card("购买信息", BUY_LABELS, user.getBuyServiceInfo()));
            // Replaces whatever was shown, so a second reply does not add the cards twice.
            adapter.setNewData(cards);
        }

        /**
         * Builds one card: a title plus one KeyValuePair per label, with the value taken by index
         * from values.
         */
        private static PersonInfoBean card(String title, String[] labels, String[] values) {
            List<KeyValuePair> rows = new ArrayList<>(labels.length);
            for (int i = 0; i < labels.length; i++) {
                rows.add(new KeyValuePair(labels[i], values[i]));
            }
            PersonInfoBean bean = new PersonInfoBean();
            bean.setTitle(title);
            bean.setList(rows);
            return bean;
        }
    }
}
