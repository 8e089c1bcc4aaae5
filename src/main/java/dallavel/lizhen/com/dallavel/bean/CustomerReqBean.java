/*
 * Carries one customer record as public fields that callers read and write directly, plus a few
 * getters that turn raw values into display text. The brand and vehicle names fall back to an
 * empty string so that getBrandAndVehicle never prints null. getCarNum maps the purchase-count
 * code to a label, and canModify reads updateFlag to decide whether the record may be edited.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

public class CustomerReqBean {

    public String brandName;

    public String vehicleName;

    public String claimant;

    /**
     * 2、编辑  其他  不能修改
     */
    public String updateFlag;
    /**
     * 客户姓名
     */
    public String name;

    public String phone;
    /**
     * 车辆品牌 id  品牌车系id
     */
    public String vehicleBrandId;
    /**
     * 车辆id
     */
    public String vehicleId;
    /**
     * 产品Id
     */
    public String procductId;
    /**
     * 产品名称
     */
    public String procductName;

    public Integer age;
    public String userId;

    public String area;

    public String dealId;

    public String date;
    /**
     * 成交客户名称
     */
    public String dealName;
    public String vinNumber;
    /**
     *发动机号
     */
    public String engineNumber;

    public String money;
    /**
     *付款方式
     */
    public String payment;
    public String introducer;

    public Integer sex;

    public Integer carNumber;
    /**
     *真皮内饰
     */
    public Integer leatherInterior;
    public String displacement;
    /**
     *用车性质
     */
    public String carUsing;
    /**
     *车龄
     */
    public String carAge;
    /**
     *公里数
     */
    public String kilometers;
    public Integer carPrice;
    public Integer drivingExperience;

    /**
     *意向车辆类型
     */
    public String intentionType;
    public String remark;

    /**
     *客户来源
     */
    public String fromType;

    public NoteBean custVisitNotesDto;

    public String getVehicleName() {
        // TextUtils.isEmpty treats null and "" alike, so both return "".
        return TextUtils.isEmpty(vehicleName) ? "" : vehicleName;
    }
    public String getBrandName() {
        return TextUtils.isEmpty(brandName) ? "" : brandName;
    }

    public String getBrandAndVehicle() {
        // If both names are missing, the result is a single space. If only the brand is set, for
        // example "X", the result is "X " with a trailing space.
        return getBrandName() + " " + getVehicleName();
    }

    public String getCarNum() {
        String carNumStr = "-";
        // Null is checked first because switching on a null Integer would throw a
        // NullPointerException during unboxing.
        if (carNumber == null) {
            return "-";
        }
        // Codes outside 1 to 3, for example 0 or 4, match no case and keep the default "-".
        switch (carNumber) {
            case 1:
                carNumStr = "首次购车";
                break;
            case 2:
                carNumStr = "置换购车";
                break;
            case 3:
                carNumStr = "两辆及以上";
                break;
        }
        return carNumStr;
    }

    public boolean canModify() {
        // Putting the constant first makes a null updateFlag return false, so only the exact
        // string "2" allows editing.
        return "2".equals(updateFlag);
    }
}
