/*
 * Edits the product side of a dealer record: a relation type chosen from a dialog and a list of
 * selected products shown in a RecyclerView. The selection can arrive in two ways. A
 * ProductEventBean from the product picker replaces the list, and a DealerDeatailBean fills both
 * type and products from an existing dealer. The host reads the results back through
 * getRelationTypeCode and getProductIdList.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ProductAdapter;
import dallavel.lizhen.com.dallavel.bean.DealerDeatailBean;
import dallavel.lizhen.com.dallavel.bean.ProductBean;
import dallavel.lizhen.com.dallavel.eventbusbean.ProductEventBean;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.ProductSelectActivity;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerProductInfoFragment extends BaseFragment {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The adapter is given this same list instance, so clearing or filling it and then calling
     * notifyDataSetChanged refreshes the display. It is also passed to ProductSelectActivity as
     * the current selection.
     */
    private ArrayList<ProductBean> mDataList;
    /**
     * Ids that match mDataList entry by entry. Every update rebuilds both lists together.
     */
    private List<Integer> productIdList;
    private ProductAdapter adapter;
    /**
     * Stays "" until a type is picked or a dealer is loaded. Picked values are 1-based positions
     * in R.array.product_type.
     */
    private String relationTypeCode = "";
    private String perm = "";

    public String getRelationTypeCode() {
        return relationTypeCode;
    }

    public List<Integer> getProductIdList() {
        return productIdList;
    }

    public static DealerProductInfoFragment newInstance(String perm) {
        Bundle args = new Bundle();
        args.putString("perm", perm);
        DealerProductInfoFragment fragment = new DealerProductInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            perm = arguments.getString("perm");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dealer_product_info;
    }

    /**
     * Both lists are created here, so the event handlers below rely on initView having run before
     * any event arrives.
     */
    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataList = new ArrayList<>();
        productIdList = new ArrayList<>();
        adapter = new ProductAdapter(false);
        rv.setAdapter(adapter);
        adapter.setNewData(mDataList);
    }

    @OnClick({R.id.tv_choose, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                Intent intent = new Intent(getActivity(), ProductSelectActivity.class);
                intent.putParcelableArrayListExtra("productList", mDataList);
                startActivity(intent);
                break;
            case R.id.tv_type:
                showProductTypeChoose(getActivity());
                break;
        }
    }

    private void showProductTypeChoose(Context context) {
        final String[] items = getResources().getStringArray(R.array.product_type);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dealer_product_dialog_title);
        // which is 0-based. Picking the third item (which = 2) sets the text to items[2] and
        // relationTypeCode to "3".
        builder.setItems(items, (dialog, which) -> {
            tvType.setText(items[which]);
            relationTypeCode = (which + 1) + "";
        });
        builder.show();
    }


    /**
     * Replaces the whole selection. An empty incoming list clears both the displayed products and
     * productIdList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductEvent(ProductEventBean bean) {
        if (bean != null) {
            mDataList.clear();
            mDataList.addAll(bean.list);
            adapter.notifyDataSetChanged();
            productIdList.clear();
            if (!bean.list.isEmpty()) {
                for (ProductBean productBean : bean.list) {
                    productIdList.add(productBean.id);
                }
            }
        }
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealerEvent(DealerDeatailBean bean) {
        if (bean != null) {
            setDealerInterface(bean);
        }

    }

    /**
     * 设置经销商信息
     */
    private void setDealerInterface(DealerDeatailBean dealerDeatailBean) {
        // 经销商产品信息
        ViewUtil.setText(tvType, dealerDeatailBean.getRelationType());
        // Only a dealer whose review has passed has its type field enabled or disabled by perm,
        // enabled only when perm is "1". Otherwise the field keeps its current enabled state.
        if (dealerDeatailBean.isReviewPass()) {
            tvType.setEnabled("1".equals(perm));
        }
        // The code is copied straight from the bean, independent of the text shown in tvType.
        relationTypeCode = dealerDeatailBean.relationTypeCode;
        // A null or empty product list leaves the current selection untouched. Otherwise each
        // product is marked checked before being added, so the list shows them as already
        // selected.
        if (dealerDeatailBean.productList != null && !dealerDeatailBean.productList.isEmpty()) {
            mDataList.clear();
            productIdList.clear();
            for (ProductBean productBean : dealerDeatailBean.productList) {
                productBean.checked = true;
                mDataList.add(productBean);
                productIdList.add(productBean.id);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
