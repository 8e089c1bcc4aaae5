/*
 * Gives every fragment of the app one lifecycle frame. onCreateView inflates and binds the layout,
 * onViewCreated runs the subclass hooks in a fixed order, and onDestroyView undoes each of those
 * steps. Rx requests passed to addSubscription share one CompositeSubscription. It is created on
 * first use and dropped whenever the view or the fragment is destroyed, so the next add starts a
 * new one. Permission results go on to EasyPermissions unless a subclass handles them itself,
 * which is found out by reflection.
 */
package dallavel.lizhen.com.dallavel.ui.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dallavel.lizhen.com.dallavel.listener.BackHandlerHelper;
import dallavel.lizhen.com.dallavel.listener.FragmentBackHandler;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.utils.Utils;
import pub.devrel.easypermissions.EasyPermissions;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments. Each time the view is made: the layout of getLayoutRes() is
 * inflated and bound, then getBundle() reads the arguments, initView() sets up the views,
 * initData() loads, and the fragment is registered on EventBus when userEventBus() says so.
 * When the view goes, the fragment leaves EventBus, its requests (addSubscription) are cancelled
 * and the views are unbound. Back presses reach it through FragmentBackHandler; by default they
 * go on to its child fragments.
 */
public abstract class BaseFragment extends Fragment implements FragmentBackHandler {

    /**
     * Set in onCreateView and cleared in onDestroyView; it holds the ButterKnife binding of the
     * current view only.
     */
    private Unbinder mUnbinder;
    /**
     * Null until the first addSubscription and again after each unsubscribe, because an
     * unsubscribed CompositeSubscription would cancel at once anything added to it later.
     */
    private CompositeSubscription mSubscriptions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binding happens here, before onViewCreated, so the hooks called there already see the
        // bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: arguments first so initView can use them, views before data so
        // initData can fill them, and EventBus last so no event arrives before the views are set
        // up.
        getBundle();
        initView();
        initData();
        if (userEventBus()) {
            // Registration follows the view, and onDestroyView removes it, so a view rebuilt from
            // the back stack registers again without being registered twice.
            EventBus.getDefault().register(this);
        }
    }

    /** The layout of the fragment. */
    protected abstract int getLayoutRes();

    /** Sets up the bound views. */
    protected abstract void initView();

    /** Reads the arguments (getArguments()); runs before initView. */
    protected void getBundle() {
    }

    /** Loads the fragment's data; runs after initView. */
    protected void initData() {
    }

    /** Whether the fragment receives EventBus events while its view exists. */
    protected boolean userEventBus() {
        return false;
    }

    /** What the fragment hands out to its host, if anything; none by default. */
    public Object getData() {
        return null;
    }

    /**
     * The fragment's own toolbar, if its layout has one. ShowActivity gives it a back arrow when
     * the fragment is the screen it shows.
     */
    public Toolbar getToolbar() {
        return null;
    }

    /** Passes the back press on to the child fragments; true when one of them used it. */
    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }

    /** Keeps a request so that it is cancelled when the view goes. */
    protected void addSubscription(Subscription subscription) {
        // Lazy creation also covers requests added after onDestroyView has set the field back to
        // null; onDestroy cancels those.
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    /** The logged-in user's id, 0 when nobody is logged in. */
    protected int getUserId() {
        // Delegates to Utils on every call; nothing is cached in the fragment.
        return Utils.getUserId();
    }

    /** Shows the given fragment as a screen of its own (in ShowActivity). */
    protected void show(Class<? extends Fragment> fragment) {
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        // The fragment's Class object travels in the Intent as a Serializable extra under
        // EXTRA_FRAGMENT.
        intent.putExtra(ShowActivity.EXTRA_FRAGMENT, fragment);
        startActivity(intent);
    }

    /** Opens a screen of the app. */
    protected void start(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A subclass that overrides this method passes the results on itself; doing it here as
        // well would run its permission callbacks twice.
        if (!overridesPermissionResult(getClass())) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * getMethod returns the most derived public declaration as seen from the runtime class, so any
     * declaring class other than BaseFragment means a subclass overrode the method. For example, a
     * subclass that declares it yields that subclass (true); otherwise the result is BaseFragment
     * (false).
     */
    private static boolean overridesPermissionResult(Class<?> cls) {
        try {
            return cls.getMethod("onRequestPermissionsResult", int.class, String[].class, int[].class)
                    .getDeclaringClass() != BaseFragment.class;
        } catch (NoSuchMethodException e) {
            // This is not reached for subclasses of BaseFragment, which declares the method
            // publicly; false keeps the forwarding on.
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // The check skips fragments that never registered, such as those whose userEventBus
        // returns false.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mSubscriptions != null) {
            // Running requests are cancelled here so their results do not touch views that are
            // about to be unbound.
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        super.onDestroyView();
        // Clears the bound fields of this view; the next view binds again in onCreateView.
        mUnbinder.unbind();
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        // Requests added after the view went are cancelled here.
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        super.onDestroy();
    }
}
