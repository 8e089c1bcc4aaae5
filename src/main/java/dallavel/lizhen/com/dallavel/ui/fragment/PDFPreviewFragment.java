/*
 * Downloads a PDF from the URL passed in the fragment arguments into the public Downloads
 * directory, then shows it in a PDFView. getBundle must run before initView so pdfUrl is set; with
 * no URL nothing is fetched and the view stays empty. The file is rendered only after the download
 * callback delivers it.
 */
package dallavel.lizhen.com.dallavel.ui.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;
import dallavel.lizhen.com.dallavel.utils.FileUtil;

import okhttp3.Call;

public class PDFPreviewFragment extends BaseFragment {

    Toolbar mToolbar;
    PDFView mPdfview;

    private String pdfUrl;

    @Override
    protected void getBundle() {
        super.getBundle();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The default keeps pdfUrl non-null when the key is absent; initView then returns
            // early.
            pdfUrl = arguments.getString("bundleinfo","");
        }

    }

    @Override
    protected void initView() {

        if (TextUtils.isEmpty(pdfUrl)){
            return;
        }


        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // Saves under path with the name from FileUtil.getFileName(".pdf"); a failed download
        // reaches onError, which does nothing, so the view stays blank.
        OkHttpUtils.get().url(pdfUrl).build().execute(new FileCallBack(path, FileUtil.getFileName(".pdf")) {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(File file, int i) {
                loadPdf(file);
            }
        });


    }

    private void loadPdf(File file){
        mPdfview.fromFile(file)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onRender((nbPages, pageWidth, pageHeight) -> {
                    // Refitting on render makes each page fill the view's width regardless of the
                    // page size reported.
                    mPdfview.fitToWidth();
                })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .load();
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pdfpreview;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
