/*
 * Static helpers that route a back press. The activity and fragment overloads both reduce to the
 * FragmentManager version, which asks the fragments first and then checks the back stack. A
 * handler fragment can call handleBackPress(this) from its own onBackPressed to pass the press on
 * to its children, which makes the search recursive.
 */
package dallavel.lizhen.com.dallavel.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press down the fragment tree. The fragments of a FragmentManager that are showing
 * and implement FragmentBackHandler are asked first, the most recently added first; if none of
 * them takes it, the manager's back stack is popped when it has entries. The result says whether
 * the press was used, so the caller goes on with its own handling (e.g. finishing) only when it
 * was not.
 */
public final class BackHandlerHelper {

    /**
     * Private constructor: the class has only static methods and no instances.
     */
    private BackHandlerHelper() {
    }

    /** Offers the back press to the fragments of the given manager. */
    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Stops at the first fragment that returns true, so one press is handled at most once.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        // popBackStack is asynchronous, so the pop runs after this method returns true. With two
        // entries on the stack, one press removes one entry.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /** Offers the back press to the child fragments of a fragment. */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    /** Offers the back press to the fragments of an activity. */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * Whether the fragment is the one on screen (added, visible, and the current page when it
     * sits in a ViewPager) and took the back press.
     */
    public static boolean isFragmentBackHandled(Fragment fragment) {
        // The order of the && checks matters. onBackPressed runs only after both visibility checks
        // pass, and instanceof guards the cast, so a hidden fragment never receives the press.
        return fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof FragmentBackHandler
                && ((FragmentBackHandler) fragment).onBackPressed();
    }
}
