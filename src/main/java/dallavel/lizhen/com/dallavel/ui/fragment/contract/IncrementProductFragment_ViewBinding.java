/*
 * Assigns IncrementProductFragment's product list, total text, total container and commit button
 * from views found by id, and nulls them on unbind. Each lookup fails if the id is missing or the
 * view is of another class, and a second unbind throws because target is cleared on the first.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;

public class IncrementProductFragment_ViewBinding implements Unbinder {
    private IncrementProductFragment target;

    public IncrementProductFragment_ViewBinding(IncrementProductFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
        // btn_commit must be a Button here, because IncrementProductFragment attaches its
        // throttled click stream to this field in initView.
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        IncrementProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvAmount = null;
        target.rlAmount = null;
        target.btnCommit = null;
    }
}
