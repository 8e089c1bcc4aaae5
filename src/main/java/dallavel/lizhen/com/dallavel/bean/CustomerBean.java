/*
 * Customer lead summary that can be passed as a Parcelable, with id, name, intention type, type
 * and creation time; getCreateDate formats the stored time through DateUtil.timeToDate with the
 * yyyy-MM-dd HH:mm:ss pattern.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

/**
 * <pre>
 *     desc  : 客资
 * </pre>
 */
public class CustomerBean implements Parcelable {
    public int id;
    public String name;
    public String intentionType;
    public String type;
    public long objCreatedate;

    public CustomerBean(){}
    /**
     * This constructor does not take intentionType, which stays null unless it is parceled in or
     * set directly.
     */
    public CustomerBean(int id, String name,String type,long objCreatedate) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.objCreatedate = objCreatedate;
    }

    /**
     * Reads id, name, intentionType, type and objCreatedate in the same order that writeToParcel
     * writes them; both must change together.
     */
    protected CustomerBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        intentionType = in.readString();
        type = in.readString();
        objCreatedate = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(intentionType);
        dest.writeString(type);
        dest.writeLong(objCreatedate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel in) {
            return new CustomerBean(in);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };

    public String getCreateDate(){
        return DateUtil.timeToDate(objCreatedate,"yyyy-MM-dd HH:mm:ss");
    }
}
