/*
 * Sends taps on child views inside order list rows to the action for the order in that row. Most
 * buttons open a screen keyed by the order id: either a dedicated activity, or ShowActivity given
 * a fragment class plus a "bundle" extra. The generate-contract and change-order actions call the
 * network instead and, on success, post an OrderPayAdapterBean with the row position and order id.
 * Every handler reads the list it was given by adapter position, so that list must match what the
 * adapter shows. AntiShake.check is consulted first and can drop a click before any handler runs.
 */
package dallavel.lizhen.com.dallavel.ui.order.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.QueryOrderBean;
import dallavel.lizhen.com.dallavel.eventbusbean.OrderPayAdapterBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.order.ContractDetailFragment;
import dallavel.lizhen.com.dallavel.ui.order.ContractHistoryActivity;
import dallavel.lizhen.com.dallavel.ui.order.CreateOrderActivity;
import dallavel.lizhen.com.dallavel.ui.order.DepositPayFragment;
import dallavel.lizhen.com.dallavel.ui.order.DepositProtocolActivity;
import dallavel.lizhen.com.dallavel.ui.order.SignFileFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class OnOrderRecyclerListItemChildClick implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Used to start every screen, to build the "more" dialog and to create the progress
     * subscribers for both network calls.
     */
    private Context mContext;

    /**
     * Holds the caller's list reference as passed in, not a copy; createContractByHand also writes
     * into its entries.
     */
    private List<QueryOrderBean.BodyBean> mDataList;

    /**
     * Set only by the three-argument constructor and null otherwise; it is handed unchanged to
     * CreateOrderActivity.startSelf when a non-mixed order is edited.
     */
    private String payStatus;

    public OnOrderRecyclerListItemChildClick(Context context, List<QueryOrderBean.BodyBean> arrayList) {
        this.mContext = context;
        this.mDataList = arrayList;
    }

    public OnOrderRecyclerListItemChildClick(Context context, List<QueryOrderBean.BodyBean> arrayList, String mPayStatus) {
        this.mContext = context;
        this.mDataList = arrayList;
        this.payStatus = mPayStatus;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // AntiShake.check is asked with the view id; when it returns true, nothing below runs, so
        // no screen opens and no request is sent.
        if (AntiShake.check(view.getId()))
            return;

        // A view id not listed below matches no case and does nothing.
        switch (view.getId()) {
            case R.id.order_pay:
                //付款
                orderPay(position);
                break;
            case R.id.order_detail:
                //详情
                orderDetail(position);
                break;
            case R.id.order_edit:
                //编辑
                editOrder(position);
                break;
            case R.id.deposit_protocol:
                //定金协议
                depositProtocol(position);
                break;
            case R.id.deposit_pay:
                //定金支付
                depositPay(position);

                break;
            case R.id.order_history:
                //历史合同
                orderHistory(position);
                break;
            case R.id.order_create_contract:
                //生成合同
                createContractByHand(position);
                break;
            case R.id.tv_more:
                showMoreDialog(position);
                break;
        }
    }

    //显示更多dialog
    private void showMoreDialog(final int position) {

        //如果是已生成的(升版合同)
        if (mDataList.get(position).isRenewalCont()) {
            ToastUtil.show("暂无数据");
            return;
        }

        // The renewal check runs first, so a renewal contract gets the no-data toast even when
        // showChangeCont would be true; only orders passing both checks see the dialog.
        if (!mDataList.get(position).showChangeCont()) {
            ToastUtil.show(R.string.text_no_more);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // which is the tapped index into order_more_title_arr; only index 0 is handled, so any
        // other entry just closes the dialog.
        builder.setItems(R.array.order_more_title_arr, (dialog, which) -> {

            switch (which) {
                case 0:
                    //订单变更
                    changeOrderPrint(position);

                    break;
            }
        });
        builder.show();
    }

    private void orderHistory(int position) {

        //如果是已生成的(升版合同)
        if (mDataList.get(position).isRenewalCont()) {
            ToastUtil.show("暂无数据");
            return;
        }

        // The order id travels as the "param1" extra, the same key depositProtocol uses for its
        // activity.
        Intent intent = new Intent(mContext, ContractHistoryActivity.class);
        intent.putExtra("param1", mDataList.get(position).getId());
        mContext.startActivity(intent);
    }

    /**
     * 定金协议详情
     */
    private void depositProtocol(int position) {

        Intent intent = new Intent(mContext, DepositProtocolActivity.class);
        intent.putExtra("param1", mDataList.get(position).getId());
        mContext.startActivity(intent);
    }

    private void editOrder(int position) {
        final QueryOrderBean.BodyBean bodyBean = mDataList.get(position);

        // Mixed orders go to the signing-file screen instead of the edit form; other orders open
        // CreateOrderActivity with the literal 1 and their create-contract and renewal flags.
        if (bodyBean.isMixOrder()) {
            //如果是混合订单
            signOrder(position);
        } else {
            CreateOrderActivity.startSelf(mContext, bodyBean.getId(), 1, bodyBean.isCreateCont(), bodyBean.isRenewalCont(), payStatus);
        }
    }

    private void signOrder(int index) {

        Intent intent = new Intent(mContext, ShowActivity.class);
        Bundle bundle = new Bundle();
        // The key here is "order_id_flag", unlike the "orderId" key that the detail and payment
        // screens receive.
        bundle.putInt("order_id_flag", mDataList.get(index).getId());
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", SignFileFragment.class);
        mContext.startActivity(intent);

    }

    /**
     * 详情
     */
    private void orderDetail(int position) {
        Intent intent = new Intent(mContext, ShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", mDataList.get(position).getId());
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", ContractDetailFragment.class);
        mContext.startActivity(intent);
    }

    /**
     * 定金支付
     */
    private void depositPay(int position) {
        Intent intent = new Intent(mContext, ShowActivity.class);
        intent.putExtra("fragment", DepositPayFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", mDataList.get(position).getId());
        // The pay type comes from the advance pay-type string, whereas orderPay reads
        // getPayTypeCodeStr for the same key.
        bundle.putString("payType", mDataList.get(position).getAdvancePayTypeCodeStr());
        //1表示尾款，2表示定金
        bundle.putInt("pay", 2);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);

    }

    private void orderPay(int position) {
        //订单付款
        Intent intent = new Intent(mContext, ShowActivity.class);
        intent.putExtra("fragment", DepositPayFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", mDataList.get(position).getId());
        bundle.putString("payType", mDataList.get(position).getPayTypeCodeStr());
        // Opens the same fragment as depositPay; only the pay flag 1, the pay-type source and the
        // extra orderType flag differ.
        bundle.putInt("pay", 1);
        //是否是套餐订单
        bundle.putBoolean("orderType", TextUtils.isEmpty(mDataList.get(position).getAddProdList()));
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }

    private void createContractByHand(final int position) {
        //生成合同

        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // Sends the order id and number; the response string is never inspected, so any onNext is
        // treated as success.
        compositeSubscription.add(
                NetWorkManager.getInstance().
                        createOrderByHand(
                                new ProgressSubscriber<String>(
                                        new SubscriberOnNextListener<String>() {
                                            @Override
                                            public void onNext(String s) {
                                                // The settlement type is set to 2 in the shared list
                                                // before the event is posted, so the row's data
                                                // already holds the new value when subscribers
                                                // react.
                                                mDataList.get(position).setSettlementType(2);
                                                EventBus.getDefault().post(new OrderPayAdapterBean(position, mDataList.get(position).getId()));
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {

                                            }
                                        }, mContext

                                )
                                , mDataList.get(position).getId()
                                , mDataList.get(position).getNumber()
                        ));
    }

    private void changeOrderPrint(final int position) {

        // The id is read once at click time and captured, so the success event carries that id
        // even if the list changes before the response arrives.
        final int orderId = mDataList.get(position).getId();

        CompositeSubscription compositeSubscription = new CompositeSubscription();

        // Passes the captured order id and the fixed string "3" as the request arguments.
        compositeSubscription.add(
                RetrofitUtil.getInstance().changeOrderPrint(
                        new ProgressSubscriber<CommonResp>(
                                new SubscriberOnNextListener<CommonResp>() {
                                    @Override
                                    public void onNext(CommonResp commonResp) {
                                        // Unlike createContractByHand, this checks isSuccess; on
                                        // failure it toasts the server's msg and posts no event,
                                        // so the list is not refreshed.
                                        if (commonResp.isSuccess()) {
                                            ToastUtil.show("订单合同变更生成成功");
                                            EventBus.getDefault().post(new OrderPayAdapterBean(position, orderId));
                                        } else {
                                            ToastUtil.show(commonResp.msg);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }
                                },
                                mContext
                        ), orderId, "3"
                )
        );

    }
}
