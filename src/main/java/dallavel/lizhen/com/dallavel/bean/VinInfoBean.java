/*
 * Holds ten string fields describing a vehicle entry, among them brand, series, model,
 * displacement, applicant and review count and status. They are exposed through plain getters and
 * setters and sent between Android components as a Parcelable. CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads the fields in the same order writeToParcel
 * writes them.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VinInfoBean implements Parcelable {

    private String id;
    private String vin8;
    private String autoBrand;
    private String autoSerial;
    private String autoModel;
    private String displacement;
    private String applyUserId;
    private String applyDate;
    /**
     * reviewCount is kept as text like every other field, so any numeric use must parse it.
     */
    private String reviewCount;
    private String reviewStatus;

    /**
     * This is the only constructor, so outside this package and its subclasses, instances come
     * from CREATOR. It reads the ten strings in exactly the order writeToParcel writes them; a
     * mismatch would put each value into the wrong field.
     */
    protected VinInfoBean(Parcel in) {
        id = in.readString();
        vin8 = in.readString();
        autoBrand = in.readString();
        autoSerial = in.readString();
        autoModel = in.readString();
        displacement = in.readString();
        applyUserId = in.readString();
        applyDate = in.readString();
        reviewCount = in.readString();
        reviewStatus = in.readString();
    }

    /**
     * Writes all ten fields as strings, nulls included, in declaration order. Keep this in step
     * with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(vin8);
        dest.writeString(autoBrand);
        dest.writeString(autoSerial);
        dest.writeString(autoModel);
        dest.writeString(displacement);
        dest.writeString(applyUserId);
        dest.writeString(applyDate);
        dest.writeString(reviewCount);
        dest.writeString(reviewStatus);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVin8() {
        return vin8;
    }

    public void setVin8(String vin8) {
        this.vin8 = vin8;
    }

    public String getAutoBrand() {
        return autoBrand;
    }

    public void setAutoBrand(String autoBrand) {
        this.autoBrand = autoBrand;
    }

    public String getAutoSerial() {
        return autoSerial;
    }

    public void setAutoSerial(String autoSerial) {
        this.autoSerial = autoSerial;
    }

    public String getAutoModel() {
        return autoModel;
    }

    public void setAutoModel(String autoModel) {
        this.autoModel = autoModel;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<VinInfoBean> CREATOR = new Creator<VinInfoBean>() {
        @Override
        public VinInfoBean createFromParcel(Parcel in) {
            return new VinInfoBean(in);
        }

        // Gives a null-filled array of the requested size, used when a typed array is read from a
        // Parcel.
        @Override
        public VinInfoBean[] newArray(int size) {
            return new VinInfoBean[size];
        }
    };
}
