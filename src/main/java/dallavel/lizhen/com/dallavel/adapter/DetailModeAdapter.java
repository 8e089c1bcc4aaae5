/*
 * Renders a read-only detail view of a filled-in form, with one RecyclerView row per field and the
 * row layout chosen by the item's view type. The constructor maps each type number to a layout.
 * convert fills that layout from the item's DataBean, and attachment rows nest a FileListAdapter
 * or a CreateOaViewImgAdapter. Tapping a file runs requirePermission, then showDownloadDialog,
 * then either downloadFile or openFile. A finished download also ends in openFile, which hands the
 * file to another app through a content URI. Tapping an image opens a photo preview over the
 * item's picture list.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaApplyDetailBean;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.net.callback.DownloadSingFileListener;
import dallavel.lizhen.com.dallavel.net.callback.ProgressHandler;
import dallavel.lizhen.com.dallavel.net.network.NetWorkManager;
import dallavel.lizhen.com.dallavel.utils.DownloadUtils;
import dallavel.lizhen.com.dallavel.utils.FileProviderUtil;
import dallavel.lizhen.com.dallavel.utils.Utils;

import pub.devrel.easypermissions.EasyPermissions;

public class DetailModeAdapter extends BaseMultiItemQuickAdapter<OaApplyDetailBean.ModeBean, BaseViewHolder> {

    public DetailModeAdapter(List<OaApplyDetailBean.ModeBean> data) {
        super(data);

        // Each number registered here must match the item type the ModeBean reports, because
        // BaseMultiItemQuickAdapter picks the layout by that type. Several numbers share
        // cus_oa_view_one, so convert must write only view ids present in the layout registered
        // for that number.
        addItemType(0, R.layout.cus_oa_view_one);
        addItemType(1, R.layout.cus_oa_view_two);
        addItemType(2, R.layout.cus_oa_view_one);
        addItemType(3, R.layout.cus_oa_view_four);
        addItemType(4, R.layout.cus_oa_view_one);
        addItemType(5, R.layout.cus_oa_view_one);
        addItemType(6, R.layout.cus_oa_view_one);
        addItemType(7, R.layout.cus_oa_view_two);
        addItemType(8, R.layout.cus_oa_view_nine);
        addItemType(9, R.layout.cus_oa_view_one);
        addItemType(10, R.layout.cus_oa_view_one);
        addItemType(11, R.layout.cus_oa_view_file);
        addItemType(12, R.layout.cus_oa_view_one);

        addItemType(13, R.layout.cus_oa_view_one);
        addItemType(14, R.layout.cus_oa_view_one);
        addItemType(15, R.layout.cus_oa_view_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaApplyDetailBean.ModeBean item) {

        OaApplyDetailBean.DataBean dataBean = item.getData();

        int id = helper.getItemViewType();
        // The case groups follow the layout table. Types registered with cus_oa_view_one go to the
        // single-value group or to case 9, types 1 and 7 use the multi-line value, 3 uses the
        // start/end/duration layout, 8 shows images and 11 shows files.
        switch (id) {
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:

                setNormalValue(helper, dataBean);

                helper.setText(R.id.et_single_value, dataBean.getTipsValue());
                EditText editText = helper.getView(R.id.et_single_value);
                // Disabling the EditText keeps the shown value from being edited in this detail
                // view.
                editText.setEnabled(false);
                break;

            case 7:
            case 1:

                setNormalValue(helper, dataBean);

                helper.setText(R.id.et_multiply_value, dataBean.getTipsValue());
                EditText multiText = helper.getView(R.id.et_multiply_value);
                multiText.setEnabled(false);
                break;

            case 3:
                // The three title/value pairs come from separate DataBean getters, but one
                // isPlugChecked flag drives all three required markers, so they always show or
                // hide together.
                helper.setText(R.id.tv_oa_view_startTime_title, dataBean.getStartTime());
                helper.setText(R.id.et_oa_view_startTime_value, dataBean.getStartTimeValue());

                helper.setText(R.id.tv_oa_view_endTime_title, dataBean.getEndTime());
                helper.setText(R.id.et_oa_view_endTime_value, dataBean.getEndTimeValue());

                helper.setText(R.id.tv_oa_view_date_duration, dataBean.getTips());
                helper.setText(R.id.et_oa_view_date_dur_value, dataBean.getTipsValue());

                //  是否必填
                helper.setVisible(R.id.iv_oa_view_startTime_necessary, dataBean.isPlugChecked());
                helper.setVisible(R.id.iv_oa_view_endTime_necessary, dataBean.isPlugChecked());
                helper.setVisible(R.id.iv_oa_view_date_necessary, dataBean.isPlugChecked());

                break;

            case 9:
                // Writes the same title and required marker that setNormalValue writes, then a
                // disabled single-line value, like the main single-value group.
                helper.setText(R.id.tv_oa_view_title, dataBean.getTitle());
                helper.setVisible(R.id.iv_oa_view_necessary, dataBean.isPlugChecked());

                helper.setText(R.id.et_single_value, dataBean.getTipsValue());
                EditText nineEditText = helper.getView(R.id.et_single_value);
                nineEditText.setEnabled(false);
                break;

            case 11:

                setNormalValue(helper, dataBean);
                //  有附件时显示文件列表
                if (!dataBean.isImgEmpty()) {

                    RecyclerView recyclerView = helper.getView(R.id.rv);
                    // A fresh layout manager and FileListAdapter are created on every bind of this
                    // row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    FileListAdapter fileAdapter = new FileListAdapter();
                    recyclerView.setAdapter(fileAdapter);

                    ArrayList<OaModeBean.ImgBean> imgBeans = dataBean.getImgList();
                    fileAdapter.setNewData(imgBeans);
                    // The click position indexes imgBeans, which is the same list given to the
                    // file adapter, so it points at the tapped entry. Entries with a null or empty
                    // path are ignored.
                    fileAdapter.setOnItemClickListener((adapter, view, position) -> {
                        OaModeBean.ImgBean item1 = imgBeans.get(position);
                        if (item1 != null && !TextUtils.isEmpty(item1.getPath())) {
                            requirePermission(item1.getPath());
                        }
                    });
                }

                break;


            case 8:
                setNormalValue(helper, dataBean);
                RecyclerView recyclerView = helper.getView(R.id.rv_oa_view_img_list);

                ArrayList<OaModeBean.ImgBean> imgList = item.getData().getImgList();
                // A null image list is replaced on the bean itself by a list holding one empty
                // ImgBean. The horizontal adapter therefore always has at least one item, and
                // later binds reuse that list.
                if (imgList == null) {
                    item.getData().setImgList(new ArrayList<>());
                    item.getData().getImgList().add(new OaModeBean.ImgBean());
                }

                CreateOaViewImgAdapter adapter = new CreateOaViewImgAdapter(R.layout.adapter_oa_view_img,
                        item.getData().getImgList());
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);

                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The preview reads getPicList rather than the image list being shown, and
                        // the tapped position becomes the starting photo. With an empty picture
                        // list nothing opens.
                        ArrayList<String> imgs = item.getData().getPicList();
                        if (!imgs.isEmpty()) {
                            Intent photoIntent = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                                    .previewPhotos(imgs)
                                    .currentPosition(position)
                                    .build();
                            mContext.startActivity(photoIntent);
                        }

                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Fills the title and required marker shared by the single-value, multi-value, file and image
     * layouts.
     */
    private void setNormalValue(BaseViewHolder helper, OaApplyDetailBean.DataBean dataBean) {
        helper.setText(R.id.tv_oa_view_title, dataBean.getTitle());
        helper.setVisible(R.id.iv_oa_view_necessary, dataBean.isPlugChecked());
    }

    /**
     * Only checks WRITE_EXTERNAL_STORAGE and does not request it. Without the permission the user
     * sees the perm_storage toast and nothing is downloaded.
     */
    private void requirePermission(String url) {
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showDownloadDialog(url);
        } else {
            Utils.showToast(mContext.getString(R.string.perm_storage));
        }
    }


    private void showDownloadDialog(String url) {
        // The local file name is the URL's last path segment; for example, a path ending in
        // /files/report.pdf gives report.pdf. A URL with no path segment shows the failure toast
        // and stops.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            Utils.showToast("下载失败");
            return;
        }
        File file = new File(DownloadUtils.DOWNLOAD_DIR, name);

        // A file already in DOWNLOAD_DIR under that name is opened at once, with no prompt or
        // download. Two URLs with the same last segment therefore resolve to the same local file.
        if (!file.exists()) {
            new android.support.v7.app.AlertDialog.Builder(mContext).setMessage("下载文件" + name)
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        downloadFile(url, name);
                    }).setNegativeButton("取消", null).show();
        } else {
            openFile(file);
        }
    }

    /**
     * 下载文件
     *
     * @param url
     */
    private void downloadFile(String url, String name) {
        // Message 3 is sent before the request starts. Both the success and failure callbacks send
        // message 4 before their toast.
        ProgressHandler handler = new ProgressHandler(mContext, null, false);
        handler.obtainMessage(3).sendToTarget();

        NetWorkManager.getInstance().downloadSingleFile(url, DownloadUtils.DOWNLOAD_DIR, name, new DownloadSingFileListener() {
            @Override
            public void onDownloadSuccess(File file) {
                handler.obtainMessage(4).sendToTarget();

                // A success callback carrying a null file is treated as a failure, and nothing is
                // opened.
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
            public void onProgressChange(int progress, long total) {
                Bundle b = new Bundle();
                // The progress value is divided by 100 into a fraction stored under update_key;
                // for example, 45 becomes 0.45f. The total argument is not used.
                b.putFloat("update_key", progress * 1.0f / 100.0f);
                Message msg = handler.obtainMessage(5);
                msg.setData(b);
                msg.sendToTarget();
            }
        });
    }

    /**
     * 打开文件
     */
    public void openFile(File file) {
        // Any exception other than ActivityNotFoundException propagates to the caller.
        try {
            Intent intent = new Intent();
            //设置intent的Flag和Action属性
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            //获取文件file的MIME类型
            String type = DownloadUtils.getMIMEType(file);
            //设置intent的data和Type属性。
            intent.setDataAndType(FileProviderUtil.getUriForFile(mContext, file), type);
            //跳转
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the file's MIME type.
            Utils.showToast("附件不能打开，请下载相关软件！");
        }
    }


}
