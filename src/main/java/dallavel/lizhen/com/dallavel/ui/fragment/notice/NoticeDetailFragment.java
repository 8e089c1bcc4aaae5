/*
 * Shows one notice: it reads the ids and title from the fragment arguments, requests the notice
 * detail from the network, and fills the title, body text and two lists from the reply.
 * Attachments are split by name extension into an image list and a file list. Tapping an image
 * opens a full-screen photo preview. Tapping a file runs a storage-permission check, a confirm
 * dialog and a download, then hands the file to another app. The adapters hold mFileData and
 * mImageData, so the network callback fills those lists in place and then notifies the adapters.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.notice;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.MainNoticeFileAdapter;
import dallavel.lizhen.com.dallavel.adapter.MainNoticeImageAdapter;
import dallavel.lizhen.com.dallavel.net.callback.CustomerCallback;
import dallavel.lizhen.com.dallavel.net.callback.DownloadSingFileListener;
import dallavel.lizhen.com.dallavel.net.callback.NewSubscriber;
import dallavel.lizhen.com.dallavel.net.callback.ProgressHandler;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeDetailBean;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.ui.views.FullyLinearLayoutManager;
import dallavel.lizhen.com.dallavel.utils.DownloadUtils;
import dallavel.lizhen.com.dallavel.utils.FileProviderUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能：通知公告详情页面
 */

public class NoticeDetailFragment extends BaseFragment {

    /**
     * Argument keys read by getBundle; the fragment needs non-zero ids under the first two keys
     * and a non-empty title under the third, or it throws.
     */
    public static final String NOTICE_ID_KEY = "noticeId";
    public static final String CONTENT_ID_KEY = "contentId";
    public static final String TITLE_KEY = "title";

    /**
     * These view fields are package-private and never assigned in this class because
     * NoticeDetailFragment_ViewBinding assigns them from the layout and nulls them again on
     * unbind.
     */
    Toolbar mToolbar;
    ImageView mIvBack;
    TextView mTvTitle;
    TextView mTvDetailTitle;
    TextView mTvContent;
    RecyclerView mRvFileList;
    RecyclerView mRvImgList;

    RelativeLayout mRlLoadingContainer;
    ImageView mIvLoading;

    private MainNoticeFileAdapter mFileAdapter;
    private MainNoticeImageAdapter mImageAdapter;
    /**
     * Backing lists shared with the adapters; they are created once in initViewOnCreate and only
     * appended to, so the adapters show new items after notifyDataSetChanged.
     */
    private List<NoticeDetailBean.ListBean> mFileData;
    private List<NoticeDetailBean.ListBean> mImageData;

    private int mNoticeId;
    private int mContentId;
    private String mTitle;
    /**
     * Index into mFileData of the tapped attachment. checkPermission takes no arguments because it
     * can be called again after the permission grant, so showDownloadDialog reads the index from
     * this field instead.
     */
    private int mFileCurrentPosition = 0;

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.oa_toolbar_back:
                // Back finishes the whole host activity rather than popping only this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notice_detail;
    }

    @Override
    protected void initView() {
        initViewOnCreate();
    }

    /**
     * Both adapters are given their empty lists before the request is sent, so the network
     * callback can simply append and notify; mTitle must already have been set by getBundle.
     */
    private void initViewOnCreate() {
        mTvTitle.setText(mTitle);

        mFileData = new ArrayList<>();
        mFileAdapter = new MainNoticeFileAdapter(R.layout.adapter_main_notice_file, mFileData);
        mRvFileList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRvFileList.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFileCurrentPosition = position;
            checkPermission();
        });

        mImageData = new ArrayList<>();
        mImageAdapter = new MainNoticeImageAdapter(R.layout.adapter_main_notice_img, mImageData);
        // Images are shown in a single horizontal strip, while files use a vertical list.
        mRvImgList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvImgList.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> picList = getPicList();
            // The preview needs at least one path. The tapped position is passed straight through
            // because getPicList keeps mImageData's order, so tapping the third thumbnail opens
            // the preview at index 2.
            if (!picList.isEmpty()) {
                BGAPhotoPreviewActivity.IntentBuilder bgaPhotoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
                BGAPhotoPreviewActivity.IntentBuilder startActivity = bgaPhotoPreviewIntentBuilder.previewPhotos(picList).currentPosition(position);
                startActivity(startActivity.build());
            }

        });

        initViewAfterNet();
    }

    /**
     * Collects each image item's path in list order and returns an empty list when there are no
     * images.
     */
    private ArrayList<String> getPicList() {
        ArrayList<String> imagePathList = new ArrayList<>();
        if (mImageData != null && !mImageData.isEmpty()) {
            for (NoticeDetailBean.ListBean listBean : mImageData) {
                imagePathList.add(listBean.getPath());
            }
        }
        return imagePathList;
    }

    /**
     * Request code 101 must match the annotation so EasyPermissions calls this method again once
     * the user grants storage access, and the second call then goes straight to the dialog.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showDownloadDialog();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_storage),
                    101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void showDownloadDialog() {
        String downloadUrl = mFileData.get(mFileCurrentPosition).getPath();
        // Uses the last URL path segment as the local name, so a URL ending in /upload/report.pdf
        // saves as report.pdf.
        String fileName = toLocalFileName(Uri.parse(downloadUrl).getLastPathSegment());
        if (fileName == null) {
            Utils.showToast("下载失败");
            return;
        }
        File file = new File(DownloadUtils.DOWNLOAD_DIR, fileName);
        // A file of the same name already in the download folder is opened at once with no prompt;
        // otherwise nothing is fetched until the user confirms.
        if (!file.exists()) {
            new AlertDialog.Builder(getActivity()).setMessage("下载文件" + fileName)

                    .setPositiveButton("确定", (dialog, which) -> {
                        downloadFile(downloadUrl, fileName);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            openFile(file);
        }

    }

    /**
     * Keeps only the final name component so the file is created directly inside DOWNLOAD_DIR,
     * e.g. "a/b.pdf" gives "b.pdf". A null, empty, "." or ".." name yields null, and the caller
     * reports that as a failed download.
     */
    private static String toLocalFileName(String segment) {
        String name = segment == null ? "" : new File(segment).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return null;
        }
        return name;
    }

    private void downloadFile(String downloadUrl, String fileName) {
        // All three callbacks below capture this one handler, so the dialog shown here is the same
        // one they later update and close.
        ProgressHandler handler = new ProgressHandler(getActivity(), null, false);
        // 3: 显示进度对话框
        handler.obtainMessage(3).sendToTarget();
        addSubscription(NetWorkManager
                .getInstance()
                .downloadSingleFile(downloadUrl, DownloadUtils.DOWNLOAD_DIR, fileName,
                        new DownloadSingFileListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                // 4: 关闭进度对话框
                                handler.obtainMessage(4).sendToTarget();
                                // A success callback can still carry a null file; that case is
                                // reported as a failure after the dialog is closed.
                                if (file != null) {
                                    Utils.showToast("下载成功，打开文件");
                                    openFile(file);
                                } else {
                                    Utils.showToast("下载失败");
                                }
                            }

                            @Override
                            public void onDownloadFail(Throwable e) {
                                handler.obtainMessage(4).sendToTarget();
                                Utils.showToast("下载失败");
                            }

                            @Override
                            public void onProgressChange(int progress, long totalBytes) {
                                // Turns a 0 to 100 percentage into a fraction for the dialog, e.g.
                                // 45 becomes 0.45f; totalBytes is not used.
                                float percent = (progress * 1.0f) / 100.f;
                                Bundle bundle = new Bundle();
                                bundle.putFloat("update_key", percent);
                                // 5: 更新进度
                                Message obtain = handler.obtainMessage(5);
                                obtain.setData(bundle);
                                obtain.sendToTarget();
                            }
                        }));

    }

    /**********************************************************
     * 功能：打开文档
     **********************************************************/
    public void openFile(File file) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the receiving viewer read the URI produced by FileProviderUtil.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 设置intent的Action属性
            intent.setAction(Intent.ACTION_VIEW);
            // 获取文件file的MIME类型
            String type = DownloadUtils.getMIMEType(file);
            // 设置intent的data和Type属性。
            Uri data = FileProviderUtil.getUriForFile(getContext(), file);
            intent.setDataAndType(data, type);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showToast("附件不能打开，请下载相关软件！");
        }
    }

    /**
     * Fetches the notice by mNoticeId and mContentId and fills the text views and attachment lists
     * from the reply.
     */
    private void initViewAfterNet() {
        addSubscription(NetWorkManager
                .getInstance()
                .queryNoticeDetail(new NewSubscriber<>(new CustomerCallback<NoticeDetailBean>() {
                    @Override
                    public void onSuccess(NoticeDetailBean data) {
                        if (data != null) {
                            mTvDetailTitle.setText(data.getTitle());
                            mTvContent.setText(data.getContent());
                            if (data.getList() != null && data.getList().size() > 0) {//按扩展名分为图片和文件
                                for (int i = 0; i < data.getList().size(); i++) {
                                    NoticeDetailBean.ListBean listBean = data.getList().get(i);
                                    if (!TextUtils.isEmpty(listBean.getName())) {
                                        String name = listBean.getName();
                                        // The extension is the text after the last dot,
                                        // lower-cased. "Plan.V2.JPG" gives "jpg" and goes to the
                                        // images, while "readme" has no dot, so its whole name
                                        // becomes the extension and it lands among the files.
                                        String[] split = name.split("\\.");
                                        String extension = split[split.length - 1].toLowerCase();
                                        if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("bmp")) {
                                            mImageData.add(listBean);
                                        } else {
                                            mFileData.add(listBean);
                                        }
                                    } else {
                                        mFileData.add(listBean);
                                    }
                                }
                                // Both adapters are notified once, after every attachment has been
                                // sorted.
                                mImageAdapter.notifyDataSetChanged();
                                mFileAdapter.notifyDataSetChanged();
                            }
                            // The loading overlay is hidden only when data arrived; a null body or
                            // a failed request keeps it visible with the no-data icon.
                            mRlLoadingContainer.setVisibility(View.GONE);
                        } else {
                            mRlLoadingContainer.setVisibility(View.VISIBLE);
                            mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        mRlLoadingContainer.setVisibility(View.VISIBLE);
                        mIvLoading.setImageResource(R.drawable.icon_oa_no_data);
                    }
                }), mNoticeId, mContentId));
    }

    @Override
    protected void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNoticeId = bundle.getInt(NOTICE_ID_KEY, 0);
            mContentId = bundle.getInt(CONTENT_ID_KEY, 0);
            mTitle = bundle.getString(TITLE_KEY, null);

        }
        // Zero is the default for a missing id, so no arguments at all, a missing or zero id, or a
        // missing or empty title all stop the fragment with an exception.
        if (bundle == null || mNoticeId == 0 || mContentId == 0 || TextUtils.isEmpty(mTitle)) {
            throw new IllegalArgumentException("NoticeDetailFragment 页面参数错误");
        }
    }

}
