/*
 * Renders editable contract clauses, titling each row by its one-based index and reporting edits
 * and delete taps through two callback interfaces set from outside. Each bind detaches the
 * holder's previous TextWatcher before setting the text, then attaches a fresh watcher only while
 * the field has focus, so text set by code on a recycled view never reaches the edit callback.
 * Both callbacks must be set before the user can tap delete or type, because they are called
 * without null checks.
 */
package dallavel.lizhen.com.dallavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ClauseBean;

public class ClauseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ClauseBean> mList;


    public ClauseAdapter(Context mContext, List<ClauseBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contract_clause, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The watcher from the last bind still holds the old position; removing it first stops the
        // setText below from reporting the new row's text under that position.
        final ItemHolder itemHolder = (ItemHolder) holder;
        if (itemHolder.textWatcher != null) {
            itemHolder.etContent.removeTextChangedListener(itemHolder.textWatcher);
        }
        // A null clause text shows as an empty field rather than the text "null".
        itemHolder.etContent.setText(mList.get(position).getTerms() == null ? "" : mList.get(position).getTerms());
        // Titles count from one: position 0 shows 条款1, position 2 shows 条款3.
        itemHolder.tvTitle.setText("条款" + (position + 1));
        itemHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, so after a clause is removed the
                // rows must be rebound, for example through setData, before later indices match
                // the list again.
                onItemCildClickListener.onItemChildClick(itemHolder.tvDelete, position);
            }
        });

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while the field is focused are forwarded, which filters out text
                // set by code.
                if (itemHolder.etContent.hasFocus()) {
                    onEditTextInputListener.onEditInput(position, itemHolder.etContent.getText().toString());
                }
            }
        };
        itemHolder.etContent.setOnTouchListener(onTouchListener);
        // The watcher is added when the field gains focus and dropped when it loses it, so only
        // the row being typed in reports changes.
        itemHolder.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    itemHolder.etContent.addTextChangedListener(textWatcher);
                } else {
                    itemHolder.etContent.removeTextChangedListener(textWatcher);
                }
            }
        });
        itemHolder.textWatcher = textWatcher;
        // A recycled view can already hold focus, and then no focus change will fire, so the
        // watcher is attached here directly.
        if (itemHolder.etContent.hasFocus()) {
            itemHolder.etContent.addTextChangedListener(textWatcher);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if (null != mList && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        EditText etContent;
        TextView tvTitle, tvDelete;
        /**
         * Watcher attached during the latest bind, kept so the next bind of this holder can detach
         * it.
         */
        TextWatcher textWatcher;

        public ItemHolder(View view) {
            super(view);
            etContent = view.findViewById(R.id.et_remark_other);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }


    private OnItemCildClickListener onItemCildClickListener;
    private OnEditTextInputListener onEditTextInputListener;

    public void setOnEditTextInputListener(OnEditTextInputListener onEditTextInputListener) {
        this.onEditTextInputListener = onEditTextInputListener;
    }

    public void setOnItemCildClickListener(OnItemCildClickListener onItemCildClickListener) {
        this.onItemCildClickListener = onItemCildClickListener;
    }

    /**
     * Replaces the list reference outright and rebinds every visible row, which also refreshes the
     * positions captured in each row's listeners.
     */
    public void setData(List<ClauseBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public interface OnItemCildClickListener {
        void onItemChildClick(View view, int position);
    }

    public interface OnEditTextInputListener {
        void onEditInput(int position, String data);
    }

    /**
     * 滑动冲突事件解决
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //解决文本框在NestedScrollView中上下滑动和NestedScrollView 滑动冲突问题
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event to the EditText itself, so cursor placement and
            // scrolling inside the field still work.
            return false;
        }
    };
}
