/*
 * Carries the fields of a combined-product request as a mutable bean whose getters and setters
 * pass values through unchanged; every field except dealId and mainProdId has an initializer, so a
 * new instance already holds text for those fields.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  : 组合产品
 * </pre>
 */
public class CombProdReqBean {
    /**
     * dealId and mainProdId have no initializer and stay null until set, unlike the other fields.
     */
    private String dealId;

    //组合产品id
    private String mainProdId;
    //组合产品类型
    private String prodType = "1";
    /**
     * saleMode, like prodType, starts as "1", so a caller that never calls setSaleMode or
     * setProdType sends that value.
     */
    private String saleMode = "1";

    //合同价格
    private String buyPrice = "";
    /**
     * Price, brand, series, model, name and displacement start as empty text rather than null, so
     * getters on an untouched instance never return null for them.
     */
    private String brandId = "";
    private String seriesId = "";
    private String vehiModel = "";
    //组合产品名称
    private String productName = "";
    //排量
    private String displacement = "";

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }
    public String getMainProdId() {
        return mainProdId;
    }

    public void setMainProdId(String mainProdId) {
        this.mainProdId = mainProdId;
    }

    public String getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(String saleMode) {
        this.saleMode = saleMode;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getVehiModel() {
        return vehiModel;
    }

    public void setVehiModel(String vehiModel) {
        this.vehiModel = vehiModel;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
