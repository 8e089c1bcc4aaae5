/*
 * Models a response carrying an order's approval detail: an outer wrapper with a code, a success
 * flag and a BodyBean. The BodyBean holds the order, customer, vehicle, payment, product and
 * installment fields, plus the image list and the list of OrderReviewBean approval steps. Neither
 * class parses anything; values come in through setters and go out through getters. A few BodyBean
 * getters derive values: flag strings equal to "1" become "是" and anything else "否", isLock and
 * isIncrementProd test string codes, getPicList flattens images into path strings, and several
 * getters normalise text before returning it.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

/**
 * 订单审批详情
 */
public class OrderDetailBean {

    /**
     * Response status code, kept exactly as set; no method in this file reads or checks it.
     */
    private int code;
    /**
     * Defaults to false until setSuccess is called; nothing here ties it to code or to whether
     * body is present.
     */
    private boolean success;
    /**
     * The whole order lives here. It is null until setBody runs, so a chain like
     * getBody().getNumber() throws NullPointerException when no body was stored.
     */
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }


    /**
     * Static nested, so it can be created without an OrderDetailBean instance. Most accessors pass
     * their field through untouched. The derived ones are isLock, isIncrementProd, getPicList, the
     * three 是/否 getters, and the getters that normalise text: getInstallmentRatio,
     * getInstallmentCycle, getDealerId, getTopQualityPrice and getBuyPrice.
     */
    public static class BodyBean {

        /**
         * Primitive int, so an unset id reads as 0 rather than null, unlike boxed Integer ids
         * below such as contractId.
         */
        private int id;//主键
        private String number;//合同号
        private String orderCreateDateStr;//制单时间
        /**
         * Boxed Long kept beside orderCreateDateStr; the two are set independently and nothing
         * here keeps them in step.
         */
        private Long orderCreateDate;//制单时间
        /**
         * Boxed, so it can be null; saleModeName is a separate field and is not derived from this
         * code.
         */
        private Integer saleMode;//购车方式0-全款;1-按揭
        private String saleModeName;
        private String remark;//订单备注
        private Integer saleUserId;//员工id
        private String saleUserName;//员工姓名
        private String jobNumber;//员工编号
        private String orgName;//部门名称
        private Integer organizationId;//部门id
        private String dealName;//制单人姓名
        private String dealTypeName;
        /**
         * Kept as text; getDealerId normalises it through StringUtils.getNotBlankStr.
         */
        private String dealerId;
        private String vinNumber;//车架号
        private String engineNumber;//发动机号
        private Integer initKilometers;//公里数
        private Long buyDate;//购车日期  时间戳
        private String buyDateStr;//购车日期 字符串
        private String vehibrandName;//品牌
        private String vehicleModelName;//车系
        private String displacement;//排量
        private String activityName;//活动名称
        private Integer activityId;//活动id
        private Integer count;//活动数量
        /**
         * Held as a String although the noted values are 0 and 1, so comparisons must use equals
         * on the text.
         */
        private String personalFlag;//类型：公户，私户 ,0私户 1公户
        private String customName;//客户姓名
        private String personalPhone1;//手机1
        private String enterprisePhone1;//手机1
        private String vehiName;//车型名称
        private String advanceFlag;//是否预定（预交金）
        private String advancePayFlag;//预交金是否付款
        /**
         * Held as text while the payment amounts below are Double, so arithmetic on it needs
         * parsing first.
         */
        private String advanceAmount;//预交金金额
        private Integer advancePayTypeCode;//预交金付款方式
        private String advancePayTypeCodeStr;
        private String advancePayDate;//预交金付款日期
        private String advancePayDateStr;//预交金付款日期Str
        private String advancePayInfo;//预交金付款信息
        private String payFlag;//是否全款
        private String paymentType;//付款方式（全款）
        private String payInfo;//付款信息（全款）
        private Integer payTypeCode;//付款方式类型名
        private String payTypeCodeStr;
        private String payDateStr;//付款时间
        private Double productAmount;//车型款
        /**
         * Boxed Double like the other amounts; no method here relates it to productAmount or
         * payAmount.
         */
        private Double contractAmount;//合同款
        private Double payAmount;//付款金额
        private Double refundAmount;//返点金额
        private Double installmentInitialAmount;//分期货款
        private Integer contractId;//主键
        private Integer vehicleBrandId;//品牌主键
        private String vehicleBrandName;//品牌名称
        private Integer vehicleId;//车型主键
        private String vehicleName;//车型名称
        private Integer productId;//商品id
        private String productName;//商品名称
        private Integer productType;//商品类型
        private Double productPrice;//商品价格
        private Double productMarketingScale;//商品植入
        private Integer productCheckFlag;//是否车检（商品）
        private Integer productPriceType;//精品车型类型（最高配、中配、低配）
        private Integer productExtendMonth;//商品延保年限
        /**
         * Mileage is text here but Integer for the activity counterpart, so compare the two only
         * after converting one of them.
         */
        private String productExtendKilometers;//商品延保里程
        private Integer activityExtendMonth;//活动延保年限
        private Integer activityExtendKilometers;//活动延保里程
        private String advanceNumber;//预订金金额
        /**
         * Boxed Integer; a null here is distinct from every listed code, and unboxing it throws
         * NullPointerException.
         */
        private Integer status;//0正常,1作废,2已完成,-1未处理
        private String personalName;
        private String enterpriseName;
        private Integer editCount;//1 可编辑   0不可编辑
        private Integer objCreateuser;//确认人(userId)
        private Long objModifydate;//确认时间(13位时间戳)
        /**
         * Read by isIncrementProd, which is true only for the exact text "3".
         */
        private String erpProdType;//新增商品判断标志
        /**
         * Read through getBuyPrice, which turns null into an empty string.
         */
        private String buyPrice;
        private String factoryExtendProdId;
        /**
         * Raw flag behind getSpecialInfo; getIsSpecial returns it unconverted.
         */
        private String isSpecial;
        /**
         * Held as one string, not a list; getAddProdList returns it unparsed.
         */
        private String addProdList;

        /**
         * Flattened by getPicList into path strings; getImageList returns this same list
         * reference.
         */
        private List<ImageBean> imageList;

        /**
         * Approval step records; getList hands back this reference, so a caller that adds to it
         * changes the bean.
         */
        private List<OrderReviewBean> list;

        //全款融资信息
        private String byStagesConfId;
        private String isByStage;
        private String byStagesName;
        private String byStagesManageBaseId;
        /**
         * Ratio and cycle are both raw text here and are normalised only when read.
         */
        private String installmentRatio;
        private String installmentCycle;
        /**
         * Raw flag behind both getIsOfflineTransfer, which returns it unchanged, and
         * getOfflineTransfer, which returns 是/否 text.
         */
        private String isOfflineTransfer;
        /**
         * Raw flag behind both getIsPackage, which returns it unchanged, and getPackageInfo, which
         * returns 是/否 text.
         */
        private String isPackage;
        /**
         * Plain text, returned unchanged by getFactoryPrice.
         */
        private String factoryPrice;
        private String topQualityPrice;
        /**
         * Returned as is by getIsLock; the boolean isLock() does not read this field, it reads
         * oldFlag.
         */
        private String isLock;
        /**
         * Returned unchanged by getContractAutoPrice, unlike topQualityPrice, which is normalised.
         */
        private String contractAutoPrice;
        /**
         * Drives isLock(): only the exact text "1" counts as locked.
         */
        private String oldFlag;

        public String getIsLock() {
            return isLock;
        }

        /**
         * Changing this does not change what isLock() returns; set oldFlag for that.
         */
        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public String getFactoryPrice() {
            return factoryPrice;
        }

        public void setFactoryPrice(String factoryPrice) {
            this.factoryPrice = factoryPrice;
        }

        /**
         * Tests oldFlag, not the isLock field: "1" gives true, while null, "0" or " 1" give false.
         * Calling "1".equals keeps a null flag from throwing.
         */
        public boolean isLock() {
            return "1".equals(oldFlag);
        }

        /**
         * True only when erpProdType is exactly "3"; the constant-first equals makes null read as
         * false instead of throwing.
         */
        public boolean isIncrementProd() {
            return "3".equals(erpProdType);
        }

        /**
         * Builds a fresh list on each call, so callers may modify it without touching imageList.
         * For example, two images with paths p1 and p2 give [p1, p2].
         */
        public ArrayList<String> getPicList() {
            ArrayList<String> list = new ArrayList<>();
            // A null image list and an empty one both yield an empty list; this method never
            // returns null.
            if (imageList == null || imageList.isEmpty()) return list;
            for (ImageBean bean : imageList) {
                // Copies each path as is, in list order. A null path becomes a null entry, and a
                // null element in imageList throws NullPointerException here.
                list.add(bean.path);
            }
            return list;
        }

        public String getIsPackage() {
            return isPackage;
        }

        /**
         * Also changes the 是/否 text returned by getPackageInfo.
         */
        public void setIsPackage(String isPackage) {
            this.isPackage = isPackage;
        }

        public String getAddProdList() {
            return addProdList;
        }

        public void setAddProdList(String addProdList) {
            this.addProdList = addProdList;
        }

        public String getByStagesConfId() {
            return byStagesConfId;
        }

        public void setByStagesConfId(String byStagesConfId) {
            this.byStagesConfId = byStagesConfId;
        }

        public String getInstallmentRatio() {
            // Returns the ratio through StringUtils.getNotBlankStr rather than raw, so what a null
            // or blank ratio becomes depends on that helper; setInstallmentRatio stores the raw
            // text.
            return StringUtils.getNotBlankStr(installmentRatio);
        }

        public void setInstallmentRatio(String installmentRatio) {
            this.installmentRatio = installmentRatio;
        }

        public String getInstallmentCycle() {
            // Normalised through StringUtils.getNotBlankStr, the same way as getInstallmentRatio.
            return StringUtils.getNotBlankStr(installmentCycle);
        }

        public void setInstallmentCycle(String installmentCycle) {
            this.installmentCycle = installmentCycle;
        }

        public String getOfflineTransfer() {
            // Only "1" maps to 是; "0", null, empty or any other text all map to 否, so an unknown
            // flag displays as no.
            return "1".equals(isOfflineTransfer) ? "是" : "否";
        }

        public String getSpecialInfo() {
            // Same mapping for isSpecial: "1" gives 是, and everything else, null included, gives
            // 否.
            return "1".equals(isSpecial) ? "是" : "否";
        }

        public String getPackageInfo() {
            // Same mapping for isPackage: "1" gives 是, and everything else gives 否.
            return "1".equals(isPackage) ? "是" : "否";
        }

        public List<OrderReviewBean> getList() {
            // Returns the stored reference, not a copy; it is null if the list was never set.
            return list;
        }

        public void setList(List<OrderReviewBean> list) {
            this.list = list;
        }

        public List<ImageBean> getImageList() {
            // Returns the stored reference, possibly null; use getPicList when only paths are
            // needed, since it never returns null.
            return imageList;
        }

        public void setImageList(List<ImageBean> imageList) {
            this.imageList = imageList;
        }

        public String getIsOfflineTransfer() {
            return isOfflineTransfer;
        }

        public void setIsOfflineTransfer(String isOfflineTransfer) {
            // Also changes the 是/否 text returned by getOfflineTransfer.
            this.isOfflineTransfer = isOfflineTransfer;
        }

        public String getIsByStage() {
            return isByStage;
        }

        public void setIsByStage(String isByStage) {
            this.isByStage = isByStage;
        }

        public String getByStagesName() {
            return byStagesName;
        }

        public void setByStagesName(String byStagesName) {
            this.byStagesName = byStagesName;
        }

        public String getByStagesManageBaseId() {
            return byStagesManageBaseId;
        }

        public void setByStagesManageBaseId(String byStagesManageBaseId) {
            this.byStagesManageBaseId = byStagesManageBaseId;
        }

        public String getBuyPrice() {
            // TextUtils.isEmpty treats null and "" alike, so both come back as "". Any other text,
            // even spaces, is returned unchanged.
            return TextUtils.isEmpty(buyPrice) ? "" : buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getFactoryExtendProdId() {
            return factoryExtendProdId;
        }

        public void setFactoryExtendProdId(String factoryExtendProdId) {
            this.factoryExtendProdId = factoryExtendProdId;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(String isSpecial) {
            // Also changes the 是/否 text returned by getSpecialInfo.
            this.isSpecial = isSpecial;
        }

        public String getPersonalPhone1() {
            return personalPhone1;
        }

        public void setPersonalPhone1(String personalPhone1) {
            this.personalPhone1 = personalPhone1;
        }

        public String getEnterprisePhone1() {
            return enterprisePhone1;
        }

        public void setEnterprisePhone1(String enterprisePhone1) {
            this.enterprisePhone1 = enterprisePhone1;
        }

        public String getAdvancePayTypeCodeStr() {
            return advancePayTypeCodeStr;
        }

        public void setAdvancePayTypeCodeStr(String advancePayTypeCodeStr) {
            this.advancePayTypeCodeStr = advancePayTypeCodeStr;
        }

        public String getPayTypeCodeStr() {
            return payTypeCodeStr;
        }

        public void setPayTypeCodeStr(String payTypeCodeStr) {
            this.payTypeCodeStr = payTypeCodeStr;
        }

        public int getId() {
            // Returns 0 for an order whose id was never set.
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOrderCreateDateStr() {
            return orderCreateDateStr;
        }

        public void setOrderCreateDateStr(String orderCreateDateStr) {
            this.orderCreateDateStr = orderCreateDateStr;
        }

        public Long getOrderCreateDate() {
            // Null when unset; unboxing it to long throws NullPointerException.
            return orderCreateDate;
        }

        public void setOrderCreateDate(Long orderCreateDate) {
            this.orderCreateDate = orderCreateDate;
        }

        public Integer getSaleMode() {
            // Returns the boxed value; a check such as getSaleMode() == 1 unboxes it and throws
            // NullPointerException when it is null.
            return saleMode;
        }

        public void setSaleMode(Integer saleMode) {
            this.saleMode = saleMode;
        }

        public String getSaleModeName() {
            return saleModeName;
        }

        public void setSaleModeName(String saleModeName) {
            this.saleModeName = saleModeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getSaleUserId() {
            return saleUserId;
        }

        public void setSaleUserId(Integer saleUserId) {
            this.saleUserId = saleUserId;
        }

        public String getSaleUserName() {
            return saleUserName;
        }

        public void setSaleUserName(String saleUserName) {
            this.saleUserName = saleUserName;
        }

        public String getJobNumber() {
            return jobNumber;
        }

        public void setJobNumber(String jobNumber) {
            this.jobNumber = jobNumber;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public Integer getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(Integer organizationId) {
            this.organizationId = organizationId;
        }

        public String getDealName() {
            return dealName;
        }

        public void setDealName(String dealName) {
            this.dealName = dealName;
        }

        public String getDealerId() {
            // Unlike most string getters here, the dealer id goes through
            // StringUtils.getNotBlankStr before it is returned.
            return StringUtils.getNotBlankStr(dealerId);
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getDealTypeName() {
            return dealTypeName;
        }

        public void setDealTypeName(String dealTypeName) {
            this.dealTypeName = dealTypeName;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public Integer getInitKilometers() {
            // Null when unset; callers doing arithmetic must check for null first.
            return initKilometers;
        }

        public void setInitKilometers(Integer initKilometers) {
            this.initKilometers = initKilometers;
        }

        public Long getBuyDate() {
            // Null when unset; buyDateStr is stored separately and is not derived from this value.
            return buyDate;
        }

        public void setBuyDate(Long buyDate) {
            this.buyDate = buyDate;
        }

        public String getBuyDateStr() {
            return buyDateStr;
        }

        public void setBuyDateStr(String buyDateStr) {
            this.buyDateStr = buyDateStr;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public Integer getCount() {
            // Boxed activity count; null when absent rather than 0.
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public String getPersonalFlag() {
            return personalFlag;
        }

        public void setPersonalFlag(String personalFlag) {
            this.personalFlag = personalFlag;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getVehibrandName() {
            return vehibrandName;
        }

        public void setVehibrandName(String vehibrandName) {
            this.vehibrandName = vehibrandName;
        }

        public String getVehiName() {
            return vehiName;
        }

        public void setVehiName(String vehiName) {
            this.vehiName = vehiName;
        }

        public String getAdvanceFlag() {
            return advanceFlag;
        }

        public void setAdvanceFlag(String advanceFlag) {
            this.advanceFlag = advanceFlag;
        }

        public String getAdvancePayFlag() {
            return advancePayFlag;
        }

        public void setAdvancePayFlag(String advancePayFlag) {
            this.advancePayFlag = advancePayFlag;
        }

        public String getAdvanceAmount() {
            return advanceAmount;
        }

        public void setAdvanceAmount(String advanceAmount) {
            this.advanceAmount = advanceAmount;
        }

        public Integer getAdvancePayTypeCode() {
            // This numeric code is kept apart from advancePayTypeCodeStr; setting one does not
            // update the other.
            return advancePayTypeCode;
        }

        public void setAdvancePayTypeCode(Integer advancePayTypeCode) {
            this.advancePayTypeCode = advancePayTypeCode;
        }

        public String getAdvancePayDate() {
            return advancePayDate;
        }

        public void setAdvancePayDate(String advancePayDate) {
            this.advancePayDate = advancePayDate;
        }

        public String getAdvancePayInfo() {
            return advancePayInfo;
        }

        public void setAdvancePayInfo(String advancePayInfo) {
            this.advancePayInfo = advancePayInfo;
        }

        public String getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public Double getProductAmount() {
            // Money values are boxed Double, so absent amounts come back as null rather than 0.0,
            // and unboxing a null one throws NullPointerException.
            return productAmount;
        }

        public void setProductAmount(Double productAmount) {
            this.productAmount = productAmount;
        }

        public Double getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(Double contractAmount) {
            this.contractAmount = contractAmount;
        }

        public Double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(Double payAmount) {
            this.payAmount = payAmount;
        }

        public String getAdvancePayDateStr() {
            return advancePayDateStr;
        }

        public void setAdvancePayDateStr(String advancePayDateStr) {
            this.advancePayDateStr = advancePayDateStr;
        }

        public String getPayDateStr() {
            return payDateStr;
        }

        public void setPayDateStr(String payDateStr) {
            this.payDateStr = payDateStr;
        }

        public Integer getPayTypeCode() {
            // Same split as the advance pay code: payTypeCodeStr is a separate field.
            return payTypeCode;
        }

        public void setPayTypeCode(Integer payTypeCode) {
            this.payTypeCode = payTypeCode;
        }

        public Integer getContractId() {
            // Boxed, so unlike getId it returns null rather than 0 when unset.
            return contractId;
        }

        public void setContractId(Integer contractId) {
            this.contractId = contractId;
        }

        public Integer getVehicleBrandId() {
            return vehicleBrandId;
        }

        public void setVehicleBrandId(Integer vehicleBrandId) {
            this.vehicleBrandId = vehicleBrandId;
        }

        public String getVehicleBrandName() {
            // Separate from vehibrandName; each getter returns only its own field.
            return vehicleBrandName;
        }

        public void setVehicleBrandName(String vehicleBrandName) {
            this.vehicleBrandName = vehicleBrandName;
        }

        public Integer getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(Integer vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleName() {
            // Separate from vehiName; nothing here copies one into the other.
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getPersonalName() {
            return personalName;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        public String getEnterpriseName() {
            // Stored apart from personalName and customName; none of them is derived from another
            // here.
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Integer getProductType() {
            return productType;
        }

        public void setProductType(Integer productType) {
            this.productType = productType;
        }

        public Double getProductPrice() {
            // Null when unset; unboxing it for a sum throws NullPointerException.
            return productPrice;
        }

        public void setProductPrice(Double productPrice) {
            this.productPrice = productPrice;
        }

        public Double getProductMarketingScale() {
            return productMarketingScale;
        }

        public void setProductMarketingScale(Double productMarketingScale) {
            this.productMarketingScale = productMarketingScale;
        }

        public Integer getProductCheckFlag() {
            return productCheckFlag;
        }

        public void setProductCheckFlag(Integer productCheckFlag) {
            this.productCheckFlag = productCheckFlag;
        }

        public Integer getProductPriceType() {
            return productPriceType;
        }

        public void setProductPriceType(Integer productPriceType) {
            this.productPriceType = productPriceType;
        }

        public Integer getProductExtendMonth() {
            return productExtendMonth;
        }

        public void setProductExtendMonth(Integer productExtendMonth) {
            this.productExtendMonth = productExtendMonth;
        }

        public String getProductExtendKilometers() {
            return productExtendKilometers;
        }

        public void setProductExtendKilometers(String productExtendKilometers) {
            this.productExtendKilometers = productExtendKilometers;
        }

        public Integer getActivityId() {
            return activityId;
        }

        public void setActivityId(Integer activityId) {
            this.activityId = activityId;
        }

        public Integer getActivityExtendMonth() {
            return activityExtendMonth;
        }

        public void setActivityExtendMonth(Integer activityExtendMonth) {
            this.activityExtendMonth = activityExtendMonth;
        }

        public Integer getActivityExtendKilometers() {
            // Returns Integer, while the product mileage getter returns String, so the two getters
            // return different types.
            return activityExtendKilometers;
        }

        public void setActivityExtendKilometers(Integer activityExtendKilometers) {
            this.activityExtendKilometers = activityExtendKilometers;
        }

        public String getAdvanceNumber() {
            return advanceNumber;
        }

        public void setAdvanceNumber(String advanceNumber) {
            this.advanceNumber = advanceNumber;
        }

        public Double getRefundAmount() {
            // Boxed; null when no amount was set.
            return refundAmount;
        }

        public void setRefundAmount(Double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public Double getInstallmentInitialAmount() {
            // Boxed like the other amounts; null when absent.
            return installmentInitialAmount;
        }

        public void setInstallmentInitialAmount(Double installmentInitialAmount) {
            this.installmentInitialAmount = installmentInitialAmount;
        }

        public Integer getStatus() {
            // Boxed; null means no status was set, which matches none of the codes noted on the
            // field.
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getEditCount() {
            // Boxed; comparing it with the noted 1/0 values needs a null check first.
            return editCount;
        }

        public void setEditCount(Integer editCount) {
            this.editCount = editCount;
        }

        public Integer getObjCreateuser() {
            // Boxed user id; null when unset.
            return objCreateuser;
        }

        public void setObjCreateuser(Integer objCreateuser) {
            this.objCreateuser = objCreateuser;
        }

        public Long getObjModifydate() {
            // Null when unset. Keep it as a long, since a 13-digit timestamp overflows int.
            return objModifydate;
        }

        public void setObjModifydate(Long objModifydate) {
            this.objModifydate = objModifydate;
        }

        public String getErpProdType() {
            return erpProdType;
        }

        public void setErpProdType(String erpProdType) {
            // Also decides the result of isIncrementProd, which tests for "3".
            this.erpProdType = erpProdType;
        }

        public String getTopQualityPrice() {
            // Routed through StringUtils.getNotBlankStr, like getInstallmentRatio, instead of
            // returning the raw field.
            return StringUtils.getNotBlankStr(topQualityPrice);
        }

        public void setTopQualityPrice(String topQualityPrice) {
            this.topQualityPrice = topQualityPrice;
        }

        public String getContractAutoPrice() {
            return contractAutoPrice;
        }

        public void setContractAutoPrice(String contractAutoPrice) {
            this.contractAutoPrice = contractAutoPrice;
        }

        public String getOldFlag() {
            // Raw text; isLock() gives the boolean reading of it.
            return oldFlag;
        }

        public void setOldFlag(String oldFlag) {
            // The value stored here is the one isLock() tests.
            this.oldFlag = oldFlag;
        }
    }

}
