/*
 * Lets the user page through an employee list, narrowed by a keyword, an organization and a
 * department, and returns the chosen employee to the caller. Organization and department are
 * picked in OrganizationSelectActivity and DepartmentSelectActivity, started for a result;
 * onActivityResult stores their ids as strings. getEmployeeList sends name, organizationId,
 * departmentId, the login user id and page. A refresh resets page to 1 and replaces the list,
 * while a load-more advances page and appends, bounded by the total from the last ok reply.
 * Tapping a row's tv_add child puts its EmployeeInfoBean under "employee", sets RESULT_OK and
 * finishes.
 */
package dallavel.lizhen.com.dallavel.ui.dealer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.EmployeeAdapter;
import dallavel.lizhen.com.dallavel.bean.DepartmentInfoBean;
import dallavel.lizhen.com.dallavel.bean.EmployeeBean;
import dallavel.lizhen.com.dallavel.bean.EmployeeInfoBean;
import dallavel.lizhen.com.dallavel.bean.OrganizeInfoBean;
import dallavel.lizhen.com.dallavel.bean.ResultBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class EmployeeSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_ORGANIZE = 100;
    private static final int REQUEST_CODE_PART = 200;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private EmployeeAdapter mAdapter;
    /**
     * Last organization returned by the picker. It stays null until one is chosen, and while null
     * the department picker will not open.
     */
    private OrganizeInfoBean organizeInfoBean;
    /**
     * Query filters sent with every request. They start empty and change only through the pickers
     * or the query button.
     */
    private String organizationId = "";
    private String departmentId = "";
    private String name = "";
    /**
     * page is 1-based. total is the item count from the last ok reply and stays 0 before any.
     */
    private int page = 1;
    private int total = 0;

    @Override
    protected int layoutRes() {
        return R.layout.activity_employee_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EmployeeAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        getEmployeeList(true);

        // Pull-to-refresh reloads from page 1; pulling up asks for the next page with the same
        // filters.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getEmployeeList(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getEmployeeList(false));
    }

    @Override
    protected void getIntentData(Intent intent) {
        tvTitle.setText(intent.getStringExtra("title"));
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_organization, R.id.tv_part, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_organization:
                Intent organizeIntent = new Intent(this, OrganizationSelectActivity.class);
                startActivityForResult(organizeIntent, REQUEST_CODE_ORGANIZE);
                break;
            case R.id.tv_part:
                if (organizeInfoBean != null) {
                    // An organization named "总部" selects type 1 and any other name selects type 2;
                    // DepartmentSelectActivity forwards this with its list request.
                    int type = "总部".equals(organizeInfoBean.name) ? 1 : 2;
                    Intent departmentIntent = new Intent(this, DepartmentSelectActivity.class);
                    departmentIntent.putExtra("type", type);
                    startActivityForResult(departmentIntent, REQUEST_CODE_PART);
                } else ToastUtil.show("请先选择所属机构！");
                break;
            case R.id.btn_query:
                // The keyword is read only on this tap, so text typed later is not used by refresh
                // or load-more until query is pressed again.
                name = ViewUtil.getText(etInput, "");
                getEmployeeList(true);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tv_add child ends the screen; clicks on other children are ignored.
        if (view.getId() == R.id.tv_add) {
            EmployeeInfoBean employeeBean = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("employee", employeeBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves filters and labels as they were. New filters are not queried
        // here; they apply on the next refresh, load-more or query.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ORGANIZE:
                    // head must be read from the previous organization before the next line
                    // replaces it, because the check below compares the old kind with the new one.
                    // With no previous pick, head is false.
                    boolean head = organizeInfoBean != null && "总部".equals(organizeInfoBean.name);
                    organizeInfoBean = data.getParcelableExtra("organize");
                    tvOrganization.setText(organizeInfoBean.name);
                    // Changing organization clears a departmentId picked under an organization of
                    // the other kind (总部 or not), whose department list differs.
                    organizationId = "" + organizeInfoBean.id;
                    // Example: moving between two organizations that are not "总部" keeps
                    // departmentId, while moving from either of them to "总部" clears it and the
                    // label.
                    if (head != "总部".equals(organizeInfoBean.name)) {
                        departmentId = "";
                        tvPart.setText("");
                    }
                    break;
                case REQUEST_CODE_PART:
                    DepartmentInfoBean departmentInfoBean = data.getParcelableExtra("department");
                    tvPart.setText(departmentInfoBean.name);
                    // The id is turned into a decimal string by concatenation with "".
                    departmentId = "" + departmentInfoBean.id;
                    break;
                default:
                    break;
            }
        }
    }

    private void getEmployeeList(boolean refresh) {
        if (refresh) page = 1;
        else page++;
        // Load-more is refused before any request once page passes the last page, counting 10
        // items per page. Example: total 25 gives 25 % 10 = 5, so the last page is 25 / 10 + 1 = 3
        // and page 4 stops. Total 30 also gives a last page of 3. With total 0, page 2 > 0, so no
        // load-more is sent.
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
        addSubscription(RetrofitUtil.getInstance().getEmployeeList(new OnnextSubscriber<>(new SubscriberOnNextListener<ResultBean<EmployeeBean>>() {
            @Override
            public void onNext(ResultBean<EmployeeBean> employeeBean) {
                XLog.i("code:" + employeeBean.code + " msg:" + employeeBean.message + " total:" + employeeBean.total);
                if (employeeBean.isOk()) {
                    // total is refreshed on every ok reply, so later load-more bounds follow the
                    // server's current count.
                    total = employeeBean.total;
                    if (refresh) mAdapter.setNewData(employeeBean.list);
                    else mAdapter.addData(employeeBean.list);
                } else {
                    // Undoes the page++ of a failed load-more, so the next pull asks for the same
                    // page again.
                    if (!refresh) page--;
                    ToastUtil.show(employeeBean.message);
                }
                // unbind sets mRefreshLayout to null, and a reply that arrives after that must not
                // touch it.
                if (mRefreshLayout == null) return;
                // The spinner is finished as successful only when the reply is ok.
                if (refresh) mRefreshLayout.finishRefresh(employeeBean.isOk());
                else mRefreshLayout.finishLoadMore(employeeBean.isOk());
            }

            @Override
            public void onError(Throwable e) {
                // On error the refresh or load-more spinner is finished as failed.
                if (!refresh) page--;
                ToastUtil.show(e.getMessage());
                if (mRefreshLayout == null) return;
                if (refresh) mRefreshLayout.finishRefresh(false);
                else mRefreshLayout.finishLoadMore(false);
            }
        }), name, organizationId, departmentId, getLoginUserId(), page));
    }

}
