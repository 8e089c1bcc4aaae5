/*
 * Carries the details of one vehicle quotation as plain strings: product, displacement, extra
 * info, price, production mode, the salesperson's name and phone, and brand, base and model names.
 * It holds no logic, only fields with getters and setters. Because it implements Serializable, a
 * whole quotation can be written and restored with Java serialization.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so adding, removing or retyping a field changes the
 * computed ID and makes instances written before the change fail to deserialize.
 */
public class QuotationBean implements Serializable {

    private String productName;
    private String displacement;
    private String extendedInfo;
    private String quotePrice;
    private String produceMode;
    private String saleName;
    /**
     * The field name is spelled as it stands, and its getter and setter follow the same spelling,
     * so any mapping by property name uses "saleMoblie".
     */
    private String saleMoblie;

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    /**
     * These fields are declared after the first accessors; the order has no effect on behaviour or
     * on serialization.
     */
    private String vehicleBrandName;
    private String vehiBaseName;
    private String vehicleModelName;

    public String getVehiBaseName() {
        return vehiBaseName;
    }

    public void setVehiBaseName(String vehiBaseName) {
        this.vehiBaseName = vehiBaseName;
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

    public String getProduceMode() {
        return produceMode;
    }

    public void setProduceMode(String produceMode) {
        this.produceMode = produceMode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getExtendedInfo() {
        return extendedInfo;
    }

    public void setExtendedInfo(String extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    public String getQuotePrice() {
        return quotePrice;
    }

    public void setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getSaleMoblie() {
        return saleMoblie;
    }

    public void setSaleMoblie(String saleMoblie) {
        this.saleMoblie = saleMoblie;
    }
}
