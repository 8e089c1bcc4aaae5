/*
 * Shows toasts with the application context from MyApplication. Every overload funnels into
 * show(String, int), which ignores null or empty text.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import dallavel.lizhen.com.dallavel.application.MyApplication;

public class ToastUtil {
    
    public static void showToast(String text){
        show(text,Toast.LENGTH_SHORT);
    }

    public static void showLong(String text){
        show(text,Toast.LENGTH_LONG);
    }

    public static void show(String text){
        show(text,Toast.LENGTH_SHORT);
    }

    public static void show(int stringRes) {
        // The resource id is resolved to text first, so an unknown id fails here, before the
        // empty-text check.
        String str = MyApplication.getContext().getString(stringRes);
        show(str, Toast.LENGTH_SHORT);
    }

    public static void show(String str, int leng) {
        if (TextUtils.isEmpty(str)){
            return;
        }
        try {
            // Toast.makeText throws on a thread without a Looper, so the fallback shows the toast
            // from the main thread.
            Toast.makeText(MyApplication.getContext(), str, leng).show();  //在异步线程中Toast会抛异常
        } catch (Exception e) {
            // This call is not guarded, and it captures str and leng to run later on the main
            // looper.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MyApplication.getContext(), str, leng).show());
        }
    }
}
