/*
 * Robolectric tests drive the 我的 tab for a logged-in account and check the results against the
 * in-process server's store. Each test opens MainActivity on the tab through the inherited main
 * helper. It taps views, then either follows the started activity or answers a start-for-result by
 * hand. It waits on asynchronous server work with waitUntil. The cropper never runs: crop takes
 * the screen's pending start-for-result and feeds a picture back, so the avatar must be tapped
 * first. resetAnotherAccount changes a stored employee and puts it back in a finally block so
 * later tests still see the seeded password.
 */
package dallavel.lizhen.com.dallavel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.LoginActivity;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.activity.SetsActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.utils.SpUtils;
import dallavel.lizhen.com.dallavel.utils.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab - the user, a new avatar, account reset, feedback, log out. */
public class MyTabTest extends TabTest {

    /**
     * Casts the view, so the id must name a TextView or subclass, or this throws
     * ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndLogsOut() {
        MainActivity main = main("A1001", R.id.main_my_tab_container);
        // Comparing whole lists reports all four header fields when any differ, instead of
        // stopping at the first mismatch.
        assertEquals(Arrays.asList("张伟", "ID: A1001", "上海分公司", "销售经理"), Arrays.asList(text(main, R.id.tv_user_name),
                text(main, R.id.tv_user_id), text(main, R.id.tv_org_value), text(main, R.id.tv_position_value)));

        tap(main.findViewById(R.id.iv_user_settings));
        SetsActivity sets = follow(main, SetsActivity.class);
        tap(sets.findViewById(R.id.tv_logout));
        // Logout only proceeds after the dialog's 确定, so every check below depends on this tap.
        tapInDialog("确定");
        // getNextStartedActivity consumes the intent; a second call would return the following
        // start or null.
        assertEquals(LoginActivity.class.getName(), shadowOf(sets).getNextStartedActivity().getComponent().getClassName());
        assertNull(Utils.getLoginUser());
        // The defaults null and -1 differ from the expected "" and 0, so these checks pass only if
        // logout left those stored values behind.
        assertEquals("", SpUtils.getString("token", null));
        assertEquals(0, SpUtils.getLong("userId", -1));
    }

    /** Answers the cropper the screen started with a picture of these bytes. */
    private static void crop(Activity screen, String name, byte[] data) throws Exception {
        // The cropper must be the next activity started for result; its component name is checked
        // before a result is faked for it.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.theartofdev.edmodo.cropper.CropImageActivity", crop.intent.getComponent().getClassName());
        // The result URI points at a file holding the given bytes, under the extra key the cropper
        // library reads.
        Intent cropped = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(picture(name, data)));
        // receiveResult pairs the reply with the original intent, so the screen's onActivityResult
        // sees the request code it used.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
    }

    /**
     * Passes only when the stored headPic is set, differs from old, and equals the cached login's
     * head picture; with old null the first avatar counts as new.
     */
    private static void assertNewAvatar(Store.Employee me, String old, byte[] data) {
        waitUntil("the stored login's new avatar", () -> me.headPic != null && !me.headPic.equals(old)
                && me.headPic.equals(Utils.getLoginUser().getBody().getHeadPic()));
        // The file key is whatever follows "files/", and +6 skips those six characters;
        // "…/files/a.jpg" yields "a.jpg", whose stored bytes must match.
        assertArrayEquals(data, server.store().file(me.headPic.substring(me.headPic.indexOf("files/") + 6)).data);
    }

    @Test
    public void newAvatarIsStoredAndKept() throws Exception {
        MainActivity main = main("A1004", R.id.main_my_tab_container);
        Store.Employee me = server.store().byAccount("A1004");
        tap(main.findViewById(R.id.iv_user_head));
        byte[] face = "cropped face".getBytes(StandardCharsets.UTF_8);
        // A first tap on an account with no avatar goes straight to the cropper, so crop can
        // answer it directly.
        crop(main, "face.jpg", face);
        assertNewAvatar(me, null, face);

        // with an avatar set, the picture shows first and its menu leads to the cropper
        String first = me.headPic;
        tap(main.findViewById(R.id.iv_user_head));
        ShadowActivity.IntentForResult show = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the picture screen is built by hand
        // from the captured intent.
        ShowActivity header = Robolectric.buildActivity(ShowActivity.class, show.intent).setup().get();
        tap(header.findViewById(R.id.toolbar_menu));
        tapInDialog("从相册选择");
        byte[] smile = "cropped smile".getBytes(StandardCharsets.UTF_8);
        crop(header, "smile.jpg", smile);
        // The picture screen finishes itself once the crop comes back, and its result intent is
        // then handed to main by hand.
        assertTrue(header.isFinishing());
        shadowOf(main).receiveResult(show.intent, Activity.RESULT_OK, shadowOf(header).getResultIntent());
        // Passing the first path as old proves the second upload replaced the avatar rather than
        // leaving it unchanged.
        assertNewAvatar(me, first, smile);
    }

    @Test
    public void resetAnotherAccount() {
        MainActivity main = main("A1001", R.id.main_my_tab_container);
        tap(main.findViewById(R.id.iv_user_settings));
        SetsActivity sets = follow(main, SetsActivity.class);
        tap(sets.findViewById(R.id.ll_reset_user));
        ShowActivity reset = follow(sets, ShowActivity.class);
        // With the account field empty, confirming only shows a prompt toast.
        tap(reset.findViewById(R.id.tv_ensure));
        assertEquals("请填写要重置的账号", ShadowToast.getTextOfLatestToast());

        // a second tap within five seconds is dropped: the user comes back to the page
        tap(sets.findViewById(R.id.ll_reset_user));
        reset = follow(sets, ShowActivity.class);
        ((EditText) reset.findViewById(R.id.et_user)).setText("A1005");
        // The stored record is kept so the reset can be checked and undone.
        Store.Employee other = server.store().byAccount("A1005");
        try {
            tap(reset.findViewById(R.id.tv_ensure));
            // The reply is asynchronous; waiting on the account prefix skips the earlier
            // empty-field toast.
            waitUntil("the server's answer", () -> ShadowToast.getTextOfLatestToast().startsWith("账号A1005"));
            assertEquals("账号A1005的密码已重置为888888", ShadowToast.getTextOfLatestToast());
            assertEquals("888888", other.password);
        } finally {
            // Restores the seeded password and clears the must-change flag even when an assertion
            // fails, so later logins as A1005 still work.
            other.password = "123456";
            other.mustChangePassword = false;
        }
    }

    @Test
    public void feedbackWithOnePicture() throws Exception {
        MainActivity main = main("A1001", R.id.main_my_tab_container);
        tap(main.findViewById(R.id.ll_feed_container));
        ShowActivity feed = follow(main, ShowActivity.class);
        RecyclerView images = feed.findViewById(R.id.rv_feed_image_list);
        // The first cell of the image strip opens the picker, which pick answers with a written
        // picture.
        tap(images.getChildAt(0).findViewById(R.id.iv_feed_back_img));
        pick(shadowOf(feed), picture("screen.jpg", "a screenshot".getBytes(StandardCharsets.UTF_8)));
        // The strip grows from one cell to two once the picture is added.
        waitUntil("the picture in the strip", () -> images.getAdapter().getItemCount() == 2);
        // The expected image id is the store's image count taken after the upload.
        int image = server.store().feedbackImages.size();

        ((EditText) feed.findViewById(R.id.et_feed_title)).setText("考勤打卡");
        ((EditText) feed.findViewById(R.id.et_feed_content)).setText("定位偶尔失败");
        // The new feedback is expected at index before, the old list size.
        int before = server.store().feedbacks.size();
        tap(feed.findViewById(R.id.tv_feed_commit));
        waitUntil("the feedback stored", () -> server.store().feedbacks.size() == before + 1);
        Store.Feedback stored = server.store().feedbacks.get(before);
        // 1001 is the numeric id the store keeps for account A1001.
        assertEquals(Arrays.asList(1001, "考勤打卡", "定位偶尔失败", Collections.singletonList(image)),
                Arrays.asList(stored.userId, stored.title, stored.content, stored.imageIds));
        // Plain feedback carries no complaint name.
        assertNull(stored.complainName);
    }
}
