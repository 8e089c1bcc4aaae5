/*
 * Product record carrying identifiers, term limits and flags, all as strings except id and
 * checked, and parcelable so it can pass between Android components. writeToParcel and the
 * protected Parcel constructor handle the same twenty-four fields in the same order, starting with
 * checked as a byte. CREATOR is how Android rebuilds an instance from a parcel.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBean implements Parcelable {
    /**
     * id : 1
     * number : aaaaaa
     * type : 2
     * typeSub1 : 1
     * typeSub2 : 1
     * logoFileId : ed9384f4ee3847ae932e924045202acd
     * coverageId : 09d064ae3d7f4627ac73591595d95cb1
     * checkListId : 0cf61d1a5ae74c93ace71952da1d8fd9
     * contractFormId : 1272c3f496e440658b6e1d5302a5bccc
     * checkFlag : N
     * termBasis : ?
     * termBegin : 2019-09-09
     * termEnd : 2019-09-30
     * termUnit : 天
     * kilometersMin : 1
     * kilometersMax : 2
     * marketingScale : 1
     * interests :
     * priceType : 1
     * contentFileId : e6dd5d1e694e11e9aaa2000c2975b88c
     * appDirectScale : 1
     * status : Y
     */

    public boolean checked = false;
    public int id;
    public String number;
    /**
     * name does not appear among the sample keys above, but it is parceled like the rest.
     */
    public String name;
    public String type;
    public String typeSub1;
    public String typeSub2;
    public String logoFileId;
    public String coverageId;
    public String checkListId;
    public String contractFormId;
    public String checkFlag;
    public String termBasis;
    public String termBegin;
    public String termEnd;
    public String termUnit;
    /**
     * kilometersMin and kilometersMax are strings even though the sample shows numbers, so
     * comparing them needs parsing first.
     */
    public String kilometersMin;
    public String kilometersMax;
    public String marketingScale;
    public String interests;
    public String priceType;
    public String contentFileId;
    public String appDirectScale;
    public String status;

    /**
     * Reads one byte for checked, one int for id, then twenty-two strings; because checked is
     * parceled too, its current value survives the trip, and any reordering here or in
     * writeToParcel misreads every later field.
     */
    protected ProductBean(Parcel in) {
        checked = in.readByte() != 0;
        id = in.readInt();
        number = in.readString();
        name = in.readString();
        type = in.readString();
        typeSub1 = in.readString();
        typeSub2 = in.readString();
        logoFileId = in.readString();
        coverageId = in.readString();
        checkListId = in.readString();
        contractFormId = in.readString();
        checkFlag = in.readString();
        termBasis = in.readString();
        termBegin = in.readString();
        termEnd = in.readString();
        termUnit = in.readString();
        kilometersMin = in.readString();
        kilometersMax = in.readString();
        marketingScale = in.readString();
        interests = in.readString();
        priceType = in.readString();
        contentFileId = in.readString();
        appDirectScale = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // checked goes first as 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(typeSub1);
        dest.writeString(typeSub2);
        dest.writeString(logoFileId);
        dest.writeString(coverageId);
        dest.writeString(checkListId);
        dest.writeString(contractFormId);
        dest.writeString(checkFlag);
        dest.writeString(termBasis);
        dest.writeString(termBegin);
        dest.writeString(termEnd);
        dest.writeString(termUnit);
        dest.writeString(kilometersMin);
        dest.writeString(kilometersMax);
        dest.writeString(marketingScale);
        dest.writeString(interests);
        dest.writeString(priceType);
        dest.writeString(contentFileId);
        dest.writeString(appDirectScale);
        dest.writeString(status);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name when unparceling; createFromParcel delegates to the constructor, which is
     * the only constructor declared.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
