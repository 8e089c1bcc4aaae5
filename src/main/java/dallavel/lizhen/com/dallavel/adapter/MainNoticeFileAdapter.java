/*
 * Lists notice attachments with the file name, a size string from Utils.getFileSize and a
 * document-type icon. The icon is picked by file extension in getImageRes.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.net.responsebean.NoticeDetailBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class MainNoticeFileAdapter extends BaseQuickAdapter<NoticeDetailBean.ListBean, BaseViewHolder> {
    /**
     * Icon order matters: index 0 is excel, 1 pdf, 2 ppt, 3 word and 4 unknown, and getImageRes
     * returns these by index.
     */
    private static final int res[] = {R.drawable.doc_type_excel, R.drawable.doc_type_pdf, R.drawable.doc_type_ppt, R.drawable.doc_type_word, R.drawable.doc_type_unknown};

    public MainNoticeFileAdapter(int layoutResId, List<NoticeDetailBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailBean.ListBean item) {
        //设置文件名字
        helper.setText(R.id.tv_notice_detail_doc_name, item.getName());
        //处理文件大小
        helper.setText(R.id.tv_notice_detail_doc_size, Utils.getFileSize(item.getSize()));
        //处理文档类型
        int imageRes = getImageRes(item.getName());
        // The icon comes from the name's extension, not from any type field.
        helper.setImageResource(R.id.iv_notice_detail_doc_type, imageRes);
    }

    /**
     * Matching is a case-sensitive suffix check: "a.docx" gives res[3], while "A.DOCX", "a.txt",
     * null and an empty name all give res[4].
     */
    public int getImageRes(String name) {
        if (TextUtils.isEmpty(name)) {
            return res[4];
        }
        if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return res[3];
        } else {
            if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
                return res[0];
            } else {
                if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
                    return res[2];
                } else {
                    if (name.endsWith(".pdf")) {
                        return res[1];
                    } else {
                        return res[4];
                    }

                }

            }

        }
    }
}
