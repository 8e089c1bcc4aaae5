/*
 * Employee entry that can travel in an Android Parcel, carrying two UI flags (checked, showDelete)
 * along with identity, organization and sale type fields. isAdd is true only when the name equals
 * the fixed text 选择驻店销售, and getNameInfo then shows that name alone.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 员工信息
 */
public class EmployeeInfoBean implements Parcelable {

    public boolean checked = false;
    public boolean showDelete = false;
    public int userId;
    public String jobNumber; //工号
    public String name;
    public String positionName; //职位
    public String orgaName;
    public String departmentName;//部门名字
    public String mobile; //电话
    public int genderCode;
    public int status;

    public int saleType;//售前类型

    public EmployeeInfoBean() {

    }

    public EmployeeInfoBean(String employeeName) {
        this.name = employeeName;
    }

    protected EmployeeInfoBean(Parcel in) {
        // Field order here must match writeToParcel exactly: two booleans as bytes, userId, the
        // six strings with name before jobNumber, then the three ints.
        checked = in.readByte() != 0;
        showDelete = in.readByte() != 0;
        userId = in.readInt();
        name = in.readString();
        jobNumber = in.readString();
        positionName = in.readString();
        orgaName = in.readString();
        departmentName = in.readString();
        mobile = in.readString();
        genderCode = in.readInt();
        status = in.readInt();
        saleType = in.readInt();
    }

    public static final Creator<EmployeeInfoBean> CREATOR = new Creator<EmployeeInfoBean>() {
        @Override
        public EmployeeInfoBean createFromParcel(Parcel in) {
            return new EmployeeInfoBean(in);
        }

        @Override
        public EmployeeInfoBean[] newArray(int size) {
            return new EmployeeInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (showDelete ? 1 : 0));
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(jobNumber);
        dest.writeString(positionName);
        dest.writeString(orgaName);
        dest.writeString(departmentName);
        dest.writeString(mobile);
        dest.writeInt(genderCode);
        dest.writeInt(status);
        dest.writeInt(saleType);
    }

    public String getNameInfo() {
        // Otherwise prefixes the job number: jobNumber "A" and name "B" give "A-B", and a null
        // jobNumber prints as "null-B".
        return isAdd() ? name : (jobNumber + "-" + name);
    }

    public String getOrgaNameInfo() {
        // Null parts print as "null", as Java string concatenation does.
        return orgaName + "-" + departmentName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isAdd() {
        return "选择驻店销售".equals(name);
    }

    public String getSaleTypeInfo() {
        String info = "";
        // Codes 1, 2 and 3 map to 售前, 售后 and both combined; 0 or any other value returns an empty
        // string.
        switch (saleType) {
            case 1:
                info = "售前";
                break;
            case 2:
                info = "售后";
                break;
            case 3:
                info = "售前+售后";
                break;
        }
        return info;
    }
}
