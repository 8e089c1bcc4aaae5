/*
 * User group record with identity, registration, signing, contact and audit fields, made
 * Parcelable for passing between Android components. The only constructor is protected and reads
 * from a Parcel, so outside this package and its subclasses new instances come from CREATOR.
 * writeToParcel and that constructor list the same 24 fields in the same order, mixing int, String
 * and long calls. The two must stay aligned field for field.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户组信息
 */
public class GroupBean implements Parcelable {

    /**
     * id
     * number	编号
     * name	名称
     * organizationId	机构id
     * address	住址/注册地址
     * phone	联系电话
     * licenseNumber	营业执照
     * signType	签署主体类型,数据字典
     * signName	签署主体名称
     * signDate	签署日期
     * beginDate	开始日期
     * endDate	终止日期
     * contactName	联系人姓名
     * contactTitle	联系人职务
     * contactPhone	联系人电话
     * userId	员工编号 字符串形式
     * status	状态 (0:审核中；1：已启用；2：已禁用)
     * remark	备注
     * objStatus	对象状态 -1:禁用 0:已删除 1:启用
     * objCreatedate	创建日期
     * objCreateuser	创建人
     * objModifydate	修改日期
     * objModifyuser	修改人
     * objRemark	对象备注
     */

    public int id;
    public String number;
    public String name;
    public int organizationId;
    public String address;
    public String phone;
    public String licenseNumber;
    public int signType;
    public String signName;
    public String signDate;
    public String beginDate;
    public String endDate;
    public String contactName;
    public String contactTitle;
    public String contactPhone;
    /**
     * Kept as text, unlike the int creator and modifier ids below.
     */
    public String userId;
    public int status;
    public String remark;
    public String objRemark;
    public int objStatus;
    /**
     * Timestamps are longs and must use readLong and writeLong; handling them with readInt would
     * shift every later field.
     */
    public long objCreatedate;
    public int objCreateuser;
    public long objModifydate;
    public int objModifyuser;

    protected GroupBean(Parcel in) {
        // Must read in exactly the write order; adding a field means inserting it at the same
        // position on both sides.
        id = in.readInt();
        number = in.readString();
        name = in.readString();
        organizationId = in.readInt();
        address = in.readString();
        phone = in.readString();
        licenseNumber = in.readString();
        signType = in.readInt();
        signName = in.readString();
        signDate = in.readString();
        beginDate = in.readString();
        endDate = in.readString();
        contactName = in.readString();
        contactTitle = in.readString();
        contactPhone = in.readString();
        userId = in.readString();
        status = in.readInt();
        remark = in.readString();
        objRemark = in.readString();
        objStatus = in.readInt();
        objCreatedate = in.readLong();
        objCreateuser = in.readInt();
        objModifydate = in.readLong();
        objModifyuser = in.readInt();
    }

    /**
     * Rebuilds a bean through the protected constructor, which is how an unparcelled GroupBean is
     * created.
     */
    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the written data contains no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 24 fields in declaration order, matching the reader above.
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeInt(organizationId);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(licenseNumber);
        dest.writeInt(signType);
        dest.writeString(signName);
        dest.writeString(signDate);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeString(contactName);
        dest.writeString(contactTitle);
        dest.writeString(contactPhone);
        dest.writeString(userId);
        dest.writeInt(status);
        dest.writeString(remark);
        dest.writeString(objRemark);
        dest.writeInt(objStatus);
        dest.writeLong(objCreatedate);
        dest.writeInt(objCreateuser);
        dest.writeLong(objModifydate);
        dest.writeInt(objModifyuser);
    }
}
