/*
 * Shows a dialog-style success screen that closes only when the dismiss image is tapped.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dallavel.lizhen.com.dallavel.R;

import me.yokeyword.fragmentation.SupportActivity;

public class CheckSuccessActivity extends SupportActivity {
    @BindView(R.id.iv_dismiss)
    ImageView mDismiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_success);
        ButterKnife.bind(this);
        // Touches outside the window do not close it, so the iv_dismiss tap is the only way out.
        setFinishOnTouchOutside(false);

        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
