/*
 * Stand-in for SmartRefreshLayout (not served by any registry here): a layout around one content
 * view (usually a RecyclerView) with a refresh header above it and a load-more footer below it.
 * Pulling the content down at its top (or calling autoRefresh) starts a refresh and calls the
 * OnRefreshListener; pulling it up at its end starts a load and calls the OnLoadMoreListener.
 * The header/footer show over the content's edge until finishRefresh / finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    /**
     * How long the "finished" text stays before the header/footer hides, in ms.
     */
    private static final int FINISH_SHOW_TIME = 200;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mDisableContentWhenRefresh;
    private boolean mEnableScrollContentWhenRefreshed = true;
    private float mFooterTriggerRate = 1f;

    private int mState = STATE_IDLE;
    private int mDrag = DRAG_NONE;
    private float mDownY;
    private final int mTouchSlop;
    private final int mTriggerDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        setChildrenDrawingOrderEnabled(true);
        createDefaultHeaderAndFooter();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---------------------------------------------------------------- set up

    /**
     * Header and footer come from the default creators (or the classic ones) right away, so the
     * layout works whether it is inflated or built in code.
     */
    private void createDefaultHeaderAndFooter() {
        RefreshHeader header = sHeaderCreator != null
                ? sHeaderCreator.createRefreshHeader(getContext(), this)
                : new ClassicsHeader(getContext());
        placeComponent(header, Gravity.TOP);
        mHeader = header;
        RefreshFooter footer = sFooterCreator != null
                ? sFooterCreator.createRefreshFooter(getContext(), this)
                : new ClassicsFooter(getContext());
        placeComponent(footer, Gravity.BOTTOM);
        mFooter = footer;
    }

    /**
     * A header or footer declared in XML replaces the default one; the first other child is the
     * content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RefreshHeader xmlHeader = null;
        RefreshFooter xmlFooter = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader.getView() || child == mFooter.getView()) {
                continue;
            }
            if (child instanceof RefreshHeader && xmlHeader == null) {
                xmlHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && xmlFooter == null) {
                xmlFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (xmlHeader != null) {
            setRefreshHeader(xmlHeader);
        }
        if (xmlFooter != null) {
            removeView(mFooter.getView());
            mFooter = xmlFooter;
            placeComponent(xmlFooter, Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshComponent)) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    /**
     * The header and footer are drawn (and touched) after the content, so they show over it.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int index = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int c = 0; c < childCount; c++) {
                boolean component = getChildAt(c) instanceof RefreshComponent;
                if ((pass == 0) != component) {
                    if (index == i) {
                        return c;
                    }
                    index++;
                }
            }
        }
        return i;
    }

    /**
     * Adds the header/footer view at the top/bottom edge, drawn over the content.
     */
    private void placeComponent(RefreshComponent component, int gravity) {
        View view = component.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity);
        addView(view, params);
        view.setVisibility(View.GONE);
        if (mPrimaryColors != null) {
            component.setPrimaryColors(mPrimaryColors);
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null && mHeader != header) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        placeComponent(header, Gravity.TOP);
        if (mState == STATE_REFRESHING) {
            header.getView().setVisibility(View.VISIBLE);
            header.onStarted(this);
        }
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * When true the content ignores touches while a refresh runs.
     */
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    /**
     * When true (the default) the content is scrolled back to its top once a refresh finishes, so
     * the refreshed first items are in view.
     */
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        mEnableScrollContentWhenRefreshed = enabled;
        return this;
    }

    /**
     * How far the content must be pulled up to start loading, as a multiple of the footer height.
     */
    public RefreshLayout setFooterTriggerRate(float rate) {
        mFooterTriggerRate = rate;
        return this;
    }

    // ---------------------------------------------------------------- refresh

    public boolean autoRefresh() {
        if (mState != STATE_IDLE || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    public boolean autoRefresh(int delayed) {
        if (mState != STATE_IDLE || !mEnableRefresh) {
            return false;
        }
        if (delayed <= 0) {
            return autoRefresh();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        }, delayed);
        return true;
    }

    private void startRefresh() {
        // The header just appears over the content and the listener is called at once.
        // SmartRefreshLayout, with its default spinner style, first animates the header into view
        // and pushes the content down with it.
        mState = STATE_REFRESHING;
        if (mHeader != null) {
            mHeader.getView().setVisibility(View.VISIBLE);
            mHeader.onStarted(this);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_REFRESHING) {
                    return;
                }
                mState = STATE_IDLE;
                if (mHeader != null) {
                    mHeader.onFinished(SmartRefreshLayout.this, success);
                    hideLater(mHeader.getView(), STATE_REFRESHING);
                }
                if (mEnableScrollContentWhenRefreshed && mContent != null) {
                    mContent.scrollTo(mContent.getScrollX(), 0);
                    if (mContent instanceof RecyclerView) {
                        ((RecyclerView) mContent).scrollToPosition(0);
                    }
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    // ---------------------------------------------------------------- load more

    private void startLoadMore() {
        // Loading starts here only after a pull up past the distance. SmartRefreshLayout by
        // default also starts loading by itself once the list is scrolled to its end.
        mState = STATE_LOADING;
        if (mFooter != null) {
            mFooter.getView().setVisibility(View.VISIBLE);
            mFooter.onStarted(this);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success);
    }

    private RefreshLayout finishLoadMore(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_LOADING) {
                    return;
                }
                mState = STATE_IDLE;
                if (mFooter != null) {
                    mFooter.onFinished(SmartRefreshLayout.this, success);
                    hideLater(mFooter.getView(), STATE_LOADING);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    /**
     * Leaves the finished text in view for a moment, unless the same action has started again.
     */
    private void hideLater(final View view, final int runningState) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != runningState) {
                    view.setVisibility(View.GONE);
                }
            }
        }, FINISH_SHOW_TIME);
    }

    // ---------------------------------------------------------------- pull gesture

    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenRefresh && mState == STATE_REFRESHING) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        detectDrag(ev);
        return mDrag != DRAG_NONE || super.onInterceptTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (mDrag == DRAG_NONE) {
            // Reached here when no child took the touch: watch it for a pull all the same.
            detectDrag(ev);
            if (mDrag == DRAG_NONE) {
                boolean handled = super.onTouchEvent(ev);
                return handled || (isEnabled() && mState == STATE_IDLE
                        && ev.getActionMasked() == MotionEvent.ACTION_DOWN);
            }
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_DOWN && mHeader != null) {
                    // The header only becomes visible here and is told whether the pull has passed
                    // the distance. SmartRefreshLayout moves the header and the content with the
                    // finger, damped, as the user pulls.
                    mHeader.getView().setVisibility(View.VISIBLE);
                    mHeader.onPulling(dy >= refreshDistance());
                } else if (mDrag == DRAG_UP && mFooter != null) {
                    mFooter.getView().setVisibility(View.VISIBLE);
                    mFooter.onPulling(-dy >= loadMoreDistance());
                }
                return true;
            case MotionEvent.ACTION_UP:
                int drag = mDrag;
                mDrag = DRAG_NONE;
                if (drag == DRAG_DOWN && dy >= refreshDistance()) {
                    startRefresh();
                } else if (drag == DRAG_UP && -dy >= loadMoreDistance()) {
                    startLoadMore();
                } else {
                    hidePulled(drag);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                hidePulled(mDrag);
                mDrag = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * A vertical move past the touch slop becomes a pull down when the content is at its top
     * (refresh), or a pull up when it is at its end (load more).
     */
    private void detectDrag(MotionEvent ev) {
        if (!isEnabled() || mState != STATE_IDLE) {
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag != DRAG_NONE) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
                    mDrag = DRAG_DOWN;
                } else if (dy < -mTouchSlop && mEnableLoadMore && !contentCanScroll(1)) {
                    mDrag = DRAG_UP;
                }
                break;
            default:
                break;
        }
    }

    private void hidePulled(int drag) {
        if (drag == DRAG_DOWN && mHeader != null) {
            mHeader.getView().setVisibility(View.GONE);
        } else if (drag == DRAG_UP && mFooter != null) {
            mFooter.getView().setVisibility(View.GONE);
        }
    }

    private boolean contentCanScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private float refreshDistance() {
        int height = mHeader != null ? mHeader.getView().getHeight() : 0;
        return Math.max(height, mTriggerDistance);
    }

    private float loadMoreDistance() {
        int height = mFooter != null ? mFooter.getView().getHeight() : 0;
        return Math.max(height, mTriggerDistance) * mFooterTriggerRate;
    }
}
