/*
 * Describes one product price entry and can be passed between Android components as a Parcelable.
 * The fields are public and can also be reached through getters and setters, which read and write
 * the same fields with no checks. The protected Parcel constructor, reached through CREATOR, reads
 * the eleven values in exactly the order writeToParcel writes them. It is the only constructor
 * declared.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProdPriceBean implements Parcelable{

    /**
     * productPriceType : 1
     * productMarketingScale : 100
     * saleMode : 2
     * modName : 车型名称
     * displacement : 排量
     * id : 1
     * proName : 产品名称
     * extendKm : 51
     * extendTime : 2
     * productPrice : 100.0
     * productType : 1
     */
    public int productPriceType;
    public int productMarketingScale;
    public int saleMode;
    public String modName;
    public String displacement;
    public int id;
    public String proName;
    public int extendKm;
    public int extendTime;
    /**
     * The only floating-point field, so it is parceled with writeDouble and readDouble, unlike the
     * ints around it.
     */
    public double productPrice;
    public int productType;

    public int getProductPriceType() {
        return productPriceType;
    }

    public void setProductPriceType(int productPriceType) {
        this.productPriceType = productPriceType;
    }

    public int getProductMarketingScale() {
        return productMarketingScale;
    }

    public void setProductMarketingScale(int productMarketingScale) {
        this.productMarketingScale = productMarketingScale;
    }

    public int getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(int saleMode) {
        this.saleMode = saleMode;
    }

    public String getModName() {
        return modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public int getExtendKm() {
        return extendKm;
    }

    public void setExtendKm(int extendKm) {
        this.extendKm = extendKm;
    }

    public int getExtendTime() {
        return extendTime;
    }

    public void setExtendTime(int extendTime) {
        this.extendTime = extendTime;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * Reads the fields in this order: productPriceType, productMarketingScale, saleMode, modName,
     * displacement, id, proName, extendKm, extendTime, productPrice, productType. A field added or
     * moved in only one of the two methods shifts every later read.
     */
    protected ProdPriceBean(Parcel in) {
        productPriceType = in.readInt();
        productMarketingScale = in.readInt();
        saleMode = in.readInt();
        modName = in.readString();
        displacement = in.readString();
        id = in.readInt();
        proName = in.readString();
        extendKm = in.readInt();
        extendTime = in.readInt();
        productPrice = in.readDouble();
        productType = in.readInt();
    }

    /**
     * This write order is the contract with the constructor above; keep both lists aligned
     * whenever a field changes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productPriceType);
        dest.writeInt(productMarketingScale);
        dest.writeInt(saleMode);
        dest.writeString(modName);
        dest.writeString(displacement);
        dest.writeInt(id);
        dest.writeString(proName);
        dest.writeInt(extendKm);
        dest.writeInt(extendTime);
        dest.writeDouble(productPrice);
        dest.writeInt(productType);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR; createFromParcel delegates to the
     * constructor, and newArray only allocates.
     */
    public static final Creator<ProdPriceBean> CREATOR = new Creator<ProdPriceBean>() {
        @Override
        public ProdPriceBean createFromParcel(Parcel in) {
            return new ProdPriceBean(in);
        }

        @Override
        public ProdPriceBean[] newArray(int size) {
            return new ProdPriceBean[size];
        }
    };
}
