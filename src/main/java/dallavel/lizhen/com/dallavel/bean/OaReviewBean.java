/*
 * Bundles the values needed to open an approval page so they can pass between Android components
 * as a Parcelable. writeToParcel writes the seven ints and then modeJson in a fixed order. CREATOR
 * rebuilds the object through the Parcel constructor, which reads them back in that same order.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OaReviewBean implements Parcelable {
    public int pageType;//页面类型：0个人申请，1审批单子
    public int status;//0个人申请，1审批单子
    public int flag;//0需要审批，-1不需要审批   4通用审批
    public int instanceId;
    public int typeUserId;//员工类型，0补录，1员工
    public int reqUserId;//申请人，判断是否可以审批
    public int processId;//过程id
    public String modeJson;//审批时需要的参数  json

    public OaReviewBean() {
    }

    public OaReviewBean(int pageType, int status, int flag, int instanceId, int typeUserId, int reqUserId, int processId, String modeJson) {
        this.pageType = pageType;
        this.status = status;
        this.flag = flag;
        this.instanceId = instanceId;
        this.typeUserId = typeUserId;
        this.reqUserId = reqUserId;
        this.processId = processId;
        this.modeJson = modeJson;
    }

    /**
     * The read order must match the write order in writeToParcel exactly; adding or moving a field
     * in only one of them shifts every later value.
     */
    protected OaReviewBean(Parcel in) {
        pageType = in.readInt();
        status = in.readInt();
        flag = in.readInt();
        instanceId = in.readInt();
        typeUserId = in.readInt();
        reqUserId = in.readInt();
        processId = in.readInt();
        modeJson = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageType);
        dest.writeInt(status);
        dest.writeInt(flag);
        dest.writeInt(instanceId);
        dest.writeInt(typeUserId);
        dest.writeInt(reqUserId);
        dest.writeInt(processId);
        dest.writeString(modeJson);
    }
    @Override
    public int describeContents() {
        // Returns zero because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks this static field up by name when unparcelling, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Creator<OaReviewBean> CREATOR = new Creator<OaReviewBean>() {
        @Override
        public OaReviewBean createFromParcel(Parcel in) {
            return new OaReviewBean(in);
        }

        @Override
        public OaReviewBean[] newArray(int size) {
            return new OaReviewBean[size];
        }
    };
}
