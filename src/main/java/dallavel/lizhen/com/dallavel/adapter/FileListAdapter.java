/*
 * Lists attached files, showing each file's name, a size string from Utils.getFileSize, and a type
 * icon that getImageRes picks from the file name's extension.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.OaModeBean;
import dallavel.lizhen.com.dallavel.utils.Utils;

public class FileListAdapter extends BaseQuickAdapter<OaModeBean.ImgBean, BaseViewHolder> {

    /**
     * getImageRes depends on this order: index 0 is doc_type_excel, 1 doc_type_pdf, 2
     * doc_type_ppt, 3 doc_type_word and 4 doc_type_unknown.
     */
    private static final int[] res = {R.drawable.doc_type_excel, R.drawable.doc_type_pdf,
            R.drawable.doc_type_ppt, R.drawable.doc_type_word, R.drawable.doc_type_unknown};


    public FileListAdapter() {
        super(R.layout.adapter_main_notice_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaModeBean.ImgBean item) {

        String name = item.getName();

        helper.setText(R.id.tv_notice_detail_doc_name, item.getName());
        helper.setText(R.id.tv_notice_detail_doc_size, Utils.getFileSize(item.getSize()));

        helper.setImageResource(R.id.iv_notice_detail_doc_type, getImageRes(name));
    }

    /**
     * Matching uses a case-sensitive suffix. plan.docx gives res[3], but Plan.DOCX, a null or
     * empty name, or any other extension gives res[4].
     */
    public int getImageRes(String name) {
        if (TextUtils.isEmpty(name)) {
            return res[4];
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return res[3];
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            return res[0];
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            return res[2];
        } else if (name.endsWith(".pdf")) {
            return res[1];
        } else {
            return res[4];
        }
    }
}
