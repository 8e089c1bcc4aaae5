/*
 * Shows a contract's refund images in a vertical list. initView sets up the RefundPicAdapter. Each
 * EditContactEvent delivered on the main thread then passes its bean to setContractData, which
 * hands the images to that adapter.
 */
package dallavel.lizhen.com.dallavel.ui.fragment.contract;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.RefundPicAdapter;
import dallavel.lizhen.com.dallavel.bean.ContractDetailBean;
import dallavel.lizhen.com.dallavel.notify.EditContactEvent;
import dallavel.lizhen.com.dallavel.ui.views.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundImageInfoFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    private RefundPicAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_refund_image_info;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RefundPicAdapter(getActivity());
        rv.setAdapter(mAdapter);
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(EditContactEvent event) {
        setContractData(event.getBean());
    }

    /**
     * A null bean, or one whose isImageEmpty is true, returns early and leaves whatever images the
     * adapter already shows. Otherwise setNewData replaces the list with getRefundImages.
     */
    private void setContractData(ContractDetailBean.BodyBean bean) {
        if(bean==null){
            return;
        }
        if (bean.isImageEmpty()) {
            return;
        }
        mAdapter.setNewData(bean.getRefundImages());
    }


}
