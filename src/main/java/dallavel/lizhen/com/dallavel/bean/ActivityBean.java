/*
 * Parcelable model of one activity option, with public fields for id, number, name, type,
 * description, contract form, extension month and kilometre values, payment type, installment id,
 * status and remark, plus a UI checked flag. writeToParcel and the Parcel constructor both put
 * checked first and then follow the declaration order from id to remark.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityBean implements Parcelable {

    public int id;
    public String number;
    public String name;
    public String type;
    public String description;
    public String contractFormId;
    public String extendMonth;
    public String extendKilometers;
    public String factoryExtendMonth;
    public String paymentType;
    public String activityInstallmentId;
    public String status;
    public String remark;
    /**
     * Local selection state. It starts false and is carried through the parcel, so a selection
     * survives being passed between screens.
     */
    public boolean checked = false;

    /**
     * checked is read first, although it is declared last, because writeToParcel writes it first.
     * Any new field must be added at the same position in both methods.
     */
    protected ActivityBean(Parcel in) {
        checked = in.readByte() != 0;
        id = in.readInt();
        number = in.readString();
        name = in.readString();
        type = in.readString();
        description = in.readString();
        contractFormId = in.readString();
        extendMonth = in.readString();
        extendKilometers = in.readString();
        factoryExtendMonth = in.readString();
        paymentType = in.readString();
        activityInstallmentId = in.readString();
        status = in.readString();
        remark = in.readString();
    }

    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel in) {
            return new ActivityBean(in);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(contractFormId);
        dest.writeString(extendMonth);
        dest.writeString(extendKilometers);
        dest.writeString(factoryExtendMonth);
        dest.writeString(paymentType);
        dest.writeString(activityInstallmentId);
        dest.writeString(status);
        dest.writeString(remark);
    }
}
