/*
 * Parcelable response model for organisation performance, holding a result code, a success flag, a
 * list of BodyBean rows and an AllOrgaContractInfoBean with totals. The outer writeToParcel and
 * Parcel constructor both handle code and then success. The nested BodyBean carries its own six
 * fields, including userId, in a fixed order.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AchievementBean implements Parcelable {

    private AllOrgaContractInfoBean allOrgaContractInfo;
    private int code;
    private boolean success;
    private List<BodyBean> body;

    /**
     * Reads code, then success as a byte (non-zero is true), in the order writeToParcel writes
     * them.
     */
    protected AchievementBean(Parcel in) {
        code = in.readInt();
        success = in.readByte() != 0;
    }

    public AllOrgaContractInfoBean getAllOrgaContractInfo() {
        return allOrgaContractInfo;
    }

    public void setAllOrgaContractInfo(AllOrgaContractInfoBean allOrgaContractInfo) {
        this.allOrgaContractInfo = allOrgaContractInfo;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Booleans go through the parcel as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (success ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Plain holder for the organisation totals; it does not implement Parcelable.
     */
    public static class AllOrgaContractInfoBean {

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
     * One row of the list. Unlike the area row, it also carries userId.
     */
    public static class BodyBean implements Parcelable {

        private double contract_amount;
        private int contract_num;
        private double product_amount;
        private String name;
        private int id;
        private int userId;

        /**
         * Reads the six fields in writeToParcel's order, with userId last; changing the order in
         * only one place would scramble every field after the change.
         */
        protected BodyBean(Parcel in) {
            contract_amount = in.readDouble();
            contract_num = in.readInt();
            product_amount = in.readDouble();
            name = in.readString();
            id = in.readInt();
            userId = in.readInt();
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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
            dest.writeInt(userId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a row through the Parcel constructor.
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
     * Required public static CREATOR that Android uses to unparcel this class.
     */
    public static final Creator<AchievementBean> CREATOR = new Creator<AchievementBean>() {
        @Override
        public AchievementBean createFromParcel(Parcel in) {
            return new AchievementBean(in);
        }

        @Override
        public AchievementBean[] newArray(int size) {
            return new AchievementBean[size];
        }
    };
}
