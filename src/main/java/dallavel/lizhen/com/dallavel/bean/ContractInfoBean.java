/*
 * Contract detail record that can be passed between Android components as a Parcelable. The amount
 * getters send raw text through StringUtils.getAmountStr, getDeductFlag turns the int flag into
 * yes/no text, and getContractInfo collects these display values into one array. writeToParcel and
 * the Parcel constructor mirror each other field by field, and CREATOR uses that constructor to
 * rebuild instances.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

/**
 * <pre>
 *     desc  : 合同详情
 * </pre>
 */
public class ContractInfoBean implements Parcelable {

    public String factoryAmount;
    public String reviewDifferenceAmount;
    public String amount;
    public String type;
    public String serviceExpenses;
    /**
     * The int fields default to 0 when absent; number, organizationId, originalReturnId and id are
     * parceled but left out of getContractInfo.
     */
    public int organizationId;
    public String number;//合同编号
    public String oname;
    public String name;//姓名
    public String contractAmount;
    public int originalReturnId;
    public String financeRemark;
    public int id;
    public int deductFlag;
    public String dealName;


    /**
     * Leaves every field at its default, for code that fills the public fields directly.
     */
    public ContractInfoBean() {
    }

    /**
     * In the order of contract_info_title. Amounts pass through getAmountStr and the deduct flag is
     * turned into text, so the order here must match whatever displays the array.
     */
    public String[] getContractInfo() {
        return new String[]{
                oname, dealName, type, name, getContractAmount(), financeRemark, getReviewDifferenceAmount(),
                getFactoryAmount(), getDeductFlag(), getAmount(), getServiceExpenses()
        };
    }

    /**
     * Each amount getter returns the StringUtils.getAmountStr form while the raw field keeps its
     * original value; getContractInfo uses these getters, not the raw fields.
     */
    public String getContractAmount() {
        return StringUtils.getAmountStr(contractAmount);
    }

    public String getAmount() {
        return StringUtils.getAmountStr(amount);
    }

    public String getReviewDifferenceAmount() {
        return StringUtils.getAmountStr(reviewDifferenceAmount);
    }

    public String getFactoryAmount() {
        return StringUtils.getAmountStr(factoryAmount);
    }

    public String getServiceExpenses() {
        return StringUtils.getAmountStr(serviceExpenses);
    }

    /**
     * Only 1 maps to "是"; 0, the default, and any other value such as 2 yield "否".
     */
    public String getDeductFlag() {
        return deductFlag == 1 ? "是" : "否";
    }


    /**
     * Reads the fields in exactly the order and types that writeToParcel writes them, which is not
     * declaration order; changing one side without the other shifts every later read and corrupts
     * the object.
     */
    protected ContractInfoBean(Parcel in) {
        reviewDifferenceAmount = in.readString();
        amount = in.readString();
        type = in.readString();
        serviceExpenses = in.readString();
        organizationId = in.readInt();
        number = in.readString();
        financeRemark = in.readString();
        oname = in.readString();
        name = in.readString();
        contractAmount = in.readString();
        originalReturnId = in.readInt();
        id = in.readInt();
        factoryAmount = in.readString();
        deductFlag = in.readInt();
        dealName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reviewDifferenceAmount);
        dest.writeString(amount);
        dest.writeString(type);
        dest.writeString(serviceExpenses);
        dest.writeInt(organizationId);
        dest.writeString(number);
        dest.writeString(financeRemark);
        dest.writeString(oname);
        dest.writeString(name);
        dest.writeString(contractAmount);
        dest.writeInt(originalReturnId);
        dest.writeInt(id);
        dest.writeString(factoryAmount);
        dest.writeInt(deductFlag);
        dest.writeString(dealName);

    }

    /**
     * Returns 0 because nothing written needs special handling such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray allocates a typed array of null slots.
     */
    public static final Creator<ContractInfoBean> CREATOR = new Creator<ContractInfoBean>() {
        @Override
        public ContractInfoBean createFromParcel(Parcel in) {
            return new ContractInfoBean(in);
        }

        @Override
        public ContractInfoBean[] newArray(int size) {
            return new ContractInfoBean[size];
        }
    };

}
