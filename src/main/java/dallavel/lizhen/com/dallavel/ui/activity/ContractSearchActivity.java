/*
 * Searches contracts by phone number or ID number and lists the results in a RecyclerView. The
 * tv_choose click opens a popup that sets searchType. The query button reads the input, maps it to
 * either the tel or the idCard parameter according to searchType, and replaces the adapter's data
 * with the response list. An empty result clears the list, which shows the empty layout.
 */
package dallavel.lizhen.com.dallavel.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.adapter.ContListAdapter;
import dallavel.lizhen.com.dallavel.bean.ContResultBean;
import dallavel.lizhen.com.dallavel.net.ProgressSubscriber;
import dallavel.lizhen.com.dallavel.net.RetrofitUtil;
import dallavel.lizhen.com.dallavel.net.SubscriberOnNextListener;
import dallavel.lizhen.com.dallavel.utils.ToastUtil;
import dallavel.lizhen.com.dallavel.utils.ViewUtil;

public class ContractSearchActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView (R.id.anchor_pop_window)
    LinearLayout mAnchor;
    private PopupWindow popupWindow = null;
    private int searchType = 1; //搜索类型 1：联系电话；2：证件号码
    private ContListAdapter mAdapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_search_contract;
    }

    @Override
    protected void initViews(Bundle view) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContListAdapter();
        // The adapter shows this empty layout whenever it has no rows, both before the first
        // search and after a result is cleared.
        View emptyView = View.inflate(this,R.layout.layout_empty,null);
        mAdapter.setEmptyView(emptyView);
        rv.setAdapter(mAdapter);
    }

    /**
     * Only tv_choose and btn_query are wired by the annotation. The tv_tel and tv_id_no cases are
     * reached only through the listeners set in showTypeDialog, after popupWindow has been
     * created, so dismiss is then called on a live popup.
     */
    @OnClick({R.id.tv_choose,R.id.btn_query})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_query:
                search();
                break;
            case R.id.tv_choose:
                showTypeDialog(this);
                break;
            case R.id.tv_id_no:
                searchType = 2;
                popupWindow.dismiss();
                break;
            case R.id.tv_tel:
                searchType = 1;
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    private void showTypeDialog(Context context){
        View popView = View.inflate(context, R.layout.popup_contract_type, null);
        // A new popup is built on each tv_choose tap, and the field always refers to the latest
        // one.
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvTel = popView.findViewById(R.id.tv_tel);
        TextView tvIdNo = popView.findViewById(R.id.tv_id_no);

        tvTel.setOnClickListener(this::onViewClicked);
        tvIdNo.setOnClickListener(this::onViewClicked);

        // The option that matches the current searchType is shown as selected.
        if(searchType == 1){
            tvTel.setSelected(true);
            tvIdNo.setSelected(false);
        }else if(searchType == 2){
            tvTel.setSelected(false);
            tvIdNo.setSelected(true);
        }
        popupWindow.setBackgroundDrawable(null);
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it, which
        // triggers the listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // initWindow gets 0.8 while the popup is shown and 1.0 again on dismiss, so whatever it
        // applies is undone when the popup closes.
        initWindow(0.8f);

        popupWindow.setOnDismissListener(() -> {
            initWindow(1.0f);
        });
        popupWindow.showAsDropDown(mAnchor);
    }

    private void search(){
        String txt = ViewUtil.getText(etInput,"");
        // Empty input stops here with a toast, and no request is sent.
        if(TextUtils.isEmpty(txt)){
            ToastUtil.show("请输入联系电话/证件号码!");
            return;
        }
        getContractList(txt);
    }

    private void getContractList(String txt){
        // searchType decides which parameter carries the text. With 1 and "13800000000", tel is
        // the text and idCard is "". With 2 the text goes to idCard and tel is "". Any other value
        // sends both empty.
        String tel = "";
        String idCard = txt;
        if(searchType == 1){
            tel = txt;
            idCard = "";
        }else if (searchType == 2){
            tel = "";
            idCard = txt;
        }else{
            tel = "";
            idCard = "";
        }
        addSubscription(RetrofitUtil.getInstance().queryContract(new ProgressSubscriber(new SubscriberOnNextListener<ContResultBean>() {
            @Override
            public void onNext(ContResultBean resultBean) {

                // On an ok response that has rows, the list is replaced. On an ok response with no
                // rows, the old rows are cleared so the empty view appears. Otherwise the server
                // message is toasted.
                if(resultBean.isOk()){
                    if(!resultBean.isEmpty()){
                        mAdapter.setNewData(resultBean.data.list);
                    }else{
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }else{
                    ToastUtil.show(resultBean.message);
                }
            }

            // Failures are not handled here, and the list keeps whatever rows it already had.
            @Override
            public void onError(Throwable t) {

            }
        },this),tel,idCard));
    }

    @Override
    protected void handleLogic(Bundle view) {

    }
}
