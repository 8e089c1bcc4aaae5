/*
 * Gives the order tests their shared steps: logging in, reaching a home tile, and catching each
 * screen the app starts. It also finds rows by the text they show and picks items in list dialogs.
 * Screens are not launched directly. `openedScreen` drains the app's queue of started intents, so
 * a test taps, then asks for the screen of the expected class. `row` finds a row by scrolling the
 * list one position at a time and laying it out, so rows off screen can still be found. Taps on
 * guarded buttons go through `tapLater`, or through `pause`, so a repeated tap is not dropped.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.fragment.HomepageFragment;
import dallavel.lizhen.com.dallavel.ui.order.OrderTabFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the order tests share: the home tile 订单管理, the screens a tap opens, rows of
 * lists and dialogs. The clock of the buttons' 2-second double-tap guards is a TapClock, so
 * each tap of such a button first lets that time pass.
 */
public abstract class OrderFlow extends AppTest {

    /**
     * A JUnit rule field must be public; the TapClock lives for one test.
     */
    @Rule
    public final TapClock tapClock = new TapClock();

    /** A tap on a button that ignores taps within 2 seconds of the last one. */
    protected void tapLater(View view) {
        // Moves the TapClock on first, so the guard sees this tap as new rather than a repeat of
        // the last one.
        tapClock.pass(3);
        tap(view);
    }

    /** The user's main screen, then home tile 订单管理: the order home screen. */
    protected static ShowActivity orderHome(String account) {
        return homeTile(account, 4);
    }

    /** The user's main screen, then the home tile at that position. */
    protected static ShowActivity homeTile(String account, int position) {
        // Logs the account in with password 123456 before the main screen is built, so the main
        // screen starts as that user.
        storeLogin(account, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = null;
        // If no fragment is a HomepageFragment, `tiles` stays null and the wait below fails with a
        // NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageFragment) {
                tiles = f.getView().findViewById(R.id.recycler);
            }
        }
        // An effectively final copy, since the lambda cannot capture `tiles`, which is reassigned.
        RecyclerView home = tiles;
        // A view holder exists only once the tile at that adapter position is bound and laid out.
        waitUntil("the home tiles", () -> home.findViewHolderForAdapterPosition(position) != null);
        tap(home.findViewHolderForAdapterPosition(position).itemView);
        return opened(ShowActivity.class);
    }

    /** The screen the app opened last, once it has been started. */
    protected static <T extends Activity> T opened(Class<T> type) {
        return openedScreen(type).get();
    }

    /** The screen the app opened last, with its controller to take it through its life. */
    protected static <T extends Activity> ActivityController<T> openedScreen(Class<T> type) {
        // A one-slot array lets the lambda hand the intent it found back out.
        Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName(), () -> (started[0] = nextScreen()) != null);
        // Fails when the app started some other screen first, rather than building the wrong
        // class.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // `setup` takes the screen through create, start and resume.
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** The next screen of the app started (permission requests left aside), or null. */
    protected static Intent nextScreen() {
        // Each call takes an intent off the app's queue; intents without a component, such as
        // permission requests, are dropped and the loop goes on.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    /** Taps the row of a list that shows the text. */
    protected static void tapRow(RecyclerView list, String text) {
        tap(row(list, text));
    }

    /** The row of a list that shows the text, scrolled to as a user would, once it is there. */
    protected static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil("a row " + text, () -> (found[0] = scrolledTo(list, text)) != null);
        return found[0];
    }

    private static View scrolledTo(RecyclerView list, String text) {
        // Each step scrolls to one position and forces a measure and layout at the list's current
        // size, so the row for that position becomes a child without a real frame; with a null
        // adapter nothing is tried.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            // The match is made among the children attached after this layout, so one found at p =
            // 0 stops the scan early.
            View row = row((ViewGroup) list, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** A user's pause between two taps on the same kind of button (they drop repeats within 1 s). */
    protected static void pause() {
        // Two seconds of main-looper time, more than the one second within which those buttons
        // drop repeats.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The row of a list that shows the text, or null. */
    protected static View row(ViewGroup list, String text) {
        // Only direct children are checked, in child order, and the match is a substring: looking
        // for "DD70" would also match a row showing "DD701".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the view or one inside it shows the text. */
    protected static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            // Any TextView counts, so a label anywhere inside the row can match.
            return ((TextView) v).getText().toString().contains(text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Chooses the item of the list dialog shown last. */
    protected static void choose(String item) {
        waitUntil("a dialog with " + item, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && items(ShadowDialog.getLatestDialog()) != null);
        ListView items = items(ShadowDialog.getLatestDialog());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Compares each adapter item's `String.valueOf` form to the item for exact equality.
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                chooseAt(i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Chooses the item at that position of the list dialog shown last. */
    protected static void chooseAt(int position) {
        waitUntil("a list dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && items(ShadowDialog.getLatestDialog()) != null);
        ListView items = items(ShadowDialog.getLatestDialog());
        // Clicks the child at that index with the position also as id; the idle runs what the
        // click posted, such as the listener and the dismissal.
        items.performItemClick(items.getChildAt(position), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ListView items(Dialog d) {
        // Both the support and the framework AlertDialog expose their list; any other dialog gives
        // null, and the waits treat it as no list dialog.
        if (d instanceof android.support.v7.app.AlertDialog) {
            return ((android.support.v7.app.AlertDialog) d).getListView();
        }
        return d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView() : null;
    }

    /** 订单管理 → 订单管理: the order lists. */
    protected static ShowActivity orderList() {
        // Always A1001, whose orders the order tests count.
        ShowActivity home = orderHome("A1001");
        tap(home.findViewById(R.id.tv_manage_order));
        return opened(ShowActivity.class);
    }

    /** The list of that tab of the order lists. */
    protected static RecyclerView rows(ShowActivity list, Class<?> tab) {
        // Looks only inside OrderTabFragment's child fragments and returns the first RecyclerView
        // in the first page of the given class.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTabFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (tab.isInstance(page)) {
                        return (RecyclerView) find(page.getView(), RecyclerView.class);
                    }
                }
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    protected static View find(View v, Class<?> type) {
        // Depth-first, parent before children, so the outermost match is returned.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a button of the order's row, after a user's pause. */
    protected static void tapIn(RecyclerView rows, String number, int button) {
        pause();
        View row = row(rows, number);
        // Fails the test when that button is hidden for the order, instead of tapping a view no
        // user could reach.
        assertTrue(row.findViewById(button).isShown());
        tap(row.findViewById(button));
    }
}
