/*
 * Holds one shared handle for the one-pixel activity. startActivity launches it from the stored
 * application context, the activity registers itself through setActivity when created, and
 * finishActivity closes the last registered one.
 */
package dallavel.lizhen.com.dallavel.service.serviceOnLive;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class ScreenManager {

    /**
     * 单例
     */
    public static ScreenManager getInstance(Context context) {
        // The instance is created on the first call only; later calls return it and ignore their
        // context argument.
        if (mDefault == null) {
            // Only the application context is kept, so the singleton does not hold the calling
            // activity alive.
            mDefault = new ScreenManager(context.getApplicationContext());
        }
        return mDefault;
    }
    private static ScreenManager mDefault;

    /**
     * 持有跳转Activity的弱引用
     */
    private WeakReference<Activity> mActivityRef;
    private Context mContext;

    private ScreenManager(Context context) {
        mContext = context;
    }

    /**
     * 设置Activity
     */
    public void setActivity(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
    }

    /**
     * 启动Activity
     */
    public void startActivity() {
        SinglePixelActivity.actionToStartSelf(mContext);
    }

    /**
     * 结束Activity
     */
    public void finishActivity() {
        // Nothing happens if no activity was registered or if it has already been collected.
        if (mActivityRef != null) {
            Activity activity = mActivityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

}
