/*
 * Stand-in for the FloatWindow library (com.yhao, not served by any registry here): a view that
 * floats over the app. build() adds the view to the WindowManager as an application overlay
 * (TYPE_APPLICATION_OVERLAY) when Settings.canDrawOverlays allows it, else tells the permission
 * listener onFail. Position and size are in pixels, the position given as a fraction of the
 * screen width (screen type 0) or height (1). The view is shown or hidden as activities come to
 * the front, following the filter, and hidden when the app goes to the background unless desktop
 * show is on. With move type 3 (slide) it can be dragged and then slides to the nearer side edge.
 */
package com.yhao.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FloatWindow {

    private static final int SCREEN_WIDTH = 0;
    private static final int MOVE_TYPE_SLIDE = 3;

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context mContext;
        private View mView;
        private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mXType = SCREEN_WIDTH;
        private float mXRatio;
        private int mYType = 1;
        private float mYRatio;
        private int mMoveType;
        private long mMoveDuration = 300;
        private TimeInterpolator mInterpolator;
        private boolean mFilterShow = true;
        private Class<?>[] mFilterActivities;
        private ViewStateListener mViewStateListener;
        private PermissionListener mPermissionListener;
        private boolean mDesktopShow;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /** Width in pixels. */
        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        /** Height in pixels. */
        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        /** Left edge at ratio of the screen width (screenType 0) or height (1). */
        public Builder setX(int screenType, float ratio) {
            mXType = screenType;
            mXRatio = ratio;
            return this;
        }

        /** Top edge at ratio of the screen width (screenType 0) or height (1). */
        public Builder setY(int screenType, float ratio) {
            mYType = screenType;
            mYRatio = ratio;
            return this;
        }

        /** 3 (slide): dragged by the user, then slides to the nearer side edge. Otherwise fixed. */
        public Builder setMoveType(int moveType) {
            mMoveType = moveType;
            return this;
        }

        /** Duration and interpolator of the slide to the edge. */
        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            mMoveDuration = duration;
            mInterpolator = interpolator;
            return this;
        }

        /**
         * show true: the view is shown only over the given activities (and their subclasses);
         * show false: it is shown over every activity but those.
         */
        public Builder setFilter(boolean show, Class... activities) {
            mFilterShow = show;
            mFilterActivities = activities;
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            mViewStateListener = listener;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            mPermissionListener = listener;
            return this;
        }

        /** Whether the view stays when the app goes to the background. */
        public Builder setDesktopShow(boolean show) {
            mDesktopShow = show;
            return this;
        }

        public void build() {
            if (mView == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mContext)) {
                if (mPermissionListener != null) {
                    mPermissionListener.onFail();
                }
                return;
            }
            new Window(this).show();
            if (mPermissionListener != null) {
                mPermissionListener.onSuccess();
            }
        }
    }

    private static final class Window {
        private final Builder mB;
        private final WindowManager mWindowManager;
        private final WindowManager.LayoutParams mParams;
        private final Set<Class<?>> mFilter = new HashSet<>();
        private boolean mShowing;
        private int mResumedActivities;
        private ValueAnimator mAnimator;

        Window(Builder builder) {
            mB = builder;
            mWindowManager = (WindowManager) builder.mContext.getSystemService(Context.WINDOW_SERVICE);
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            mParams = new WindowManager.LayoutParams(builder.mWidth, builder.mHeight, type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.RGBA_8888);
            mParams.gravity = Gravity.TOP | Gravity.START;
            mParams.x = (int) (screenSide(builder.mXType) * builder.mXRatio);
            mParams.y = (int) (screenSide(builder.mYType) * builder.mYRatio);
            if (builder.mFilterActivities != null) {
                mFilter.addAll(Arrays.asList(builder.mFilterActivities));
            }
        }

        private int screenSide(int screenType) {
            DisplayMetrics metrics = mB.mContext.getResources().getDisplayMetrics();
            return screenType == SCREEN_WIDTH ? metrics.widthPixels : metrics.heightPixels;
        }

        void show() {
            mWindowManager.addView(mB.mView, mParams);
            mShowing = true;
            if (mB.mViewStateListener != null) {
                mB.mViewStateListener.onShow();
            }
            if (mB.mMoveType == MOVE_TYPE_SLIDE) {
                mB.mView.setOnTouchListener(new DragListener());
            }
            if (mB.mContext instanceof Application) {
                ((Application) mB.mContext).registerActivityLifecycleCallbacks(new Lifecycle());
            }
        }

        private void setVisible(boolean visible) {
            if (visible == mShowing) {
                return;
            }
            mShowing = visible;
            mB.mView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (mB.mViewStateListener != null) {
                if (visible) {
                    mB.mViewStateListener.onShow();
                } else {
                    mB.mViewStateListener.onHide();
                }
            }
        }

        private void moveTo(int x, int y) {
            mParams.x = x;
            mParams.y = y;
            mWindowManager.updateViewLayout(mB.mView, mParams);
            if (mB.mViewStateListener != null) {
                mB.mViewStateListener.onPositionUpdate(x, y);
            }
        }

        private void slideToEdge() {
            int screenWidth = screenSide(SCREEN_WIDTH);
            int viewWidth = mB.mView.getWidth();
            int endX = mParams.x + viewWidth / 2 < screenWidth / 2 ? 0 : Math.max(0, screenWidth - viewWidth);
            final int y = mParams.y;
            mAnimator = ValueAnimator.ofInt(mParams.x, endX);
            mAnimator.setDuration(mB.mMoveDuration);
            if (mB.mInterpolator != null) {
                mAnimator.setInterpolator(mB.mInterpolator);
            }
            mAnimator.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue(), y));
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mB.mViewStateListener != null) {
                        mB.mViewStateListener.onMoveAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mAnimator = null;
                    if (mB.mViewStateListener != null) {
                        mB.mViewStateListener.onMoveAnimEnd();
                    }
                }
            });
            mAnimator.start();
        }

        /** Drags the window; a touch that does not move is left to the view, so clicks still work. */
        private final class DragListener implements View.OnTouchListener {
            private final int mTouchSlop = ViewConfiguration.get(mB.mContext).getScaledTouchSlop();
            private float mDownX;
            private float mDownY;
            private int mStartX;
            private int mStartY;
            private boolean mDragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = mParams.x;
                        mStartY = mParams.y;
                        mDragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mDownX;
                        float dy = event.getRawY() - mDownY;
                        if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                            mDragging = true;
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            v.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        if (mDragging) {
                            moveTo(mStartX + (int) dx, mStartY + (int) dy);
                        }
                        return mDragging;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mDragging) {
                            mDragging = false;
                            slideToEdge();
                            return true;
                        }
                        return false;
                    default:
                        return mDragging;
                }
            }
        }

        /** Shows or hides the view as activities come to the front and the app leaves it. */
        private final class Lifecycle implements Application.ActivityLifecycleCallbacks {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mResumedActivities++;
                boolean listed = false;
                for (Class<?> filtered : mFilter) {
                    if (filtered.isInstance(activity)) {
                        listed = true;
                        break;
                    }
                }
                setVisible(mFilter.isEmpty() || mB.mFilterShow == listed);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                mResumedActivities = Math.max(0, mResumedActivities - 1);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // No activity in front once the stopped one is gone: the app went to the background.
                if (mResumedActivities == 0 && !mB.mDesktopShow && mShowing) {
                    setVisible(false);
                    if (mB.mViewStateListener != null) {
                        mB.mViewStateListener.onBackToDesktop();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        }
    }
}
