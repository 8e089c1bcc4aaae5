/*
 * Holds a review record with its starter, node, review status, dates, remark and attached
 * pictures, and lets it travel between Android components as a Parcelable. Parcel data carries no
 * field names, so writeToParcel and the Parcel constructor must visit the fields in the same order
 * and with the same types. The pictures travel as a typed list of PicPath written last. getPicList
 * flattens the pictures into plain path strings, and geteName never hands back null.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LaborReviewInfoBean implements Parcelable {
    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this bean
     * too.
     */
    public List<PicPath> getList() {
        return list;
    }

    public void setList(List<PicPath> list) {
        this.list = list;
    }

    /**
     * Can be null, either because it was never set or because a null list was parceled; getPicList
     * treats null like an empty list.
     */
    private List<PicPath> list;
    private int id;//主键id
    private int instanceProcessId;//orderauth流程实例id
    private int typeUserId;//发起人id
    private int type;//产品类型
    private int nodeNumber;//节点号1.技术经理审核
    private int isAppr;//是否已经反审核： 0是，1否，此为反审核标志
    private  String  remark;//备注
    private int status;//0待审核 1已通过 2驳回
    private int createUserId;//创建人id
    /**
     * createDate and updateDate are boxed Long so they can be absent; the parcel code writes a
     * presence byte in front of each so that null survives a round trip.
     */
    private Long  createDate;//申请时间
    private int updateUserId;//逻辑删除id
    private Long updateDate;//更新时间
    private String  eName;//用户英文
    private boolean read;//是否已读
    /**
     * Builds a new list on every call, so callers may modify the result freely; for two pictures
     * with paths "a" and "b" it returns ["a", "b"] in list order, and a PicPath with a null path
     * adds a null entry.
     */
    public ArrayList<String> getPicList() {
        ArrayList<String> list=new ArrayList<>();
        // Returns an empty list instead of null so callers can iterate without a null check.
        if(this.list==null||this.list.isEmpty()){
            return list;
        }
        for (PicPath p:this.list) {
            list.add(p.getPath());
        }
        return list;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInstanceProcessId() {
        return instanceProcessId;
    }

    public void setInstanceProcessId(int instanceProcessId) {
        this.instanceProcessId = instanceProcessId;
    }

    public int getTypeUserId() {
        return typeUserId;
    }

    public void setTypeUserId(int typeUserId) {
        this.typeUserId = typeUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNodeNumber() {
        return nodeNumber;
    }

    public void setNodeNumber(int nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public int getIsAppr() {
        return isAppr;
    }

    public void setIsAppr(int isAppr) {
        this.isAppr = isAppr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Null and "" both come back as "", so display code never receives null.
     */
    public String geteName() {
        if(TextUtils.isEmpty(eName)){
            return "";
        }
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor; a field added to one must
     * be added at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.instanceProcessId);
        dest.writeInt(this.typeUserId);
        dest.writeInt(this.type);
        dest.writeInt(this.nodeNumber);
        dest.writeInt(this.isAppr);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeInt(this.createUserId);
        // writeLong takes a primitive, so unboxing a null date would throw NullPointerException;
        // byte 0 marks null and byte 1 marks that a long follows.
        if (this.createDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.createDate);
        }
        dest.writeInt(this.updateUserId);
        if (this.updateDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.updateDate);
        }
        dest.writeString(this.eName);
        // The boolean goes out as byte 1 or 0 and is read back as "not zero".
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        // writeTypedList writes a count and then each PicPath through its own writeToParcel; a
        // null list is written as count -1 and is read back as null.
        dest.writeTypedList(this.list);
    }

    /**
     * Pairs a picture name with its path; it parcels name first and then path, and its constructor
     * reads them back in that order.
     */
    public static class PicPath implements Parcelable {
        private String name;

        protected PicPath(Parcel in) {
            this.name = in.readString();
            this.path = in.readString();
        }

        private String path;

        public static final Creator<PicPath> CREATOR = new Creator<PicPath>() {
            @Override
            public PicPath createFromParcel(Parcel in) {
                return new PicPath(in);
            }

            @Override
            public PicPath[] newArray(int size) {
                return new PicPath[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.path);
        }
    }
    /**
     * Mirrors writeToParcel step for step; if a read gets out of step, every field after it is
     * misread.
     */
    protected LaborReviewInfoBean(Parcel in) {
        this.id = in.readInt();
        this.instanceProcessId = in.readInt();
        this.typeUserId = in.readInt();
        this.type = in.readInt();
        this.nodeNumber = in.readInt();
        this.isAppr = in.readInt();
        this.remark = in.readString();
        this.status = in.readInt();
        this.createUserId = in.readInt();
        // Reads the presence byte first and calls readLong only when it is non-zero, matching the
        // writer.
        if (in.readByte() == 0) {
            this.createDate = null;
        } else {
            this.createDate = in.readLong();
        }
        this.updateUserId = in.readInt();
        if (in.readByte() == 0) {
            this.updateDate = null;
        } else {
            this.updateDate = in.readLong();
        }
        this.eName = in.readString();
        this.read = in.readByte() != 0;
        // Reads the list last, as the writer wrote it; PicPath.CREATOR must be passed because a
        // typed list stores no class names.
        this.list = in.createTypedArrayList(PicPath.CREATOR);
    }

    /**
     * The Parcelable machinery calls this to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<LaborReviewInfoBean> CREATOR = new Creator<LaborReviewInfoBean>() {
        @Override
        public LaborReviewInfoBean createFromParcel(Parcel in) {
            return new LaborReviewInfoBean(in);
        }

        @Override
        public LaborReviewInfoBean[] newArray(int size) {
            return new LaborReviewInfoBean[size];
        }
    };
}
