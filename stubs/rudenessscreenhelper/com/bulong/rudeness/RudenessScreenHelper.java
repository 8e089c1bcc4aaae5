/*
 * Stand-in for the RudenessScreenHelper library (not served by any registry here): screen
 * adaptation in 'pt' units. activate() sets DisplayMetrics.xdpi of the application's resources,
 * and of each activity as it is created, to widthPixels / designWidth * 72, so that a dimension
 * written in pt (TypedValue.COMPLEX_UNIT_PT converts with xdpi / 72) counts in design units and
 * the screen width is designWidth pt. dp and sp keep their meaning. Set again after a
 * configuration change (e.g. rotation).
 */
package com.bulong.rudeness;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class RudenessScreenHelper {

    private final Application mApplication;
    private final float mDesignWidth;
    private boolean mActive;

    private final Application.ActivityLifecycleCallbacks mActivityCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    adapt(activity.getResources().getDisplayMetrics());
                    adapt(mApplication.getResources().getDisplayMetrics());
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    adapt(activity.getResources().getDisplayMetrics());
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };

    private final ComponentCallbacks mComponentCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            adapt(mApplication.getResources().getDisplayMetrics());
        }

        @Override
        public void onLowMemory() {
        }
    };

    /**
     * @param application the app whose screens are adapted
     * @param designWidth the width of the design drawings, in pt
     */
    public RudenessScreenHelper(Application application, int designWidth) {
        mApplication = application;
        mDesignWidth = designWidth;
    }

    public void activate() {
        if (mActive) {
            return;
        }
        mActive = true;
        adapt(mApplication.getResources().getDisplayMetrics());
        mApplication.registerActivityLifecycleCallbacks(mActivityCallbacks);
        mApplication.registerComponentCallbacks(mComponentCallbacks);
    }

    private void adapt(DisplayMetrics metrics) {
        if (metrics == null || metrics.widthPixels <= 0 || mDesignWidth <= 0) {
            return;
        }
        metrics.xdpi = metrics.widthPixels / mDesignWidth * 72f;
    }
}
