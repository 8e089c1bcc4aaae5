/*
 * Department id and name that can be passed through an Android Parcel; writeToParcel and the
 * Parcel constructor must use the same order, id then name.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 部门信息
 */
public class DepartmentInfoBean implements Parcelable {

    public int id ;
    public String name;

    public DepartmentInfoBean() {

    }

    public DepartmentInfoBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected DepartmentInfoBean(Parcel in) {
        // Reads in the order writeToParcel wrote, the int first and then the string; swapping
        // either side would misread the data.
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<DepartmentInfoBean> CREATOR = new Creator<DepartmentInfoBean>() {
        @Override
        public DepartmentInfoBean createFromParcel(Parcel in) {
            return new DepartmentInfoBean(in);
        }

        @Override
        public DepartmentInfoBean[] newArray(int size) {
            return new DepartmentInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
