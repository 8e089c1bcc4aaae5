/*
 * Carries an organization's id and name between components. writeToParcel flattens the two fields,
 * and CREATOR rebuilds an instance through the Parcel constructor, so both sides must agree on the
 * order of the fields.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An organization (id and name), handed back by the organization pickers as a Parcelable extra
 * and posted on the event bus.
 */
public class OrganizeInfoBean implements Parcelable {

    public int id;
    public String name;

    public OrganizeInfoBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads in the same order writeToParcel writes: the int id first, then the name string.
     * Changing one order without the other would misread the values.
     */
    protected OrganizeInfoBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrganizeInfoBean> CREATOR = new Creator<OrganizeInfoBean>() {
        @Override
        public OrganizeInfoBean createFromParcel(Parcel in) {
            return new OrganizeInfoBean(in);
        }

        @Override
        public OrganizeInfoBean[] newArray(int size) {
            return new OrganizeInfoBean[size];
        }
    };
}
