/*
 * Entry in a copy-to list that carries a selection mark plus user and audit fields, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * stay in step: both handle isSelect first as a byte, then the remaining fields in one fixed order
 * ending with userName, and CREATOR rebuilds objects through that constructor.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc  : 抄送列表
 * </pre>
 */
public class CopyListBean implements Parcelable {
    /**
     * isSelect has no effect inside the class; setSelect and isSelect only read and write it, and
     * it is kept when the object is parceled.
     */
    private boolean isSelect;
    private int id;
    private int typeUserId;
    private String remark;
    private String userName;
    private int type;
    private int objCreateuser;
    private long objCreatedate;
    private int objModifyuser;
    private long objModifydate;

    /**
     * The no-arg constructor leaves the entry unselected, numbers at 0 and strings null; the int
     * constructor sets only type.
     */
    public CopyListBean(){}
    public CopyListBean(int type){
        this.type = type;
    }
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeUserId() {
        return typeUserId;
    }

    public void setTypeUserId(int typeUserId) {
        this.typeUserId = typeUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getObjCreateuser() {
        return objCreateuser;
    }

    public void setObjCreateuser(int objCreateuser) {
        this.objCreateuser = objCreateuser;
    }

    public long getObjCreatedate() {
        return objCreatedate;
    }

    public void setObjCreatedate(long objCreatedate) {
        this.objCreatedate = objCreatedate;
    }

    public int getObjModifyuser() {
        return objModifyuser;
    }

    public void setObjModifyuser(int objModifyuser) {
        this.objModifyuser = objModifyuser;
    }

    public long getObjModifydate() {
        return objModifydate;
    }

    public void setObjModifydate(long objModifydate) {
        this.objModifydate = objModifydate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    protected CopyListBean(Parcel in) {
        // The flag is stored as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // becomes true.
        isSelect = in.readByte() != 0;
        id = in.readInt();
        typeUserId = in.readInt();
        remark = in.readString();
        type = in.readInt();
        objCreateuser = in.readInt();
        objCreatedate = in.readLong();
        objModifyuser = in.readInt();
        objModifydate = in.readLong();
        // userName is read last to match writeToParcel, though it is declared before type; moving
        // it on one side only would put strings into the wrong fields.
        userName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(typeUserId);
        dest.writeString(remark);
        dest.writeInt(type);
        dest.writeInt(objCreateuser);
        dest.writeLong(objCreatedate);
        dest.writeInt(objModifyuser);
        dest.writeLong(objModifydate);
        dest.writeString(userName);
    }

    /**
     * The static factory Parcelable requires; createFromParcel uses the protected Parcel
     * constructor.
     */
    public static final Creator<CopyListBean> CREATOR = new Creator<CopyListBean>() {
        @Override
        public CopyListBean createFromParcel(Parcel in) {
            return new CopyListBean(in);
        }

        @Override
        public CopyListBean[] newArray(int size) {
            return new CopyListBean[size];
        }
    };

}
