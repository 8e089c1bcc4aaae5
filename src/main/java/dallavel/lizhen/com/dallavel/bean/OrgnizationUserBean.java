/*
 * Holds a response made of a code string, a success flag and three lists, and lets it travel
 * between Android components as a Parcelable. writeToParcel flattens the outer fields and then
 * each list, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. The two nested types, BodyBean and DealListBean, have their own matching read and write
 * pairs. The outer class hands their lists to the Parcel through their CREATOR fields.
 * isAddressEmpty is the only method beyond plain accessors, and it looks only at empllist.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrgnizationUserBean implements Parcelable {
    private String code;
    private boolean success;
    private List<BodyBean> body;
    private List<DealListBean> dealList;
    /**
     * empllist is written with writeList rather than writeTypedList, so unlike body and dealList
     * each of its elements carries its own type tag in the parcel.
     */
    private List<AddressBean> empllist;


    /**
     * True when empllist is null or has no elements; body and dealList are not checked, so a bean
     * with body entries but no empllist entries still reports empty.
     */
    public boolean isAddressEmpty() {
        return empllist == null || empllist.isEmpty();
    }

    /**
     * Reads fields in the same order writeToParcel writes them (code, the success byte, then body,
     * dealList and empllist); any new field must be added at the same position in both methods.
     */
    protected OrgnizationUserBean(Parcel in) {
        code = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        success = in.readByte() != 0;
        // createTypedArrayList pairs with writeTypedList: the elements carry no class name, so the
        // CREATOR given here must belong to the type that was written.
        body = in.createTypedArrayList(BodyBean.CREATOR);
        dealList = in.createTypedArrayList(DealListBean.CREATOR);
        // readArrayList pairs with writeList, which tags each element with its type; the
        // AddressBean class loader lets Android resolve those classes on reading, and the untyped
        // ArrayList is assigned to List<AddressBean> without any element check.
        empllist = in.readArrayList(AddressBean.class.getClassLoader());
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public List<DealListBean> getDealList() {
        return dealList;
    }

    public void setDealList(List<DealListBean> dealList) {
        this.dealList = dealList;
    }

    public List<AddressBean> getEmpllist() {
        return empllist;
    }

    public void setEmpllist(List<AddressBean> empllist) {
        this.empllist = empllist;
    }

    /**
     * Element of body; its six fields are written as int, string, string, double, string, double
     * and read back in that same order.
     */
    public static class BodyBean implements Parcelable {
        private int depa_status;
        private String obj_createdate;
        private String address;
        private double dimensionality;//纬度
        private String name;
        private double longitude;//经度

        /**
         * Must mirror writeToParcel below field for field; swapping the two doubles would silently
         * exchange dimensionality and longitude, and a moved string would misalign every later
         * read.
         */
        protected BodyBean(Parcel in) {
            depa_status = in.readInt();
            obj_createdate = in.readString();
            address = in.readString();
            dimensionality = in.readDouble();
            name = in.readString();
            longitude = in.readDouble();
        }

        public int getDepa_status() {
            return depa_status;
        }

        public void setDepa_status(int depa_status) {
            this.depa_status = depa_status;
        }

        public String getObj_createdate() {
            return obj_createdate;
        }

        public void setObj_createdate(String obj_createdate) {
            this.obj_createdate = obj_createdate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getDimensionality() {
            return dimensionality;
        }

        public void setDimensionality(double dimensionality) {
            this.dimensionality = dimensionality;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(depa_status);
            dest.writeString(obj_createdate);
            dest.writeString(address);
            dest.writeDouble(dimensionality);
            dest.writeString(name);
            dest.writeDouble(longitude);
        }

        /**
         * 0 tells Android the object holds no file descriptors or other special objects.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances; newArray
         * only allocates when a typed array is read.
         */
        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel in) {
                return new BodyBean(in);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };
    }

    /**
     * Element of dealList: latitude, name and longitude go out as double, string, double, and the
     * constructor reads them back in that order.
     */
    public static class DealListBean implements Parcelable {
        private double latitude;//纬度
        private String name;
        private double longitude;//经度

        protected DealListBean(Parcel in) {
            latitude = in.readDouble();
            name = in.readString();
            longitude = in.readDouble();
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(latitude);
            dest.writeString(name);
            dest.writeDouble(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DealListBean> CREATOR = new Creator<DealListBean>() {
            @Override
            public DealListBean createFromParcel(Parcel in) {
                return new DealListBean(in);
            }

            @Override
            public DealListBean[] newArray(int size) {
                return new DealListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code, success, body, dealList, then empllist, is the format the Parcel
        // constructor reads back.
        dest.writeString(code);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(body);
        dest.writeTypedList(dealList);
        dest.writeList(empllist);
    }

    /**
     * Entry point for unparceling the outer bean; createFromParcel delegates to the protected
     * constructor, which is the only constructor declared.
     */
    public static final Creator<OrgnizationUserBean> CREATOR = new Creator<OrgnizationUserBean>() {
        @Override
        public OrgnizationUserBean createFromParcel(Parcel in) {
            return new OrgnizationUserBean(in);
        }

        @Override
        public OrgnizationUserBean[] newArray(int size) {
            return new OrgnizationUserBean[size];
        }
    };
}
