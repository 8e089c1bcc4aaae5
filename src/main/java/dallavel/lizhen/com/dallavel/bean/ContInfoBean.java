/*
 * Parcelable holder of a contract's id and number plus customer name, mobile number and product
 * name. The constructor sets only id and number. The other three start null and can be filled
 * through setters before the object is parcelled. writeToParcel and the Parcel constructor move
 * all five strings in one fixed order.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The contract a surrender warning is raised for, handed to the launch screen.
 */
public class ContInfoBean implements Parcelable {

    private String id;
    private String number;
    private String customerName;
    private String mobileNumber;
    private String productName;

    public ContInfoBean(String id, String number) {
        this.id = id;
        this.number = number;
    }

    /**
     * Must read the five strings in the same order writeToParcel writes them. Strings never set
     * are written as null and read back as null.
     */
    protected ContInfoBean(Parcel in) {
        id = in.readString();
        number = in.readString();
        customerName = in.readString();
        mobileNumber = in.readString();
        productName = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(number);
        dest.writeString(customerName);
        dest.writeString(mobileNumber);
        dest.writeString(productName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special contents flag is reported.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when the object is unparcelled.
     */
    public static final Creator<ContInfoBean> CREATOR = new Creator<ContInfoBean>() {
        @Override
        public ContInfoBean createFromParcel(Parcel in) {
            return new ContInfoBean(in);
        }

        @Override
        public ContInfoBean[] newArray(int size) {
            return new ContInfoBean[size];
        }
    };
}
