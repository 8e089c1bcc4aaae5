/*
 * Builds WeChat share requests and sends them to a single chat through the IWXAPI held by
 * MyApplication. share checks that the file exists, turns its path into something WeChat can read,
 * and attaches a downscaled thumbnail. shareUrl builds a link card with the launcher icon as its
 * preview. Both get the API through getApi, which refuses when WeChat is missing. Both send
 * through send, which gives each request its own transaction id.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.application.MyApplication;

/**
 * Sharing to a WeChat chat through the WeChat SDK, with the IWXAPI that MyApplication registers:
 * a local picture (the birthday and anniversary cards, the morning picture) or a link (a GIF
 * morning picture is shared as its url). Problems are reported with a toast.
 */
public class ShareUtils {

    /**
     * The package that read access to a FileProvider uri is granted to before WeChat is asked to
     * open it.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** First WeChat SDK level (7.0.13) that reads shared files through a FileProvider uri. */
    private static final int FILE_PROVIDER_SUPPORT_SDK = 0x27000D00;
    /** Longest side of the preview picture sent along (its JPEG must stay under 64 KB). */
    private static final int THUMB_SIZE = 150;

    private ShareUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Shares the picture file at imagePath to a WeChat chat.
     */
    public static void share(String imagePath) {
        // isFile also rejects a directory, so a wrong or missing path stops here with a toast
        // before WeChat is involved.
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).isFile()) {
            ToastUtil.show("图片不存在, 无法分享");
            return;
        }
        IWXAPI api = getApi();
        if (api == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(pathForWeChat(api, new File(imagePath)));
        WXMediaMessage message = new WXMediaMessage(imageObject);
        Bitmap thumb = decodeThumb(imagePath);
        if (thumb != null) {
            message.setThumbImage(thumb);
            thumb.recycle();
        }
        send(api, message, "img");
    }

    /**
     * Shares url to a WeChat chat as a link card titled with the app's name.
     */
    public static void shareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("分享链接为空");
            return;
        }
        IWXAPI api = getApi();
        if (api == null) {
            return;
        }
        Context context = MyApplication.getContext();
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = context.getString(R.string.app_name);
        message.description = "点击查看图片";
        // decodeResource returns null for a launcher icon it can't decode as a bitmap, such as an
        // XML drawable; the card is then sent without a preview.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        if (icon != null) {
            Bitmap thumb = scaleDown(icon);
            message.setThumbImage(thumb);
            // When scaleDown made no copy, thumb and icon are the same bitmap, and icon.recycle()
            // below frees it once.
            if (thumb != icon) {
                thumb.recycle();
            }
            icon.recycle();
        }
        send(api, message, "webpage");
    }

    /** The registered WeChat API, or null (after telling the user) when WeChat can't be used. */
    private static IWXAPI getApi() {
        IWXAPI api = MyApplication.getApp().getApi();
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.show("您还没有安装微信, 无法分享");
            return null;
        }
        return api;
    }

    private static void send(IWXAPI api, WXMediaMessage message, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix followed by the millisecond clock gives each request a distinct
        // transaction id, e.g. "img" plus the current time.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // A true result only means the request was handed to WeChat, not that the user finished
        // sharing.
        if (!api.sendReq(req)) {
            ToastUtil.show("分享失败");
        }
    }

    /**
     * Newer WeChat versions on Android 7+ can't open another app's file paths: they get a
     * FileProvider uri with read access granted to WeChat. Older ones get the plain path.
     */
    private static String pathForWeChat(IWXAPI api, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                || api.getWXAppSupportAPI() < FILE_PROVIDER_SUPPORT_SDK) {
            return file.getAbsolutePath();
        }
        Context context = MyApplication.getContext();
        try {
            Uri uri = FileProviderUtil.getUriForFile(context, file);
            // WeChat gets no grant through an intent here, so read access to the uri is granted to
            // its package explicitly.
            context.grantUriPermission(WECHAT_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        } catch (IllegalArgumentException e) {
            // The file lies outside the provider's paths.
            return file.getAbsolutePath();
        }
    }

    /** A small copy of the picture for the chat preview, or null when it can't be read. */
    private static Bitmap decodeThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size without allocating pixels. A file that isn't a
        // decodable image leaves the size at 0 or -1 and yields null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while half the longest side is still at least THUMB_SIZE. For a
        // 4000×3000 photo: 2000, 1000, 500 and 250 keep doubling, then 125 stops it at 16, so the
        // image decodes at about 250×188.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The sampled bitmap is below twice THUMB_SIZE on its longest side, so scaleDown takes
        // 250×188 down to about 150×113.
        Bitmap thumb = scaleDown(bitmap);
        if (thumb != bitmap) {
            bitmap.recycle();
        }
        return thumb;
    }

    /** The bitmap scaled so that its longest side is at most THUMB_SIZE. */
    private static Bitmap scaleDown(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= THUMB_SIZE) {
            return bitmap;
        }
        float scale = (float) THUMB_SIZE / longest;
        // Rounding keeps the aspect ratio, and max(1, …) stops a very thin image from getting a
        // zero side, which createScaledBitmap rejects. For example, 3000×5 scales by 0.05 to
        // 150×0.25, which rounds to 0 and is raised to 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
