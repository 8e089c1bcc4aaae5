/*
 * Represents a vehicle brand that can be sorted by the upper-cased first character of its name, as
 * produced by PinYinUtil.getFirstChar. It can be passed between Android components as a
 * Parcelable.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import dallavel.lizhen.com.dallavel.utils.PinYinUtil;

/**
 * 车辆品牌bean
 */
public class VehiBrandBean implements Comparable<VehiBrandBean>, Parcelable {

    public int id;
    public String name;
    public String cha;
    public boolean checked = false;
    public String number;
    public int status;
    public String objRemark;
    public long objCreatedate;
    public int objCreateuser;
    public long objModifydate;
    public int objModifyuser;
    public int objStatus;

    /**
     * Computes cha immediately, so instances built this way are ready for compareTo.
     */
    public VehiBrandBean(String brandName) {
        this.name = brandName;
        cha = PinYinUtil.getFirstChar(name).toUpperCase();
    }

    /**
     * Leaves cha null. Call setChar after setting name, or compareTo on this instance throws
     * NullPointerException.
     */
    public VehiBrandBean() {
    }

    public void setChar() {
        cha = PinYinUtil.getFirstChar(name).toUpperCase();
    }

    /**
     * Orders by cha alone, so two brands with the same initial compare as 0, and "A" sorts before
     * "B".
     */
    @Override
    public int compareTo(VehiBrandBean another) {
        return this.cha.compareTo(another.cha);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values in a fixed order that the Parcel constructor reads back one for one,
     * with checked sent as a byte, 1 or 0. Reordering either side without the other scrambles the
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cha);
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeInt(this.id);
        dest.writeString(this.number);
        dest.writeString(this.name);
        dest.writeInt(this.status);
        dest.writeString(this.objRemark);
        dest.writeInt(this.objStatus);
        dest.writeLong(this.objCreatedate);
        dest.writeInt(this.objCreateuser);
        dest.writeLong(this.objModifydate);
        dest.writeInt(this.objModifyuser);
    }

    protected VehiBrandBean(Parcel in) {
        this.cha = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for checked.
        this.checked = in.readByte() != 0;
        this.id = in.readInt();
        this.number = in.readString();
        this.name = in.readString();
        this.status = in.readInt();
        this.objRemark = in.readString();
        this.objStatus = in.readInt();
        this.objCreatedate = in.readLong();
        this.objCreateuser = in.readInt();
        this.objModifydate = in.readLong();
        this.objModifyuser = in.readInt();
    }

    public static final Parcelable.Creator<VehiBrandBean> CREATOR = new Parcelable.Creator<VehiBrandBean>() {
        @Override
        public VehiBrandBean createFromParcel(Parcel source) {
            return new VehiBrandBean(source);
        }

        @Override
        public VehiBrandBean[] newArray(int size) {
            return new VehiBrandBean[size];
        }
    };
}
