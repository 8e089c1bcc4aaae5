/*
 * Lifecycle template for the screens. onCreate runs the subclass hooks, then the toolbar setup,
 * then EventBus registration; onDestroy undoes the registration and cancels every kept request.
 * Activity permission results go to EasyPermissions unless the subclass overrides the result
 * callback itself. The action bar's home item is sent to onBackPressed.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import dallavel.lizhen.com.dallavel.R;
import me.yokeyword.fragmentation.SupportActivity;
import pub.devrel.easypermissions.EasyPermissions;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens (BaseActivity adds the helpers of its own screens). onCreate sets the
 * layout from layoutRes(), binds the views, then calls getIntentData, initViews and handleLogic in
 * that order (views are bound before getIntentData because subclasses write views there). The
 * optional toolbar (id "toolbar") gets a back arrow that acts like the back key, unless it carries
 * a clickable view of its own (a screen that draws its own back button). Requests added with
 * addSubscription are cancelled when the screen is destroyed; useEventBus() decides whether the
 * screen is registered on EventBus.
 */
public abstract class BaseHaveToolActivity extends SupportActivity {

    /**
     * Nullable because layouts without a toolbar leave it unbound, and initNavi then does nothing.
     */
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created lazily by addSubscription, or by onDestroy if nothing was ever added.
     */
    private CompositeSubscription mSubscriptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        // The views stay bound for the life of the screen: callbacks that arrive while it is
        // being destroyed still find them.
        ButterKnife.bind(this);
        getIntentData(getIntent());
        initViews(savedInstanceState);
        handleLogic(savedInstanceState);
        // Toolbar setup comes after the hooks, so a subclass that sets a navigation icon in
        // initViews keeps it.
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
     * Makes the toolbar, when the layout has one, the action bar with a back arrow. A toolbar's
     * own title (or none) is kept: the activity label is not put into it. A toolbar that already
     * has a navigation icon or a clickable view of its own is left to the subclass.
     */
    protected void initNavi() {
        // Example: a toolbar holding a LinearLayout with a clickable ImageView is found by
        // hasClickableChild and left as the layout made it.
        if (mToolbar == null || mToolbar.getNavigationIcon() != null || hasClickableChild(mToolbar)) {
            return;
        }
        if (mToolbar.getTitle() == null) {
            // A non-null title keeps the action bar from writing the activity label into it.
            mToolbar.setTitle("");
        }
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves exactly like the back key, including any onBackPressed
                // override in the subclass.
                onBackPressed();
            }
        });
    }

    /**
     * Whether a view inside the group can be clicked, e.g. a back button that the layout draws
     * inside its toolbar.
     */
    static boolean hasClickableChild(ViewGroup group) {
        // Depth-first: a child is checked before its own children, and the first clickable view
        // ends the search.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable()) {
                return true;
            }
            if (child instanceof ViewGroup && hasClickableChild((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    /** The home (up) item of an action bar set up by a subclass goes back as well. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; every other item is left to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Keeps a request so that it is cancelled when the screen is destroyed. */
    protected void addSubscription(Subscription subscription) {
        // Lazy, so screens that never make requests never build a CompositeSubscription.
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
        // A subclass that overrides this method handles the results itself; passing them on here
        // as well would run its permission callbacks twice.
        if ((requestCode & 0xffff0000) == 0 && !overridesPermissionResult(getClass(), BaseHaveToolActivity.class)) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /** Whether cls overrides base's onRequestPermissionsResult. */
    static boolean overridesPermissionResult(Class<?> cls, Class<?> base) {
        try {
            // getMethod finds the public method, whether inherited or not, and reports the most
            // derived class that declares it. For a subclass without an override that class is
            // base, which gives false.
            return cls.getMethod("onRequestPermissionsResult", int.class, String[].class, int[].class)
                    .getDeclaringClass() != base;
        } catch (NoSuchMethodException e) {
            // A class without such a public method counts as not overriding it.
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Screens whose useEventBus() returned false were never registered, hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Created even when nothing was added, so a request added after destruction is cancelled
        // immediately by the unsubscribed set.
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
