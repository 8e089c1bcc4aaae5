/*
 * Holds one product's price-lock entry with purchase price, premium ratio, version, review state
 * and vehicle and dealer ids. Several getters format for display instead of returning the stored
 * text. An empty ratio or version comes back as "/", a ratio gets a percent sign and a version a
 * leading "V". Name, date, price and amount getters go through StringUtils.getString. So a getter
 * value passed back to its setter changes the field: a version "1.0" reads as "V1.0", and after a
 * write-back it reads as "VV1.0".
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class LockProdBean {
    /**
     * id : 1
     * productId : 22
     * version : 1.0
     * wholeVersion : V1.0
     * updateuser : 1
     * procurePrice : 10.00
     * premiumRatio : 20.00
     * reviewStatus : 4
     */
    private int id;//Id
    private int updateuser;//更新人id
    private String updateuserName;//更新人名称
    private int productId;//产品ID
    private int reviewStatus;//审核状态
    private int status; //状态
    private String version;//版本号
    private String wholeVersion;
    private String effectivedate;//生效日期
    private String procurePrice;//采购价
    private String premiumRatio;//溢价率
    private  String displacement;//排量
    private String  contractAmount;//佣金确认金额
    private int vehiModelId;//车系ID
    private int vehiBrandId;//品牌ID
    private int vehiBaseId;//车型ID
    private  String  dealerId;//经销商ID
    /**
     * Returns the name through StringUtils.getString, not the raw field.
     */
    public String getUpdateuserName() {
        return StringUtils.getString(updateuserName);
    }

    public void setUpdateuserName(String updateuserName) {
        this.updateuserName = updateuserName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * "20.00" comes back as "20.00%", while null or "" comes back as "/"; callers must not add
     * another percent sign.
     */
    public String getPremiumRatio() {
        if(TextUtils.isEmpty(premiumRatio)){
            return "/";
        }
        return premiumRatio+"%";
    }

    public void setPremiumRatio(String premiumRatio) {
        this.premiumRatio = premiumRatio;
    }

    public int getVehiBrandId() {
        return vehiBrandId;
    }

    public void setVehiBrandId(int vehiBrandId) {
        this.vehiBrandId = vehiBrandId;
    }

    public String getEffectivedate() {
        return StringUtils.getString(effectivedate);
    }

    public void setEffectivedate(String effectivedate) {
        this.effectivedate = effectivedate;
    }

    /**
     * "1.0" comes back as "V1.0", while null or "" comes back as "/".
     */
    public String getVersion() {
        if(TextUtils.isEmpty(version)){
            return "/";
        }
        return "V"+version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVehiModelId() {
        return vehiModelId;
    }

    public void setVehiModelId(int vehiModelId) {
        this.vehiModelId = vehiModelId;
    }

    public String getProcurePrice() {
        return StringUtils.getString(procurePrice);
    }

    public void setProcurePrice(String procurePrice) {
        this.procurePrice = procurePrice;
    }

    public int getVehiBaseId() {
        return vehiBaseId;
    }

    public void setVehiBaseId(int vehiBaseId) {
        this.vehiBaseId = vehiBaseId;
    }

    /**
     * Returned raw with no prefix added, unlike getVersion; the sample value already carries a
     * "V".
     */
    public String getWholeVersion() {
        return wholeVersion;
    }

    public void setWholeVersion(String wholeVersion) {
        this.wholeVersion = wholeVersion;
    }

    public String getContractAmount() {
        return StringUtils.getString(contractAmount);
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * Returned raw and can be null, unlike the price and amount getters.
     */
    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUpdateuser() {
        return updateuser;
    }

    public void setUpdateuser(int updateuser) {
        this.updateuser = updateuser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
