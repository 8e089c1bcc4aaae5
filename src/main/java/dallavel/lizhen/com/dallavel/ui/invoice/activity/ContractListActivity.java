/*
 * Shows a searchable, paged list of contracts and returns the one the user picks to the calling
 * screen. Filter criteria live in a ContractSelectBean that search() rebuilds from the chosen
 * search type and the typed text. The organization filter is kept apart in organizeId and changes
 * only through the organization picker result. Every fetch (first load, pull-to-refresh, load-more
 * and search) goes through getContractList, which shares one page counter. Tapping an item's
 * choose button ends the activity with that contract as the result.
 */
package dallavel.lizhen.com.dallavel.ui.invoice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContractListAdapter;
import dallavel.lizhen.com.dallavel.bean.ContractInfoBean;
import dallavel.lizhen.com.dallavel.bean.ContractSelectBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.dealer.activity.OrganizationSelectActivity;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

/**
 * <p>
 * Description: 发票管理-选择合同界面
 * <p>
 */
public class ContractListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The views below are assigned by the generated binding class and nulled on unbind, so network
     * callbacks that arrive later find mRefreshLayout null and return early.
     */
    TextView                 tvType;
    EditText                 etName;
    TextView                 tvOrganize;
    RecyclerView             rv;
    SmartRefreshLayout       mRefreshLayout;
    private ContractListAdapter mAdapter;
    /**
     * Current filter; created empty in initViews so the first load is unfiltered, and replaced as
     * a whole on each search.
     */
    private ContractSelectBean  bean;
    /**
     * 1-based page number shared by refresh and load-more requests.
     */
    private int                 page = 1;
    private PopupWindow         window;
    /**
     * Selected search type as a string index ("0" to "3") set from the popup; while it is still
     * empty, search() fills no filter field.
     */
    private String contractType = "";
    /**
     * Organization filter sent with every request; null until an organization is picked, and
     * search() does not clear it.
     */
    private String              organizeId;

    @Override protected int layoutRes() {return R.layout.activity_contract_list;}

    @Override protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContractListAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        bean = new ContractSelectBean();
        // Pulling down reloads from page 1; pulling up asks for the next page and appends it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getContractList(true);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getContractList(false);
        });
    }

    /**
     * The first load is a refresh with the empty filter, so it shows page 1 for the logged-in
     * user.
     */
    @Override protected void handleLogic(Bundle savedInstanceState) { getContractList(true);}

    /**
     * Refresh resets to page 1 and load-more advances the page before the request, so the page
     * counter moves even if the request later returns nothing; a failed load-more steps it back.
     */
    private void getContractList(boolean isRefresh) {
        // Returns before the filter exists, so no request is sent without one.
        if (bean == null) { return; }
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        addSubscription(RetrofitUtil.getInstance().queryContractList(new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean<ContractInfoBean>>() {

            // This parameter shadows the filter field bean; inside the callback, bean is the
            // server response.
            @Override public void onNext(ResultBean<ContractInfoBean> bean) {
                if (bean.isOk()) {
                    // A non-empty refresh replaces the list and a non-empty load-more appends to
                    // it. An empty refresh clears the list, while an empty load-more leaves it
                    // unchanged.
                    if (!bean.isEmpty()) {
                        if (isRefresh) {
                            mAdapter.setNewData(bean.body);
                        } else {
                            mAdapter.addData(bean.body);
                        }
                    } else {
                        if (isRefresh) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // The view is null if the activity was unbound while the request ran.
                if (mRefreshLayout == null) { return; }
                if (isRefresh) {
                    // The indicator reports failure whenever the result is not ok, even though the
                    // list was left as it was.
                    mRefreshLayout.finishRefresh(bean.isOk());
                } else {
                    mRefreshLayout.finishLoadMore(bean.isOk());
                }
            }

            // On failure the load-more page is stepped back and the indicator is finished as failed.
            @Override public void onError(Throwable e) {
                if (!isRefresh && page > 1) { page -= 1; }
                if (mRefreshLayout == null) { return; }
                if (isRefresh) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        }, this), getLoginUserId(), bean, organizeId, page));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                showTypePopupwindow(this);
                break;
            case R.id.tv_organize: {//选择组织
                Intent intent = new Intent(this, OrganizationSelectActivity.class);
                startActivityForResult(intent,1004);
                }
                break;
            case R.id.btn_search: {//搜索
                search();
                }
                break;
        }
    }

    private void search() {
        String contractNumOrName = ViewUtil.getText(etName, "");
        bean = new ContractSelectBean();
        // Maps contractType to an index. Any other value, including the initial empty string,
        // leaves -1, so the switch below sets no field and the search runs with an empty filter.
        int index = -1;
        switch (contractType) {
            case "0":
                index = 0;
                break;
            case "1":
                index = 1;
                break;
            case "2":
                index = 2;
                break;
            case "3":
                index = 3;
                break;
        }
        // Only one filter field is set per search, and the fresh bean drops text entered under an
        // earlier type. For example, type 2 with text ABC sets only cardNumber to ABC.
        switch (index) {
            case 0://合同编号
                bean.number = contractNumOrName;
                break;
            case 1://客户名称/法人
                bean.userNameorCustomer = contractNumOrName;
                break;
            case 2://登记证号
                bean.cardNumber = contractNumOrName;
                break;
            case 3://经销商名称
                bean.dealName = contractNumOrName;
                break;
        }
        // Starts again from page 1 with the new filter and the kept organizeId.
        getContractList(true);
    }


    private void showTypePopupwindow(Context context) {
        // The popup position is stored as contractType, so the order of contract_select_arr must
        // match the index cases in search().
        String[] arr = context.getResources().getStringArray(R.array.contract_select_arr);
        View view = View.inflate(context, R.layout.popup_contract_search, null);
        // Fixed width of 400 pixels; the height wraps the list.
        window = new PopupWindow(view, 400, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        ListView lv = view.findViewById(R.id.lv);
        lv.setAdapter(new ArrayAdapter<String>(context, R.layout.item_contract_type, R.id.tv_text, arr));
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            tvType.setText(arr[position]);
            // For example, tapping the third entry sets contractType to "2", which search() maps
            // to cardNumber.
            contractType = "" + position;
            window.dismiss();
            window = null;
        });
        // Drops down below the type label.
        window.showAsDropDown(tvType);

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current organization filter unchanged.
        if(resultCode!=RESULT_OK){
            return;
        }
        switch (requestCode){
            case 1004:{//选择组织
                // The pick arrives as a Parcelable extra named organize: its name is shown and its
                // id is stored as text. The list is not reloaded here; the new organization takes
                // effect on the next refresh, load-more or search.
                OrganizeInfoBean organize = data.getParcelableExtra("organize");
                tvOrganize.setText(organize.name);
                organizeId = organize.id+"";
                }
            break;
            default:break;
        }
    }

    @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tv_choose) {
            ContractInfoBean item = mAdapter.getItem(position);
            // A null item is skipped, so the activity never finishes with an empty result.
            if(item==null){
                return;
            }
            Intent intent = new Intent();
            // The chosen contract goes back under the key param1 with RESULT_OK, and the activity
            // closes.
            intent.putExtra("param1",item);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}
