/*
 * Lists extended-warranty products, one row per ProdPriceBean, showing the product name plus
 * labelled model, displacement, warranty term in months and mileage in kilometres.
 */
package dallavel.lizhen.com.dallavel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dallavel.lizhen.com.dallavel.R;
import dallavel.lizhen.com.dallavel.bean.ProdPriceBean;

/**
 * @description: 产品价格列表适配器
 */

public class ProdPriceListAdapter extends BaseQuickAdapter<ProdPriceBean,BaseViewHolder>{


    public ProdPriceListAdapter() {
        super(R.layout.item_yanbao_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdPriceBean item) {

        helper.setText(R.id.tv_pro_name, item.getProName());

        helper.setText(R.id.tv_mod_name, "车型 : " + item.getModName());

        helper.setText(R.id.tv_displacement, "排量 : " + item.getDisplacement());

        // The values are concatenated as they are, so a null getter result shows as the text
        // "null".
        helper.setText(R.id.tv_extendtime, "延保期限 : " + item.getExtendTime() + "(月)");

        helper.setText(R.id.tv_extendkm, "延保公里数 : " + item.getExtendKm() + "(公里)");

    }

}
