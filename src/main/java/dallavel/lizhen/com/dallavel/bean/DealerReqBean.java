/*
 * Dealer request payload that gathers id lists for products, brands and activities, file groups,
 * base info, service and maintenance parts, and sales entries; every field starts null or 0.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * 经销商请求数据
 */
public class DealerReqBean {

    public int saveType;
    public List<Integer> productList;//经销商产品
    public List<Integer> brandList;//经销商品牌
    public List<Integer> activityList;//经销商活动
    public List<ImageReqBean> fileList;//文件列表
    public DealerBaseBean dealBaseEdit;//基本信息
    public DealPrivateServiceBase dealPrivateServiceBase;
    public DealPublicServiceBase dealPublicServiceBase;
    public MaintenanceUserReqBean dealRelMaintenanceParam;
    public List<SaleBean> salesList;//销售集合
}
