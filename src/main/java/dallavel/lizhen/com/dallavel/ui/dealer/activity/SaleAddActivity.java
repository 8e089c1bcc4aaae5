/*
 * Lets the user search employees page by page, filtered by name, organization and department, and
 * pick several of them; confirm posts the picks over EventBus and closes the screen. The initial
 * picks come from the intent as "saleList" and live in mDataList, and each fetched page is checked
 * against them by userId. Organization and department are chosen in picker activities whose
 * results land in onActivityResult. The filters only take effect when the query button or
 * pull-to-refresh calls initData(true); load-more calls initData(false) for the next page within
 * the known total.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.EmployeeNewAdapter;
import dallavel.lizhen.com.dallavel.bean.DepartmentInfoBean;
import dallavel.lizhen.com.dallavel.bean.EmployeeBean;
import dallavel.lizhen.com.dallavel.bean.EmployeeInfoBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.eventbusbean.SaleEventBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class SaleAddActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Picked employees, seeded from the intent and posted as-is on confirm; entries may be
     * different objects from the shown rows, so userId decides matches.
     */
    private List<EmployeeInfoBean> mDataList;
    private EmployeeNewAdapter adapter;

    private static final int REQUEST_CODE_ORGANIZE = 100;
    private static final int REQUEST_CODE_PART = 200;

    /**
     * Initial picks; initViews reads it, so getIntentData must have set it first.
     */
    private ArrayList<EmployeeInfoBean> list;
    /**
     * Filters sent with every request; they stay "" until a picker or the query button sets them.
     */
    private String organizationId = "";
    private String departmentId = "";
    private String name = "";
    /**
     * Last picked organization; its name decides the department picker's type and whether the
     * department is reset.
     */
    private OrganizeInfoBean organizeInfoBean;
    /**
     * 1-based page of the last request; initData moves it forward, and failed load-more requests
     * move it back.
     */
    private int page = 1;
    /**
     * Record count from the last successful response; it caps load-more.
     */
    private int total = 0;

    @Override
    protected int layoutRes() {
        return R.layout.activity_sale_add;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new EmployeeNewAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The first page is requested with empty filters; onNext marks rows against whatever
        // mDataList holds when it runs.
        initData(true);

        // Pull-to-refresh restarts at page 1; load-more asks for the next page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> initData(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> initData(false));

        if (!list.isEmpty()) {
            mDataList.addAll(list);
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        list = intent.getParcelableArrayListExtra("saleList");
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_ensure, R.id.btn_query, R.id.tv_organization, R.id.tv_part})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ensure:
                EventBus.getDefault().post(new SaleEventBean(mDataList));
                finish();
                break;
            case R.id.btn_query:
                // The name is stored so later refreshes and load-mores keep filtering by it.
                name = ViewUtil.getText(etInput, "");
                initData(true);
                break;
            case R.id.tv_organization:
                Intent intent = new Intent(SaleAddActivity.this, OrganizationSelectActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ORGANIZE);
                break;
            case R.id.tv_part:
                if (organizeInfoBean != null) {
                    int type;
                    // The department picker gets type 1 for an organization named 总部 and 2 for any
                    // other.
                    if ("总部".equals(organizeInfoBean.name)) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    Intent intent1 = new Intent(SaleAddActivity.this, DepartmentSelectActivity.class);
                    intent1.putExtra("type", type);
                    startActivityForResult(intent1, REQUEST_CODE_PART);
                } else {
                    // Without an organization there is no type to pass, so the picker is not
                    // opened.
                    ToastUtil.show("请先选择所属机构！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing; data is read only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ORGANIZE:
                    // Captured before organizeInfoBean is replaced, so it reflects the previous
                    // pick, and is false when there was none.
                    boolean head = organizeInfoBean != null && "总部".equals(organizeInfoBean.name);
                    organizeInfoBean = data.getParcelableExtra("organize");
                    tvOrganization.setText(organizeInfoBean.name);
                    // Picking a new organization does not reload; it takes effect on the next
                    // query. A departmentId picked under an organization of the other kind (总部 or
                    // not), whose department list differs, is cleared.
                    organizationId = organizeInfoBean.id + "";
                    // With no earlier pick head is false, so only a first pick of 总部 clears the
                    // department; 总部 to a branch clears it, while branch to branch keeps it.
                    if (head != "总部".equals(organizeInfoBean.name)) {
                        departmentId = "";
                        tvPart.setText("");
                    }
                    break;
                case REQUEST_CODE_PART:
                    DepartmentInfoBean departmentInfoBean = data.getParcelableExtra("department");
                    tvPart.setText(departmentInfoBean.name);
                    // Stored as a string like organizationId and sent from the next query on.
                    departmentId = departmentInfoBean.id + "";
                    break;
            }
        }
    }

    /**
     * Toggles the tapped employee in mDataList and updates the confirm count. A checked row is
     * first removed by equals; if that finds nothing, because the pick is another object with the
     * same userId (from the intent or an earlier page), the first entry with that userId is
     * removed. The break right after removing stops the for-each from continuing over the changed
     * list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EmployeeInfoBean employeeInfoBean = this.adapter.getItem(position);
        if (!employeeInfoBean.checked) {
            employeeInfoBean.checked = true;
            mDataList.add(employeeInfoBean);
        } else {
            if (!mDataList.remove(employeeInfoBean)) {
                for (EmployeeInfoBean bean : mDataList) {
                    if (bean.userId == employeeInfoBean.userId) {
                        mDataList.remove(bean);
                        break;
                    }
                }
            }
            employeeInfoBean.checked = false;
        }
        if (mDataList.isEmpty()) {
            tvEnsure.setText("确定");
        } else {
            tvEnsure.setText("确定(" + mDataList.size() + ")");
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Loads one page: refresh resets to page 1 and replaces the rows, while load-more advances the
     * page and appends. Paging assumes 10 records per page. With total 25 the last page is 25/10+1
     * = 3, so a load-more that moves page to 4 ends at once with finishLoadMore(false); with total
     * 20 the last page is 2. Before any successful response total is 0, so load-more is always
     * refused then.
     */
    private void initData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        if (!refresh) {
            if (total % 10 == 0) {
                if (page > total / 10) {
                    mRefreshLayout.finishLoadMore(false);
                    return;
                }
            } else {
                if (page > (total / 10 + 1)) {
                    mRefreshLayout.finishLoadMore(false);
                    return;
                }
            }
        }
        // Sends the current name, organization and department filters, the logged-in user's id and
        // the page.
        addSubscription(RetrofitUtil.getInstance().getEmployeeList(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<EmployeeBean>>() {

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
                // Undoes the increment so the next load-more asks for the same page again.
                if (!refresh) {
                    page--;
                }
                // The bound layout can be null when the response arrives after the views were
                // unbound, e.g. once the screen has closed.
                if (mRefreshLayout == null) {
                    return;
                }
                if (refresh) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onNext(ResultBean<EmployeeBean> resultBean) {
                XLog.i("code:" + resultBean.code + " msg:" + resultBean.message);
                if (resultBean.isOk()) {
                    // total is updated from every successful page, so the load-more cap follows
                    // the latest count.
                    total = resultBean.total;
                    // Fetched rows are new objects, so picks are matched by userId to show them
                    // checked; e.g. picks {4,9} and page rows {2,4,6} show only 4 checked.
                    if (!mDataList.isEmpty()) {
                        for (EmployeeInfoBean checkedBean : mDataList) {
                            for (EmployeeInfoBean bean : resultBean.list) {
                                if (bean.userId == checkedBean.userId) {
                                    bean.checked = true;
                                }
                            }
                        }
                    }
                    if (refresh) {
                        adapter.setNewData(resultBean.list);
                    } else {
                        adapter.addData(resultBean.list);
                    }
                } else {
                    // A rejected load-more rolls the page back, as onError does.
                    if (!refresh) {
                        page--;
                    }
                    ToastUtil.show(resultBean.message);
                }
                if (mRefreshLayout == null) {
                    return;
                }
                // Ends the refresh or load-more indicator with the request's success flag.
                if (refresh) {
                    mRefreshLayout.finishRefresh(resultBean.isOk());
                } else {
                    mRefreshLayout.finishLoadMore(resultBean.isOk());
                }
            }
        }), name, organizationId, departmentId, getLoginUserId(), page));
    }
}
