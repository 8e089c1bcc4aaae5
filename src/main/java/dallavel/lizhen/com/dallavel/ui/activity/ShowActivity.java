/*
 * Hosts a single fragment, chosen by class through the intent, under a fixed tag so that it can be
 * found again after the activity is recreated. getIntentData stores the class and the arguments.
 * initViews registers a lifecycle callback and adds the fragment only when the tag is not found.
 * The callback adds the back arrow once the shown fragment's view exists. getShownFragment is the
 * one lookup shared by back handling, result delivery and the callback.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.listener.BackHandlerHelper;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

/**
 * Shows one fragment as a screen of its own. The intent names the fragment class in the extra
 * "fragment" (a Class, as Serializable) and may carry its arguments as the Bundle extra "bundle".
 * Results of requests this activity started are passed on to the fragment; back presses go to
 * the fragment (FragmentBackHandler) first. A fragment whose toolbar has no back button of its
 * own gets a back arrow on it.
 */
public class ShowActivity extends BaseActivity {

    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_BUNDLE = "bundle";

    /**
     * Tag under which the single fragment is added and looked up again.
     */
    private static final String TAG_SHOWN = "show_fragment";

    private Class<? extends Fragment> mFragmentClass;
    private Bundle mArguments;

    @Override
    protected int layoutRes() {
        return R.layout.activity_show;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getIntentData(Intent intent) {
        // The extra must be present on a first start, because initViews calls getName on this
        // class when no tagged fragment exists yet.
        mFragmentClass = (Class<? extends Fragment>) intent.getSerializableExtra(EXTRA_FRAGMENT);
        mArguments = intent.getBundleExtra(EXTRA_BUNDLE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // The false argument limits the callback to fragments of this manager, so nested child
        // fragments do not trigger it.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                              @NonNull View v, @Nullable Bundle savedInstanceState) {
                // The identity check keeps any other fragment of this manager from getting the
                // arrow.
                if (f == getShownFragment()) {
                    addBackArrow(f);
                }
            }
        }, false);
        if (manager.findFragmentByTag(TAG_SHOWN) == null) {
            // After a restart the fragment manager has brought the fragment back by itself.
            Fragment fragment = Fragment.instantiate(this, mFragmentClass.getName(), mArguments);
            manager.beginTransaction()
                    .add(R.id.show_container, fragment, TAG_SHOWN)
                    .commit();
        }
    }

    @Override
    protected void handleLogic(Bundle savedInstanceState) {
    }

    /** The fragment this screen shows, or null before it is added. */
    @Nullable
    public Fragment getShownFragment() {
        return getSupportFragmentManager().findFragmentByTag(TAG_SHOWN);
    }

    private void addBackArrow(Fragment fragment) {
        if (!(fragment instanceof BaseFragment)) {
            return;
        }
        Toolbar toolbar = ((BaseFragment) fragment).getToolbar();
        if (toolbar == null || toolbar.getNavigationIcon() != null || hasClickableChild(toolbar)) {
            return;
        }
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the arrow acts like the system back key and the
                // fragment gets the first say.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // A true result stops the press here; otherwise the activity's default back handling runs.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started by a fragment carry its index in the high bits, and super has already
        // delivered them; the ones this activity started go to the shown fragment.
        if ((requestCode & 0xffff0000) == 0) {
            Fragment fragment = getShownFragment();
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
