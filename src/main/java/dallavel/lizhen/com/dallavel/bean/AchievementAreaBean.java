/*
 * Parcelable response model for area performance, made of a result code, a success flag, one
 * BodyBean row per area, and an optional AllAreaContractInfo with totals. The Parcel constructor
 * and writeToParcel must stay in the same field order. The totals object is written field by field
 * behind a presence byte, so it can travel even though it is not Parcelable.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AchievementAreaBean implements Parcelable {

    /**
     * Stays null unless set or unparcelled with the presence byte equal to 1; callers must check
     * before reading totals.
     */
    private AllAreaContractInfo allAreaContractInfo;
    private int code;
    private boolean success;
    private List<BodyBean> body;

    /**
     * Reads code, success, the body list and the area totals in the order writeToParcel writes
     * them.
     */
    protected AchievementAreaBean(Parcel in) {
        code = in.readInt();
        success = in.readByte() != 0;
        // A null body written by writeTypedList is read back as null, not as an empty list;
        // isEmpty handles both.
        body = in.createTypedArrayList(BodyBean.CREATOR);
        // Presence byte: 1 means three values follow (amount, count, product amount); 0 means no
        // values follow and the totals field stays null.
        if (in.readByte() != 0) {
            allAreaContractInfo = new AllAreaContractInfo();
            allAreaContractInfo.setContract_amount(in.readDouble());
            allAreaContractInfo.setContract_num(in.readInt());
            allAreaContractInfo.setProduct_amount(in.readDouble());
        }
    }

    public AllAreaContractInfo getAllOrgaContractInfo() {
        return allAreaContractInfo;
    }

    public void setAllAreaContractInfo(AllAreaContractInfo allOrgaContractInfo) {
        this.allAreaContractInfo = allOrgaContractInfo;
    }

    /**
     * True for both a null and an empty body; for example a list of 0 rows and an absent list both
     * give true.
     */
    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

    /**
     * Must write fields in the same order the Parcel constructor reads them: code first, then
     * success as a byte, then the body list and the area totals.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(body);
        // The flag must come before the three values. Without it, the reader cannot tell whether
        // to consume them, and every later read would be shifted.
        dest.writeByte((byte) (allAreaContractInfo != null ? 1 : 0));
        if (allAreaContractInfo != null) {
            dest.writeDouble(allAreaContractInfo.getContract_amount());
            dest.writeInt(allAreaContractInfo.getContract_num());
            dest.writeDouble(allAreaContractInfo.getProduct_amount());
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Totals across all areas; this class is not Parcelable, so its fields are written to the
     * Parcel one by one.
     */
    public static class AllAreaContractInfo {

        private double contract_amount;
        private int contract_num;
        private double product_amount;

        public double getContract_amount() {
            return contract_amount;
        }

        public void setContract_amount(double contract_amount) {
            this.contract_amount = contract_amount;
        }

        public int getContract_num() {
            return contract_num;
        }

        public void setContract_num(int contract_num) {
            this.contract_num = contract_num;
        }

        public double getProduct_amount() {
            return product_amount;
        }

        public void setProduct_amount(double product_amount) {
            this.product_amount = product_amount;
        }
    }

    /**
     * One area row. Its constructor and writeToParcel both use the order contract_amount,
     * contract_num, product_amount, name, id; a new field must go in the same position in both.
     */
    public static class BodyBean implements Parcelable {

        private double contract_amount;
        private int contract_num;
        private double product_amount;
        private String name;
        private int id;

        protected BodyBean(Parcel in) {
            contract_amount = in.readDouble();
            contract_num = in.readInt();
            product_amount = in.readDouble();
            name = in.readString();
            id = in.readInt();
        }

        public double getContract_amount() {
            return contract_amount;
        }

        public void setContract_amount(double contract_amount) {
            this.contract_amount = contract_amount;
        }

        public int getContract_num() {
            return contract_num;
        }

        public void setContract_num(int contract_num) {
            this.contract_num = contract_num;
        }

        public double getProduct_amount() {
            return product_amount;
        }

        public void setProduct_amount(double product_amount) {
            this.product_amount = product_amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(contract_amount);
            dest.writeInt(contract_num);
            dest.writeDouble(product_amount);
            dest.writeString(name);
            dest.writeInt(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each row.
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
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * Parcel.
     */
    public static final Creator<AchievementAreaBean> CREATOR = new Creator<AchievementAreaBean>() {
        @Override
        public AchievementAreaBean createFromParcel(Parcel in) {
            return new AchievementAreaBean(in);
        }

        @Override
        public AchievementAreaBean[] newArray(int size) {
            return new AchievementAreaBean[size];
        }
    };
}
