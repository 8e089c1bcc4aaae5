/*
 * Carries one side-bar entry across screens inside a Parcelable list. The constructors set name
 * and id, with type optional, and writeToParcel and the Parcel constructor move the three strings
 * in one fixed order.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry (brand, series or dealer) handed to the alphabetical side-bar list screens as a
 * Parcelable list. The id is kept as text; type is the dealer type code, if any.
 */
public class SidebarBean implements Parcelable {

    private String name;
    private String id;
    private String type;

    /**
     * Leaves type null; the parcel writes it and reads it back as null.
     */
    public SidebarBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public SidebarBean(String name, String id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    /**
     * Reads name, id and type in the order writeToParcel writes them. Reordering only one side
     * would silently swap the strings.
     */
    protected SidebarBean(Parcel in) {
        name = in.readString();
        id = in.readString();
        type = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SidebarBean> CREATOR = new Creator<SidebarBean>() {
        @Override
        public SidebarBean createFromParcel(Parcel in) {
            return new SidebarBean(in);
        }

        @Override
        public SidebarBean[] newArray(int size) {
            return new SidebarBean[size];
        }
    };
}
