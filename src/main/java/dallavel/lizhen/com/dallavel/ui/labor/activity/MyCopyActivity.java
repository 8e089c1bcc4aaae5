/*
 * Shows the single list of contracts copied to the user in a frame, with a filter popup anchored
 * to the title. initViews adds one LaborListFragment on a fresh start. The filter sends position
 * STATUS - 1, so the event reaches that one list, which sits at position 0 as the first tab does
 * in LaborListActivity.
 */
package dallavel.lizhen.com.dallavel.ui.labor.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity;
import dallavel.lizhen.com.dallavel.ui.labor.fragment.LaborListFragment;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;


/**
 * 抄送我的: the labour contracts copied to the user, one LaborListFragment of list type "3"
 * (which LaborDetailActivity opens read-only) and status 1, with the same filter popup as
 * LaborListActivity; its event carries position 0, the position of that single list.
 */
public class MyCopyActivity extends BaseActivity {

    /**
     * The list type that LaborListFragment and LaborDetailActivity read as copied to me.
     */
    private static final String TYPE_COPY = "3";
    /**
     * The only status shown. The filter derives its event position from it: 1 - 1 = 0.
     */
    private static final int STATUS = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    protected int layoutRes() {
        return R.layout.activity_labor_copy;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewUtil.setText(tvTitle, "抄送我的");
        // After a re-creation the fragment manager has put the list back already.
        if (savedInstanceState == null) {
            // The list fragment is created only here, with type "3" and status 1.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, LaborListFragment.newInstance(TYPE_COPY, STATUS))
                    .commit();
        }
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_choose})
    public void onViewClicked() {
        // The list reacts to position status - 1.
        LaborFilterPopup.show(this, tvTitle, STATUS - 1, this::initWindow);
    }
}
