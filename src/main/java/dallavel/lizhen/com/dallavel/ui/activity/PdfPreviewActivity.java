/*
 * Checks the address, then adds the preview fragment to the container once. A fragment lifecycle
 * callback, registered first, catches the moment the fragment's view is built and adds the back
 * arrow to the fragment's toolbar there. The callback is registered on every run of initViews, so
 * a re-created screen still gets its arrow when the restored fragment rebuilds its view.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.fragment.PDFPreviewFragment;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;

/**
 * Shows the PDF whose address comes in the extra "param1" (a contract preview or a meeting file).
 * The work is done by PDFPreviewFragment, which downloads the file and renders it; this screen
 * only hosts it, handing the address over as its "bundleinfo" argument, and gives the fragment's
 * toolbar a back arrow.
 */
public class PdfPreviewActivity extends BaseActivity {

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    private String pdfUrl;

    @Override
    protected int layoutRes() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected void getIntentData(Intent intent) {
        pdfUrl = intent.getStringExtra("param1");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without an address the screen closes before any fragment or callback is set up.
        if (TextUtils.isEmpty(pdfUrl)) {
            ToastUtil.show("文件地址为空");
            finish();
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        // Registered before the transaction so the callback is already in place when the added
        // fragment builds its view; false limits it to this manager's own fragments, not their
        // children.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                              @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof PDFPreviewFragment) {
                    addBackArrow(((PDFPreviewFragment) f).getToolbar());
                }
            }
        }, false);
        // After a re-creation the fragment manager has put the fragment back already.
        if (savedInstanceState == null) {
            PDFPreviewFragment fragment = new PDFPreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("bundleinfo", pdfUrl);
            fragment.setArguments(bundle);
            manager.beginTransaction()
                    .add(R.id.fl_content, fragment)
                    .commit();
        }
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    /** The fragment's toolbar is the screen's: it gets a back arrow unless it has one already. */
    private void addBackArrow(Toolbar toolbar) {
        // Skipped when the toolbar is missing, already has a navigation icon, or hasClickableChild
        // reports a clickable view inside it, so the arrow is never added twice or over the
        // fragment's own button.
        if (toolbar == null || toolbar.getNavigationIcon() != null || hasClickableChild(toolbar)) {
            return;
        }
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow acts as the back key, so it closes the screen the same way.
                onBackPressed();
            }
        });
    }
}
