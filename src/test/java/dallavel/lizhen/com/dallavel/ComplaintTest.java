/*
 * Files a complaint from the 投诉 tab of A1001's main screen. In the first case a picture is picked
 * from the album, reaches the store's feedback images, and is linked to the submitted feedback;
 * after that the form is emptied. In the second case an empty field is refused on the device and
 * an over-long content is refused by the server; nothing is stored and the text stays.
 */
package dallavel.lizhen.com.dallavel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A complaint with a picture from the 投诉 tab. */
public class ComplaintTest extends TabTest {

    /**
     * Set by each test before view() or fill() is used.
     */
    private MainActivity main;

    private View view(int id) {
        return main.findViewById(id);
    }

    private void fill(String msg, String title, String content) {
        ((EditText) view(R.id.et_feed_msg)).setText(msg);
        ((EditText) view(R.id.et_feed_title)).setText(title);
        ((EditText) view(R.id.et_feed_content)).setText(content);
    }

    private int feedbacks() {
        return server.store().feedbacks.size();
    }

    @Test
    public void complaintWithAPictureIsStoredAndTheFormCleared() throws Exception {
        main = main("A1001", R.id.main_feed_tab_container);
        byte[] jpeg = "a picture of the counter".getBytes(StandardCharsets.UTF_8);
        File photo = picture("counter.jpg", jpeg);
        ViewGroup photos = (ViewGroup) view(R.id.snpl_photos);
        // Tapping the strip's last child starts adding a picture and opens the source dialog.
        tap(photos.getChildAt(photos.getChildCount() - 1));
        tapInDialog("从相册中选择");
        // The number of images stored before the upload; the new image is expected at this index.
        int images = server.store().feedbackImages.size();
        pick(shadowOf(main), photo);
        waitUntil("the picture uploaded", () -> server.store().feedbackImages.size() == images + 1);
        // Waits for the dialog shown during the upload to close, which means the app has handled
        // the answer.
        waitUntil("the upload's answer in the app", () -> !ShadowDialog.getLatestDialog().isShowing());
        Store.FeedbackImage image = server.store().feedbackImages.get(images);
        // The stored path starts with "files/", which is cut off to get the file key.
        assertArrayEquals(jpeg, server.store().file(image.path.substring("files/".length())).data);

        fill("上海分公司-销售部-销售顾问", "孙强", "服务态度差");
        int before = feedbacks();
        tap(view(R.id.btn_commit));
        waitUntil("提交成功！", () -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Feedback stored = server.store().feedbacks.get(before);
        assertEquals(Arrays.asList(1001, "孙强", "上海分公司-销售部-销售顾问", "服务态度差", Collections.singletonList(image.id)),
                Arrays.asList(stored.userId, stored.complainName, stored.complainMessage, stored.content, stored.imageIds));
        for (int id : new int[]{R.id.et_feed_msg, R.id.et_feed_title, R.id.et_feed_content}) {
            assertEquals("", ((EditText) view(id)).getText().toString());
        }
        // Only one child stays visible after the clear; the count subtracts the children set to
        // GONE.
        assertEquals("the photo strip is empty", 1, photos.getChildCount() - countGone(photos));
    }

    @Test
    public void missingFieldIsCaughtHereAndARefusalKeepsTheInput() {
        main = main("A1001", R.id.main_feed_tab_container);
        int before = feedbacks();
        fill("", "孙强", "服务态度差");
        tap(view(R.id.btn_commit));
        // This refusal comes from the device: the toast is there right after the tap, with no
        // wait, and the count is unchanged.
        assertEquals("请输入投诉对象机构-部门-岗位!", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing sent", before, feedbacks());

        // 501 characters: new char[501] holds '\0' in each slot, and each is replaced by 差. That
        // is one more than the 500 the server's refusal allows.
        String tooLong = new String(new char[501]).replace('\0', '差');
        fill("上海分公司-销售部", "孙强", tooLong);
        tap(view(R.id.btn_commit));
        waitUntil("the server's refusal", () -> "内容不能超过500字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, feedbacks());
        assertEquals(tooLong, ((EditText) view(R.id.et_feed_content)).getText().toString());
    }

    private static int countGone(ViewGroup group) {
        int gone = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            gone += group.getChildAt(i).getVisibility() == View.GONE ? 1 : 0;
        }
        return gone;
    }
}
