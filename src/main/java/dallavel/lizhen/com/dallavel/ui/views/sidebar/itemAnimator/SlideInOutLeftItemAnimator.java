package dallavel.lizhen.com.dallavel.ui.views.sidebar.itemAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item animator for a RecyclerView list: a removed row slides out to the left (fading out), an
 * added row slides in from the left, and the rows that shift because of it glide to their new
 * places once the removals are done. Changed rows are rebound in place without an animation.
 * The slide distance is the width of the RecyclerView given to the constructor.
 */
public class SlideInOutLeftItemAnimator extends SimpleItemAnimator {

    private static final int REMOVE = 0;
    private static final int ADD = 1;
    private static final int MOVE = 2;

    private final RecyclerView mRecyclerView;

    private final List<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingMoves = new ArrayList<>();
    /** Running animations: holder to REMOVE / ADD / MOVE. */
    private final Map<RecyclerView.ViewHolder, Integer> mRunning = new HashMap<>();

    public SlideInOutLeftItemAnimator(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // A changed row keeps its holder and is simply rebound.
        setSupportsChangeAnimations(false);
    }

    private float slideDistance(View view) {
        int width = mRecyclerView != null ? mRecyclerView.getWidth() : 0;
        if (width <= 0) {
            width = view.getWidth();
        }
        return width;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        View view = holder.itemView;
        view.setTranslationX(-slideDistance(view));
        view.setAlpha(0f);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The row is already laid out at its new place: start it where it was.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        mPendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // Two holders for one row: no cross-fade, the new one just takes the old one's place.
        endAnimation(oldHolder);
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null) {
            endAnimation(newHolder);
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        boolean removals = !mPendingRemovals.isEmpty();
        boolean moves = !mPendingMoves.isEmpty();
        long removeTime = removals ? getRemoveDuration() : 0;
        long moveTime = moves ? getMoveDuration() : 0;

        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            mPendingRemovals.remove(holder);
            View view = holder.itemView;
            start(holder, REMOVE, view.animate()
                    .translationX(-slideDistance(view))
                    .alpha(0f)
                    .setDuration(getRemoveDuration())
                    .setStartDelay(0));
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingMoves)) {
            mPendingMoves.remove(holder);
            start(holder, MOVE, holder.itemView.animate()
                    .translationX(0f)
                    .translationY(0f)
                    .setDuration(getMoveDuration())
                    .setStartDelay(removeTime));
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            mPendingAdditions.remove(holder);
            start(holder, ADD, holder.itemView.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(getAddDuration())
                    .setStartDelay(removeTime + moveTime));
        }
    }

    private void start(final RecyclerView.ViewHolder holder, final int kind, ViewPropertyAnimator animator) {
        mRunning.put(holder, kind);
        switch (kind) {
            case REMOVE:
                dispatchRemoveStarting(holder);
                break;
            case ADD:
                dispatchAddStarting(holder);
                break;
            default:
                dispatchMoveStarting(holder);
                break;
        }
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish(holder);
            }
        }).start();
    }

    /** Ends a running animation: puts the row back to its resting state and reports it done. */
    private void finish(RecyclerView.ViewHolder holder) {
        Integer kind = mRunning.remove(holder);
        if (kind == null) {
            return;
        }
        View view = holder.itemView;
        view.animate().setListener(null);
        resetView(view);
        switch (kind) {
            case REMOVE:
                dispatchRemoveFinished(holder);
                break;
            case ADD:
                dispatchAddFinished(holder);
                break;
            default:
                dispatchMoveFinished(holder);
                break;
        }
        dispatchFinishedWhenDone();
    }

    private static void resetView(View view) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setAlpha(1f);
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        if (mPendingRemovals.remove(holder)) {
            resetView(view);
            dispatchRemoveFinished(holder);
        }
        if (mPendingAdditions.remove(holder)) {
            resetView(view);
            dispatchAddFinished(holder);
        }
        if (mPendingMoves.remove(holder)) {
            resetView(view);
            dispatchMoveFinished(holder);
        }
        // A cancelled animator may not call back (it may not have started yet).
        finish(holder);
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingMoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunning.keySet())) {
            endAnimation(holder);
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !mPendingRemovals.isEmpty() || !mPendingAdditions.isEmpty()
                || !mPendingMoves.isEmpty() || !mRunning.isEmpty();
    }
}
