/*
 * Shows one labor record and drives the actions taken on it. Intent extras set type and status,
 * which choose the visible sections and the label on tvEnsure. handleLogic loads the record, and
 * initData fills the header, two key/value lists, the copy list and the reviewer list, and sets
 * nodeId and showPwd, which the click handlers read later. Clicks go through onViewClicked: grant
 * and deny hand off to AddReviewInfoActivity (grant first passes a seal password check when
 * showPwd is set), tvEnsure dispatches on its label, and preview asks the server for a file URL,
 * downloads the file to the public Downloads folder and opens it in an outside viewer.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.LaborDetailCopyAdapter;
import dallavel.lizhen.com.dallavel.adapter.ValuePairAdapter;
import dallavel.lizhen.com.dallavel.bean.CommonBean;
import dallavel.lizhen.com.dallavel.bean.CommonResp;
import dallavel.lizhen.com.dallavel.bean.KeyValuePair;
import dallavel.lizhen.com.dallavel.bean.LaborDetailBean;
import dallavel.lizhen.com.dallavel.bean.LaborReviewInfoBean;
import dallavel.lizhen.com.dallavel.net.OnnextSubscriber;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.activity.PhotoPreviewActivity;
import dallavel.lizhen.com.dallavel.utils.DownloadUtils;
import dallavel.lizhen.com.dallavel.utils.FileProviderUtil;
import dallavel.lizhen.com.dallavel.utils.JsonUtils;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;
import dallavel.lizhen.com.dallavel.utils.click.AntiShake;

import okhttp3.Call;

import rx.Observable;
import rx.Subscription;

public class LaborDetailActivity extends BaseActivity {
    TextView tvUserName;
    TextView tvDepartName;
    TextView tvCreateTime;
    TextView tvDetailStatus;
    RecyclerView rvJob;
    RecyclerView rvContact;
    RecyclerView rvCopy;
    LinearLayout llApproval;
    /**
     * Its text is set in initViews, and handleLabor dispatches on that exact text, so the two must
     * stay in step.
     */
    TextView tvEnsure; // 撤销、签名
    LinearLayout llReview;
    LinearLayout llLabor;

    private String laborId;
    /**
     * Mode taken from the "param1" extra. 3 hides llLabor and sends "1" with the detail request,
     * and 2 with status 1 shows the approval buttons.
     */
    private int type;
    /**
     * Stays empty until initData copies bean.nodeId. reviewLabor does nothing while it is empty,
     * so grant and deny do nothing before the detail arrives.
     */
    private String nodeId = "";
    private int status;

    private LaborDetailCopyAdapter copyAdapter;
    private ValuePairAdapter jobAdapter, contactAdapter;
    /**
     * Null until a detail with a non-empty process user list arrives, and the status row click is
     * ignored while it is null.
     */
    private ArrayList<LaborReviewInfoBean> mReviewDataList;
    /**
     * Set in initData. When true, grant must pass the seal password dialog before reviewLabor(1)
     * runs.
     */
    private boolean showPwd = false;

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // param1 must hold a numeric string, because Integer.valueOf throws on null or non-digits.
        // status defaults to -1 when absent, which matches none of the status branches.
        type = Integer.valueOf(intent.getStringExtra("param1"));
        status = intent.getIntExtra("param2", -1);
        laborId = intent.getStringExtra("param3");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initAdapter();

        ViewUtil.setVisibleOrGone(llLabor, type != 3);
        ViewUtil.setVisibleOrGone(llApproval, (type == 2 && status == 1));
        // && binds tighter than ||, so llReview shows for type 1, type 4, or type 2 with status 2.
        // For example, type 2 with status 1 shows llApproval and hides llReview. initData may
        // override llReview later when status is 2.
        ViewUtil.setVisibleOrGone(llReview, (type == 1 || type == 4 ||
                type == 2 && status == 2));

        // The tvEnsure label is only set for status 1. Otherwise handleLabor finds no matching
        // case and the button does nothing.
        if (status == 1) {
            ViewUtil.setText(tvEnsure, type == 1 ? "撤销" : "签名");
        }
    }

    private void initAdapter() {
        rvJob.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both vertical lists, so they do not run their own
        // nested scroll inside the page.
        rvJob.setNestedScrollingEnabled(false);
        jobAdapter = new ValuePairAdapter(R.layout.item_basic);
        rvJob.setAdapter(jobAdapter);

        rvContact.setLayoutManager(new LinearLayoutManager(this));
        rvContact.setNestedScrollingEnabled(false);
        contactAdapter = new ValuePairAdapter(R.layout.item_basic);
        rvContact.setAdapter(contactAdapter);

        rvCopy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        copyAdapter = new LaborDetailCopyAdapter();
        rvCopy.setAdapter(copyAdapter);
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
        getLaborDetail();
    }

    private void getLaborDetail() {
        // This local shadows the field. The request carries "1" for type 3 and an empty string for
        // every other type.
        String type = this.type == 3 ? "1" : "";
        addSubscription(RetrofitUtil.getInstance().getLaborDetail(new ProgressSubscriber<CommonBean<LaborDetailBean>>(
                        new SubscriberOnNextListener<CommonBean<LaborDetailBean>>() {

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CommonBean<LaborDetailBean> result) {
                                // Only a successful response with a body fills the screen. onError
                                // is empty, so a failed load leaves the views blank.
                                if (result.isSuccess() && result.body != null) {
                                    initData(result.body);
                                }
                            }
                        }, this), laborId, "" + getLoginUserId(), type)
        );
    }

    private void initData(LaborDetailBean bean) {
        // For status 2 the record's own status decides llReview. It is shown only when bean.status
        // is 1, which overrides the choice made in initViews.
        if (status == 2) {
            ViewUtil.setVisibleOrGone(llReview, bean.status == 1);
        }

        nodeId = bean.nodeId;

        ViewUtil.setText(tvUserName, bean.userName);
        ViewUtil.setText(tvDepartName, bean.dpname);
        ViewUtil.setText(tvCreateTime, bean.getCreateDate());
        ViewUtil.setText(tvDetailStatus, bean.getLaborStatus());

        // Keys come from string array resources and values come from the bean. initRvData pairs
        // them by index.
        String[] jobKeys = getResources().getStringArray(R.array.labor_job_arr);
        String[] contactKeys = getResources().getStringArray(R.array.labor_contact_arr);
        initRvData(jobAdapter, jobKeys, bean.getJobInfo());
        initRvData(contactAdapter, contactKeys, bean.getContactInfo());

        // An empty copy list leaves the adapter's existing data untouched.
        if (!bean.isCopyEmpty()) {
            copyAdapter.setNewData(bean.copyUserList);
        }

        if (!bean.isUserEmpty()) {
            mReviewDataList = new ArrayList<>();
            mReviewDataList.addAll(bean.processUserList);

            // The password is required when the node count equals the number of process users, for
            // example 3 nodes and 3 users. With 2 users out of 3 nodes it is not required.
            showPwd = (bean.instanceNodeNumber == bean.processUserList.size());
        }
    }

    /**
     * Pairs keys[i] with values[i] inside a fromCallable on RetrofitUtil.applySchedulers and hands
     * the list to the adapter in onNext. values must be at least as long as keys, or the callable
     * throws and the empty onError swallows it. The subscription goes through addSubscription like
     * the network calls.
     */
    private void initRvData(final ValuePairAdapter mAdapter, final String[] keys, final String[] values) {
        Subscription initDataSub = Observable.fromCallable(new Callable<List<KeyValuePair>>() {
            @Override
            public List<KeyValuePair> call() throws Exception {
                List<KeyValuePair> list = new ArrayList<>(keys.length);
                for (int i = 0; i < keys.length; i++) {
                    list.add(new KeyValuePair(keys[i], values[i]));
                }
                return list;
            }
        }).compose(RetrofitUtil.<List<KeyValuePair>>applySchedulers()).subscribe(new OnnextSubscriber<>(new SubscriberOnNextListener<List<KeyValuePair>>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<KeyValuePair> data) {
                mAdapter.setNewData(data);
            }
        }));
        addSubscription(initDataSub);
    }


    @OnClick({R.id.ll_deny, R.id.ll_grant, R.id.rl_detail_status, R.id.ll_preview, R.id.tv_ensure, R.id.tv_preview})
    public void onViewClicked(View view) {
        // Returns without acting when AntiShake.check reports this view id, on top of the
        // binding's own debouncing.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ll_deny:
                reviewLabor(2);
                break;
            case R.id.ll_grant:
                // Grant either opens the password dialog, which calls reviewLabor(1) only after
                // checkPwd succeeds, or goes to review at once. Deny never asks for the password.
                if (showPwd) {
                    showPwdDialog(this);
                } else {
                    reviewLabor(1);
                }
                break;
            case R.id.rl_detail_status:
                // Opens the reviewer history only once a detail with process users has loaded.
                if (mReviewDataList != null) {
                    Intent intent = new Intent(this, LaborReviewInfoActivity.class);
                    intent.putParcelableArrayListExtra("param1", mReviewDataList);
                    startActivity(intent);
                }
                break;
            case R.id.ll_preview:
            case R.id.tv_preview:
                // Both preview targets request type "2". The "下载" label in handleLabor requests
                // "1".
                preDown("2");
                break;
            case R.id.tv_ensure:
                handleLabor();
                break;
            default:
                break;
        }
    }

    private void handleLabor() {
        // Dispatches on the visible label text. An empty or unknown label falls to the default
        // case and does nothing.
        String str = ViewUtil.getText(tvEnsure, "");
        switch (str) {
            case "下载":
                preDown("1");
                break;
            case "签名":
                sign();
                break;
            case "撤销":
                cancelLabor();
                break;
            default:
                break;
        }
    }

    /**
     * flag is 1 from grant and 2 from deny. Finishing after the new activity starts means Back
     * does not return to this detail.
     */
    final void reviewLabor(int flag) {
        if (!TextUtils.isEmpty(nodeId)) {
            Intent intent = new Intent(this, AddReviewInfoActivity.class);
            intent.putExtra("param1", flag);
            intent.putExtra("param2", laborId);
            intent.putExtra("param3", nodeId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds the password dialog. The OK button validates the input locally, then checks the
     * password on the server. The dialog closes only on success.
     */
    private void showPwdDialog(Context context) {
        final View view = View.inflate(context, R.layout.dialog_seat_pwd, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);

        final EditText etPwd = view.findViewById(R.id.et_pwd);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            final String pwd = ViewUtil.getText(etPwd, "");
            // An empty password shows a toast and sends no request.
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.show("请输入印章密码！");
            } else {
                addSubscription(RetrofitUtil.getInstance().checkPwd(new ProgressSubscriber<CommonResp>(
                                new SubscriberOnNextListener<CommonResp>() {

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(CommonResp resp) {
                                        XLog.i(resp);
                                        // On failure the dialog stays open with the server
                                        // message, so the user can retry.
                                        if (resp.isSuccess()) {
                                            dialog.dismiss();
                                            reviewLabor(1);
                                        } else {
                                            ToastUtil.show(resp.msg);
                                        }
                                    }
                                }, this), laborId, pwd)
                );
            }
        });
        dialog.show();
    }


    private void cancelLabor() {
        addSubscription(RetrofitUtil.getInstance().cancel(new ProgressSubscriber<CommonResp>(new
                        SubscriberOnNextListener<CommonResp>() {

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CommonResp resp) {
                                // A successful cancel closes the screen. A failed cancel keeps it
                                // and shows resp.msg.
                                if (resp.isSuccess()) {
                                    ToastUtil.show("撤销成功！");
                                    finish();
                                } else {
                                    ToastUtil.show(resp.msg);
                                }
                            }
                        }, this), laborId)
        );
    }

    private void sign() {
        addSubscription(RetrofitUtil.getInstance().sign(new ProgressSubscriber<CommonResp>(
                        new SubscriberOnNextListener<CommonResp>() {

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(CommonResp resp) {
                                // On success resp.body is parsed as a URI and handed to any app
                                // that can view it, and this screen then finishes.
                                if (resp.isSuccess()) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(resp.body));
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtil.show(resp.msg);
                                }
                            }
                        }, this), laborId)
        );
    }

    private void preDown(String type) {
        // The server receives the record id as a JSON object string, for example {"id":"42"} for
        // laborId "42", along with the type code.
        Map<String, String> data = new HashMap<>();
        data.put("id", laborId);
        final String doubleJson = JsonUtils.toJson(data);

        addSubscription(
                RetrofitUtil.getInstance().preDownload(new ProgressSubscriber<CommonResp>(
                                new SubscriberOnNextListener<CommonResp>() {

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(CommonResp resp) {
                                        // resp.body carries the download URL that is passed to
                                        // downloadFile.
                                        if (resp.isSuccess()) {
                                            XLog.i("url: " + resp.body);
                                            downloadFile(resp.body);
                                        } else {
                                            ToastUtil.show(resp.msg);
                                        }
                                    }
                                }, this), doubleJson, type)
        );
    }

    private void downloadFile(String url) {
        // Files go to the shared public Downloads directory, not app-private storage.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
                getAbsolutePath();
        // The file name is everything after the last slash. For ".../docs/report.pdf" it is
        // "report.pdf". A URL with no slash gives lastIndexOf -1, then 0, so the whole string is
        // used.
        String name = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(dir, name);
        // Only the final name is checked. An existing file is opened without a network call, and a
        // leftover ".tmp" does not count as present.
        if (!file.exists()) {
            ToastUtil.showLong("文件下载中,  请稍候...");
            // The download is written under name + ".tmp", so a partial file never carries the
            // final name that the existence check looks for.
            OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir, name + ".tmp") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The partial ".tmp" file is removed on error, so the next attempt starts
                    // clean.
                    new File(dir, name + ".tmp").delete();
                    ToastUtil.show("文件下载异常");
                }

                @Override
                public void onResponse(File file, int id) {
                    File target = new File(dir, name);
                    ToastUtil.show("文件下载成功");
                    // Renames ".tmp" to the final name. If the rename fails, the ".tmp" file is
                    // opened instead, and the next click downloads again.
                    openFile(file.renameTo(target) ? target : file);
                }
            });
        } else {
            ToastUtil.show("文件已存在");
            openFile(file);
        }
    }

    private void preview(String url) {
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        intent.putExtra("param1", url);
        startActivity(intent);
    }

    /**
     * Opens the file in an outside app through a URI from FileProviderUtil, with a MIME type from
     * DownloadUtils.
     */
    private void openFile(File file) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the receiving app read the content URI that this app grants.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            String type = DownloadUtils.getMIMEType(file);
            Uri uri = FileProviderUtil.getUriForFile(this, file);
            intent.setDataAndType(uri, type);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showToast("文件无法打开, 请下载相关软件！");
        }
    }
}
