/*
 * Holds the product search reply for a car: a success flag and a list of BodyBean products. Each
 * product carries its model, displacement, extension terms, price fields and installment settings.
 * Each product implements Parcelable, so the list can travel in an Intent or a Bundle. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * always change together.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Extended-warranty products found for a car.
 */
public class YanbaoProductBean {

    private boolean success;
    private ArrayList<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the list itself, not a copy, so changes the caller makes show in this bean. Being an
     * ArrayList of Parcelables, it can go straight into putParcelableArrayList.
     */
    public ArrayList<BodyBean> getBody() {
        return body;
    }

    /**
     * A null body and an empty body are both empty.
     */
    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }

    /**
     * A product: the car model and displacement it is for, extension months and kilometres,
     * price data and its installment settings. Passed to the product list as a Parcelable list;
     * the six-argument form rebuilds a saved contract's product.
     */
    public static class BodyBean implements Parcelable {

        private String modName;
        private String displacement;
        private int id;
        private String proName;
        private String extendKm;
        private int extendTime;
        /**
         * The boxed fields here and below stay null when the reply omits them. The parcel code
         * moves them with writeValue and readValue because those keep null, which writeInt or
         * writeDouble could not.
         */
        private Integer productType;
        private Integer productPriceType;
        private Double productPrice;
        private Double productMarketingScale;
        private String byStagesManageBaseId;
        private String installmentCycle;
        private String installmentInitialScale;
        private String isByStage;
        /**
         * A primitive, so an absent value reads as false.
         */
        private boolean singleSale;
        private String factoryKilometers;
        private String factoryEndDate;

        /**
         * Builds a product from the values saved in a contract. Every field not listed here keeps
         * its default: null for the boxed prices, the installment strings and the factory data,
         * and false for singleSale.
         */
        public BodyBean(String modName, String displacement, int id, String proName, String extendKm, int extendTime) {
            this.modName = modName;
            this.displacement = displacement;
            this.id = id;
            this.proName = proName;
            this.extendKm = extendKm;
            this.extendTime = extendTime;
        }

        /**
         * Reads in the same order writeToParcel writes: six basic fields, four boxed values, four
         * installment strings, the singleSale byte, then the two factory strings. Reordering or
         * adding a field on only one side shifts every later read and yields wrong values.
         */
        protected BodyBean(Parcel in) {
            modName = in.readString();
            displacement = in.readString();
            id = in.readInt();
            proName = in.readString();
            extendKm = in.readString();
            extendTime = in.readInt();
            // readValue gives back null for a null written by writeValue, so the cast keeps null.
            // The method requires a class loader, so Integer's own loader is passed.
            productType = (Integer) in.readValue(Integer.class.getClassLoader());
            productPriceType = (Integer) in.readValue(Integer.class.getClassLoader());
            productPrice = (Double) in.readValue(Double.class.getClassLoader());
            productMarketingScale = (Double) in.readValue(Double.class.getClassLoader());
            byStagesManageBaseId = in.readString();
            installmentCycle = in.readString();
            installmentInitialScale = in.readString();
            isByStage = in.readString();
            // The boolean travels as one byte. Any non-zero byte reads as true, which matches the
            // 1 for true and 0 for false written below.
            singleSale = in.readByte() != 0;
            factoryKilometers = in.readString();
            factoryEndDate = in.readString();
        }

        public String getModName() {
            return modName;
        }

        public String getDisplacement() {
            return displacement;
        }

        public int getId() {
            return id;
        }

        public String getProName() {
            return proName;
        }

        public String getExtendKm() {
            return extendKm;
        }

        public int getExtendTime() {
            return extendTime;
        }

        public Integer getProductType() {
            return productType;
        }

        public Integer getProductPriceType() {
            return productPriceType;
        }

        public Double getProductPrice() {
            return productPrice;
        }

        public Double getProductMarketingScale() {
            return productMarketingScale;
        }

        public String getByStagesManageBaseId() {
            return byStagesManageBaseId;
        }

        public String getInstallmentCycle() {
            return installmentCycle;
        }

        public String getInstallmentInitialScale() {
            return installmentInitialScale;
        }

        public String getIsByStage() {
            return isByStage;
        }

        public boolean isSingleSale() {
            return singleSale;
        }

        public String getFactoryKilometers() {
            return factoryKilometers;
        }

        public String getFactoryEndDate() {
            return factoryEndDate;
        }

        /**
         * This write order is what the Parcel constructor relies on. For example, swapping proName
         * and extendKm here would make a restored product show its kilometres as its name.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(modName);
            dest.writeString(displacement);
            dest.writeInt(id);
            dest.writeString(proName);
            dest.writeString(extendKm);
            dest.writeInt(extendTime);
            // writeValue tags each value with its type, so a null productPrice is written as a
            // null marker and comes back as null, not 0.0.
            dest.writeValue(productType);
            dest.writeValue(productPriceType);
            dest.writeValue(productPrice);
            dest.writeValue(productMarketingScale);
            dest.writeString(byStagesManageBaseId);
            dest.writeString(installmentCycle);
            dest.writeString(installmentInitialScale);
            dest.writeString(isByStage);
            dest.writeByte((byte) (singleSale ? 1 : 0));
            dest.writeString(factoryKilometers);
            dest.writeString(factoryEndDate);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android finds this field by its exact name, CREATOR, when it unparcels the list, for
         * example through getParcelableArrayListExtra. Renaming the field breaks reading the list
         * back.
         */
        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel in) {
                return new BodyBean(in);
            }

            @Override
            public BodyBean[] newArray(int size) {
                // The platform uses this to size typed arrays when it reads Parcelable arrays;
                // every slot starts as null.
                return new BodyBean[size];
            }
        };
    }
}
