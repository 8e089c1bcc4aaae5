package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import dallavel.lizhen.com.dallavel.R;
import me.yokeyword.fragmentation.SupportActivity;
import pub.devrel.easypermissions.EasyPermissions;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens that bring their own toolbar handling (drawer toggles, their own back
 * buttons, web pages). Same lifecycle and helpers as BaseActivity: layoutRes(), bound views, then
 * getIntentData, initViews and handleLogic; a bare toolbar (id "toolbar", no navigation icon, no
 * clickable view of its own) gets a back arrow acting like the back key; requests added with
 * addSubscription are cancelled on destroy; useEventBus() registers the screen on EventBus.
 * <p>
 * It is not a BaseActivity: its binding (BaseHaveToolActivity_ViewBinding) stands on its own
 * rather than extending BaseActivity_ViewBinding, and a subclass (CheckDealerActivity) declares
 * a private initWindow(float), which BaseActivity's protected one would forbid.
 */
public abstract class BaseHaveToolActivity extends SupportActivity {

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private CompositeSubscription mSubscriptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        ButterKnife.bind(this);
        getIntentData(getIntent());
        initViews(savedInstanceState);
        handleLogic(savedInstanceState);
        initNavi();
        // Registered only now, so sticky events find the views and adapters already built.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /** The layout of the screen. */
    protected abstract int layoutRes();

    /** Sets up the bound views. */
    protected abstract void initViews(Bundle savedInstanceState);

    /** Starts the screen's work (requests, listeners) once the views are set up. */
    protected abstract void handleLogic(Bundle savedInstanceState);

    /** Reads the starting intent; runs after the views are bound and before initViews. */
    protected void getIntentData(Intent intent) {
    }

    /** Whether this screen receives EventBus events while it exists. */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Makes a bare toolbar the action bar with a back arrow, keeping its own title. A toolbar
     * that already has a navigation icon (e.g. a drawer toggle set up in initViews) or a
     * clickable view of its own is left to the subclass.
     */
    protected void initNavi() {
        if (mToolbar == null || mToolbar.getNavigationIcon() != null
                || BaseActivity.hasClickableChild(mToolbar)) {
            return;
        }
        if (mToolbar.getTitle() == null) {
            // A non-null title keeps the action bar from writing the activity label into it.
            mToolbar.setTitle("");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** The home (up) item of an action bar set up by a subclass goes back as well. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Keeps a request so that it is cancelled when the screen is destroyed. */
    protected void addSubscription(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        // Once the screen is destroyed the set is unsubscribed, and adding cancels at once.
        mSubscriptions.add(subscription);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes with high bits set belong to a fragment's request; super has handed them to it.
        // A subclass that overrides this method handles the results itself.
        if ((requestCode & 0xffff0000) == 0
                && !BaseActivity.overridesPermissionResult(getClass(), BaseHaveToolActivity.class)) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
