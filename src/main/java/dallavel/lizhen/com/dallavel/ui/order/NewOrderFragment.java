/*
 * Shows one button that opens CreateOrderActivity. It holds no data, and getData returns an empty
 * string.
 */
package dallavel.lizhen.com.dallavel.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

public class NewOrderFragment extends BaseFragment {

    @BindView(R.id.create_order)
    Button mCreateOrder;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_new_order;
    }

    @Override
    public Object getData() {
        return "";
    }

    @Override
    protected void initView() {
        // Each tap starts a new CreateOrderActivity with no extras.
        mCreateOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                startActivity(intent);
            }
        });
    }
}
