/*
 * Groups one vehicle's brand, model and base ids and names, its displacement, a remark and its
 * list of product price-lock entries. It holds data only: each getter returns its field as stored,
 * so null names or a null list reach callers unchanged. The Javadoc block gives sample values for
 * the scalar fields.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class LockPriceBean {



    /**
     * number : 1
     * vehiModelId : 1
     * vehiBaseId : 23
     * vehiBrandId : 1
     * vehiModelName : 迈瑞colorado
     * vehiBaseName : 迈瑞牌
     * vehiBrandName : 迈瑞
     * displacement : 2413
     * remark : 入股时房间内
     */
    private String remark;//备注
    /**
     * number is a long, wider than the int id fields.
     */
    private long number;//编号
    private int vehiModelId;//车系id
    private int vehiBaseId;//车型id
    private String vehiModelName;//车系名称
    private int vehiBrandId;//品牌id
    /**
     * Displacement is kept as text, so any unit or number formatting is left to the caller.
     */
    private String displacement;//排量
    private String vehiBaseName;//车型名称
    private String vehiBrandName;//品牌名称
    /**
     * Each element is a LockProdBean with its own price, ratio, version and vehicle ids; the
     * getter returns this list itself, not a copy, or null if it was never set.
     */
    private List<LockProdBean> dealProdLockpriceDto;

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public int getVehiModelId() {
        return vehiModelId;
    }

    public void setVehiModelId(int vehiModelId) {
        this.vehiModelId = vehiModelId;
    }

    public int getVehiBaseId() {
        return vehiBaseId;
    }

    public void setVehiBaseId(int vehiBaseId) {
        this.vehiBaseId = vehiBaseId;
    }

    public String getVehiBaseName() {
        return vehiBaseName;
    }

    public void setVehiBaseName(String vehiBaseName) {
        this.vehiBaseName = vehiBaseName;
    }

    public String getVehiBrandName() {
        return vehiBrandName;
    }

    public void setVehiBrandName(String vehiBrandName) {
        this.vehiBrandName = vehiBrandName;
    }

    public int getVehiBrandId() {
        return vehiBrandId;
    }

    public void setVehiBrandId(int vehiBrandId) {
        this.vehiBrandId = vehiBrandId;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehiModelName() {
        return vehiModelName;
    }

    public void setVehiModelName(String vehiModelName) {
        this.vehiModelName = vehiModelName;
    }

    public List<LockProdBean> getDealProdLockpriceDto() {
        return dealProdLockpriceDto;
    }

    public void setDealProdLockpriceDto(List<LockProdBean> dealProdLockpriceDto) {
        this.dealProdLockpriceDto = dealProdLockpriceDto;
    }
}
