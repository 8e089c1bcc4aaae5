/*
 * Holds the fields of one order-creation request in a plain mutable object. Vehicle, product,
 * activity, instalment, payment, buyer and contract values each sit in a private field with a
 * matching getter and setter. No method derives or checks anything, so a reader gets back exactly
 * what a caller set, and each wrapper-typed field stays null until it is set. Several values that
 * look numeric are held as String: the guide prices, the agreed price, the instalment ratio and
 * cycle, and the product extension kilometres. Other amounts are Double, so callers must convert
 * between the two themselves.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. Instances
 * are filled field by field through the setters. No setter rejects a value or keeps related fields
 * consistent, such as saleMode with the instalment fields, or personalFlag with personalName and
 * enterpriseName.
 */
public class RequestAddOrderBean {

    //id
    private String id;
    //用户ID
    private String userid;
    //车型id
    private Integer vehicleId;
    //组织机构id
    private Integer organizationId;
    //车辆品牌id
    private Integer vehicleBrandId;
    // 排量
    private String displacement;
    //车型名
    private String vehicleModelName;
    //备注
    private String remark;
    //商品id
    private Integer productId;
    //商品类型 1-主营、2-关联
    private Integer productType;
    //商品名称
    private String productName;
    //商品价格
    private Double productPrice;
    //商品营销价格
    private Double productMarketingScale;
    //商品售价类型 1-厂家、2-精品
    private Integer productPriceType;
    //商品扩展月份
    private Integer productExtendMonth;
    //商品扩展千米数
    private String productExtendKilometers;
    //活动id
    private Integer activityId;
    //活动扩展月份
    private Integer activityExtendMonth;
    //活动扩展公里数
    private Integer activityExtendKilometers;
    //商品数量
    private Integer count;
    //是否赠送 1-是，2-否
    private Integer isPackage;
    //厂家指导价格
    private String factoryPrice;
    //精品指导价格
    private String topQualityPrice;
    //最终签订价格
    private String contractAutoPrice;
    //按揭方案id
    private String byStagesManageBaseId;
    //按揭配置id
    private String byStagesConfId;
    //按揭比例
    private String installmentRatio;
    //按揭周期
    private String installmentCycle;
    //商品数量
    private Integer editCount;
    // 精品指导价
    private String buyPrice;
    // 销售方式 3 按揭 2 全款
    private Integer saleMode;
    // 全款支付方式
    private Integer paymentType;
    //初始公里数
    private Integer initKilometers;
    //VIN
    private String vinNumber;
    //发动机号
    private String engineNumber;
    //发票日期
    private String buyDate;
    //认定类型，1-自然人,2-法人
    private Integer personalFlag;
    //姓名
    private String personalName;
    //企业名称
    private String enterpriseName;
    //首付款标志(1是，2否)
    private Integer advanceFlag;
    //首付款金额
    private Double advanceAmount;
    //首付日期
    private String advancePayDate;
    //首付方式
    private Integer advancePayTypeCode;
    //首付方式说明
    private String advancePayInfo;
    //支付方式
    private Integer payTypeCode;
    //支付方式说明
    private String payInfo;
    //支付日期
    private String payDate;
    //是否线下已调拨（0 否     1是）
    private Integer isOfflineTransfer;
    //是否首付款（1是，2否）
    private Integer advancePayFlag;
    //是否全款（1是2否）
    private Integer payFlag;
    //商品总金额 //精品总金额 // 厂家总金额
    private Double productAmount;
    //支付总金额
    private Double payAmount;
    //分期销售编号
    private String advanceNumber;
    //合同总金额
    private Double contractAmount;
    //合同编号
    private String number;
    //ID
    private Integer contractId;
    //销售人员ID
    private Integer saleUserId;
    //创建时间
    private String orderCreateDate;
    //IDS
    private String ids;
    /**
     * This field and objModifydate carry no label. objCreateuser is an Integer while userid above
     * is a String, so the two cannot be compared without converting one of them.
     */
    private Integer objCreateuser;
    /**
     * Held as a Long rather than a String, unlike buyDate, payDate and orderCreateDate, so this
     * value and those date strings are not in the same form and cannot be mixed directly.
     */
    private Long objModifydate;
    /**
     * The two phone fields are separate Strings with no link to personalFlag in this class, and
     * nothing here picks one over the other.
     */
    private String enterprisePhone1;
    private String personalPhone1;
    // 是否是特列 1是  2 不是
    private Integer isSpecial;

    // 是否锁息 1是  2 反之
    private String isLock;

    // 厂家产品ID
    private String factoryExtendProdId;

    /**
     * isLock is a String although its label gives the codes 1 and 2, so a comparison must be
     * against the text "1" rather than the integer 1. isSpecial, labelled the same way, is an
     * Integer.
     */
    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    /**
     * The factory guide price, the top-quality guide price and contractAutoPrice are Strings, so
     * no arithmetic happens here. A caller adding them up must parse each one and handle null or
     * empty text itself.
     */
    public String getFactoryPrice() {
        return factoryPrice;
    }

    public void setFactoryPrice(String factoryPrice) {
        this.factoryPrice = factoryPrice;
    }

    public String getTopQualityPrice() {
        return topQualityPrice;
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

    /**
     * Both instalment identifiers are Strings, unlike the Integer ids for vehicle, organization,
     * product and activity.
     */
    public String getByStagesManageBaseId() {
        return byStagesManageBaseId;
    }

    public void setByStagesManageBaseId(String byStagesManageBaseId) {
        this.byStagesManageBaseId = byStagesManageBaseId;
    }

    public String getByStagesConfId() {
        return byStagesConfId;
    }

    public void setByStagesConfId(String byStagesConfId) {
        this.byStagesConfId = byStagesConfId;
    }

    /**
     * Ratio and cycle are stored as given text. No range or format is checked, so an empty string
     * or a non-numeric value passes through unchanged.
     */
    public String getInstallmentRatio() {
        return installmentRatio;
    }

    public void setInstallmentRatio(String installmentRatio) {
        this.installmentRatio = installmentRatio;
    }

    public String getInstallmentCycle() {
        return installmentCycle;
    }

    public void setInstallmentCycle(String installmentCycle) {
        this.installmentCycle = installmentCycle;
    }

    /**
     * The setter accepts any Integer, including null or codes other than 1 and 2.
     */
    public Integer getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(Integer isPackage) {
        this.isPackage = isPackage;
    }

    /**
     * buyPrice has the same label as topQualityPrice, but the two are independent fields, and
     * setting one never updates the other.
     */
    public String getBuyPrice() {
        return buyPrice;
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

    /**
     * ids is kept as a single String, and this class never splits it into separate identifiers.
     */
    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * This flag uses 0 and 1 according to its label, while most other flags here use 1 and 2. A
     * check written as value == 2 for "no" therefore never matches this field.
     */
    public Integer getIsOfflineTransfer() {
        return isOfflineTransfer;
    }

    public void setIsOfflineTransfer(Integer isOfflineTransfer) {
        this.isOfflineTransfer = isOfflineTransfer;
    }

    public Integer getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Integer isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getEnterprisePhone1() {
        return enterprisePhone1;
    }

    public void setEnterprisePhone1(String enterprisePhone1) {
        this.enterprisePhone1 = enterprisePhone1;
    }

    public String getPersonalPhone1() {
        return personalPhone1;
    }

    public void setPersonalPhone1(String personalPhone1) {
        this.personalPhone1 = personalPhone1;
    }

    /**
     * id is a String while contractId is an Integer, and the two are separate fields.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The code is stored as given. The instalment fields and paymentType keep their values
     * whatever code is set, so any reader must use saleMode to decide which group applies.
     */
    public Integer getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(Integer saleMode) {
        this.saleMode = saleMode;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * Declared after its accessors. Java allows a field declaration anywhere in the class body, so
     * this order has no effect.
     */
    private String dealerId;

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getVehicleBrandId() {
        return vehicleBrandId;
    }

    public void setVehicleBrandId(Integer vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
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

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    /**
     * productPrice and productMarketingScale are Double, so sums and products on them follow
     * floating-point rounding. Unboxing an unset value into a primitive double throws
     * NullPointerException.
     */
    public Double getProductPrice() {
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

    /**
     * productExtendKilometers is a String while activityExtendKilometers is an Integer, so the two
     * cannot be added without parsing.
     */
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

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Like dealerId, this field is declared after its accessors, which Java permits, and it
     * carries no label of its own.
     */
    private String activityName;

    public Integer getActivityExtendMonth() {
        return activityExtendMonth;
    }

    public void setActivityExtendMonth(Integer activityExtendMonth) {
        this.activityExtendMonth = activityExtendMonth;
    }

    public Integer getActivityExtendKilometers() {
        return activityExtendKilometers;
    }

    public void setActivityExtendKilometers(Integer activityExtendKilometers) {
        this.activityExtendKilometers = activityExtendKilometers;
    }

    /**
     * count and editCount have the same label but are separate fields, and setting one leaves the
     * other unchanged.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * initKilometers is an Integer, while the VIN, engine number and invoice date that follow are
     * free-form Strings with no format check.
     */
    public Integer getInitKilometers() {
        return initKilometers;
    }

    public void setInitKilometers(Integer initKilometers) {
        this.initKilometers = initKilometers;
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

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    /**
     * personalName and enterpriseName are both kept whatever code this flag holds, and nothing
     * here clears the name that does not apply.
     */
    public Integer getPersonalFlag() {
        return personalFlag;
    }

    public void setPersonalFlag(Integer personalFlag) {
        this.personalFlag = personalFlag;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * advanceFlag and advancePayFlag both use the 1/2 codes but are independent fields, and
     * nothing keeps them equal.
     */
    public Integer getAdvanceFlag() {
        return advanceFlag;
    }

    public void setAdvanceFlag(Integer advanceFlag) {
        this.advanceFlag = advanceFlag;
    }

    /**
     * advanceAmount is a Double while advancePayDate is a String, and the two are not linked.
     */
    public Double getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(Double advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public String getAdvancePayDate() {
        return advancePayDate;
    }

    public void setAdvancePayDate(String advancePayDate) {
        this.advancePayDate = advancePayDate;
    }

    public Integer getAdvancePayTypeCode() {
        return advancePayTypeCode;
    }

    public void setAdvancePayTypeCode(Integer advancePayTypeCode) {
        this.advancePayTypeCode = advancePayTypeCode;
    }

    public String getAdvancePayInfo() {
        return advancePayInfo;
    }

    public void setAdvancePayInfo(String advancePayInfo) {
        this.advancePayInfo = advancePayInfo;
    }

    /**
     * paymentType and payTypeCode are distinct Integers, and neither setter affects the other.
     */
    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(Integer payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    /**
     * One Double is labelled as product, top-quality and factory total, so it holds whichever of
     * these the caller stored. Nothing here tells which one it is.
     */
    public Double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Double productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * No relation between contractAmount, productAmount and payAmount is computed or enforced
     * here.
     */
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

    public Integer getSaleUserId() {
        return saleUserId;
    }

    public void setSaleUserId(Integer saleUserId) {
        this.saleUserId = saleUserId;
    }

    /**
     * orderCreateDate is a String, so any date text is accepted as it is.
     */
    public String getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(String orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    public String getAdvanceNumber() {
        return advanceNumber;
    }

    public void setAdvanceNumber(String advanceNumber) {
        this.advanceNumber = advanceNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public Integer getAdvancePayFlag() {
        return advancePayFlag;
    }

    public void setAdvancePayFlag(Integer advancePayFlag) {
        this.advancePayFlag = advancePayFlag;
    }

    public Integer getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(Integer payFlag) {
        this.payFlag = payFlag;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * productCheckFlag has no label, and its codes are not stated in this class.
     */
    public Integer getProductCheckFlag() {
        return productCheckFlag;
    }

    public void setProductCheckFlag(Integer productCheckFlag) {
        this.productCheckFlag = productCheckFlag;
    }

    public Integer getEditCount() {
        return editCount;
    }

    public void setEditCount(Integer editCount) {
        this.editCount = editCount;
    }

    public Integer getObjCreateuser() {
        return objCreateuser;
    }

    public void setObjCreateuser(Integer objCreateuser) {
        this.objCreateuser = objCreateuser;
    }

    /**
     * Returns the Long as stored, which is null if it was never set.
     */
    public Long getObjModifydate() {
        return objModifydate;
    }

    public void setObjModifydate(Long objModifydate) {
        this.objModifydate = objModifydate;
    }

    /**
     * Declared after all the accessors, which Java allows. Like every wrapper field here, it
     * defaults to null.
     */
    private Integer productCheckFlag;

}
