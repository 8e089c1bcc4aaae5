/*
 * Holds a template record in public fields and makes it Parcelable so it can pass between Android
 * components. The Parcel constructor reads strings and ints in exactly the order writeToParcel
 * writes them, so any new field needs the same slot in both.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LaborTemplateBean implements Parcelable {
    public String id;    //劳务模板id
    public String number;    //模板编号
    public String name;              //模板名称
    public String description;       //模板描述
    public int offerFileId;          //关联报价单id
    public String version;         //版本号
    public String remark;        //备注
    public int status;            //状态

    /**
     * Mirrors writeToParcel; reading an int where a string was written shifts every later read.
     */
    protected LaborTemplateBean(Parcel in) {
        this.id = in.readString();
        this.number = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.offerFileId = in.readInt();
        this.version = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.number);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.offerFileId);
        dest.writeString(this.version);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor is protected, so code outside this package and its subclasses gets instances
     * only through this creator.
     */
    public static final Creator<LaborTemplateBean> CREATOR = new Creator<LaborTemplateBean>() {
        @Override
        public LaborTemplateBean createFromParcel(Parcel in) {
            return new LaborTemplateBean(in);
        }

        @Override
        public LaborTemplateBean[] newArray(int size) {
            return new LaborTemplateBean[size];
        }
    };
}
