/*
 * Looks up the activity's toolbar and recycler view by id and assigns them to its fields, on top
 * of the base class bindings. unbind nulls those fields again and then runs the base unbind.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.activity.BaseActivity_ViewBinding;

public class UploadPicActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UploadPicActivity target;

    public UploadPicActivity_ViewBinding(UploadPicActivity target) {
        // The window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public UploadPicActivity_ViewBinding(UploadPicActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, naming the field in its
        // message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadPicActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecycler = null;

        // The activity's own fields are cleared before the base bindings.
        super.unbind();
    }
}
