/*
 * Shared steps for the tests of the main screen's tabs, run under Robolectric. main() stores a
 * login, grants every permission in PERMS, builds MainActivity and taps one tab. The other helpers
 * act on what a user sees: a view found by its exact visible text, a word in the latest dialog, a
 * pull on a refresh layout, or the answer to a photo picker the screen started. picture() and
 * pick() work together: files written to the cache directory are handed back as the picker's
 * selection. Most helpers end with waitUntil on a condition that is always true, so that call adds
 * no check of its own.
 */
package dallavel.lizhen.com.dallavel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests of the main screen's tabs: the main screen and finding views by their words. */
public abstract class TabTest extends AppTest {

    /**
     * Granted before the activity is built, so any permission check the screen makes at start
     * already finds them held.
     */
    static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    /** Logs in, allows the permissions and opens the main screen on the tab with that id. */
    static MainActivity main(String account, int tabId) {
        // Every account gets the same password, 123456.
        storeLogin(account, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // setup() takes the activity through create, start and resume, so the tab views exist and
        // can be tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(tabId));
        return main;
    }

    /** The shown view under root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        // isShown() needs the view and all its ancestors to be visible, so hidden matches are
        // skipped. The text must match exactly after toString(); a substring does not count.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth-first in child order, so when two shown views have the same text, the earlier one
        // is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the word in the latest dialog: a button or an item of its list. */
    static void tapInDialog(String text) {
        waitUntil("the looper", () -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View root = dialog.getWindow().getDecorView();
        TextView view = withText(root, text);
        assertNotNull("no " + text + " in the dialog", view);
        View item = view;
        // Climbs until the parent is a ListView or is not a ViewGroup. For a dialog button, the
        // climb ends at the decor view, whose parent is not a ViewGroup.
        while (item.getParent() instanceof ViewGroup && !(item.getParent() instanceof ListView)) {
            item = (View) item.getParent();
        }
        if (item.getParent() instanceof ListView) {
            ListView list = (ListView) item.getParent();
            // indexOfChild counts only the rows on screen, so the first visible position is added.
            // For example, first visible 3 and child index 1 give adapter position 4. The same
            // number is also passed as the id.
            int position = list.getFirstVisiblePosition() + list.indexOfChild(item);
            list.performItemClick(item, position, position);
            waitUntil("the looper", () -> true);
            return;
        }
        // Not inside a list, such as a dialog button, so the text view itself gets the tap.
        tap(view);
    }

    /** Pulls the refresh layout down from its top, as a finger does. */
    static void pullDown(View layout) {
        // All four events share t as their down time, so they form one gesture. Only their event
        // times step by 50 ms.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Starts 5 px below the top at the horizontal centre, then moves to 200 and then 600 px, a
        // drag of 595 px in all.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 600, 0));
        waitUntil("the looper", () -> true);
    }

    /** Opens the screen the activity started last, as the system would. */
    /** A picture file the gallery would hold. */
    static File picture(String name, byte[] data) throws IOException {
        // Files.write with no options creates the file or truncates an existing one, so reusing a
        // name replaces the earlier bytes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), data);
        return file;
    }

    /** Answers the photo picker the screen started with the given files. */
    static void pick(ShadowActivity screen, File... files) {
        // The entry is taken off the queue, so each pick() answers one start, and a second call
        // needs a second start.
        ShadowActivity.IntentForResult asked = screen.getNextStartedActivityForResult();
        assertNotNull("no picker started", asked);
        assertEquals(BGAPhotoPickerActivity.class.getName(), asked.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        Intent result = new BGAPhotoPickerActivity.IntentBuilder(RuntimeEnvironment.getApplication())
                .selectedPhotos(paths).build();
        // Delivered through the activity's result path with the request code of the intent that
        // was asked for.
        screen.receiveResult(asked.intent, Activity.RESULT_OK, result);
        waitUntil("the looper", () -> true);
    }
}
