/*
 * Full customer record for a detail screen, holding coded numeric and text fields. Small getters
 * translate those codes into display text, using "-" or an empty string for unknown values, and
 * the getBasicInfo, getCarInfo, getCarInfo2 and getOtherInfo methods gather those results and raw
 * fields into ordered arrays. Callers pass in the address, reporter and current-car text that the
 * record does not hold, and canModify tells them whether editing is allowed.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

/**
 * <pre>
 *     desc  : 客户信息
 * </pre>
 */
public class CustomerDetailBean {
    public int id;
    public String name;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 性别 1 男 2 女
     */
    public Integer sex;
    /**
     * 购车情况 1 首次购车 2 置换购车 3 两辆及以上
     */
    public Integer carNumber;
    /**
     * 是否有真皮内饰 1 是 2 否
     */
    public Integer leatherInterior;
    public Integer age;
    public int procductId;
    public int vehicleId;
    public int vehicleBrandId;
    public String vehicleModelName;
    public String procductName;
    public String brandName;
    public String vehicleName;
    public int fromType;
    /**
     * 销售顾问 id
     */
    public int dealId;
    public String dealName;
    /**
     * 1 成交 2 战败
     */
    public int intentionType;
    public String objRemark;
    public int objCreateuser;
    public long objCreatedate;
    /**
     * 提车时间
     */
    public String beginDate;
    /**
     * 是否可编辑 2可编辑
     */
    public String updateFlag;
    public int customerVisitId;
    public int dealType;
    public int objModifyuser;
    public long objModifydate;
    public int objStatus;
    /**
     * 驾驶经验
     */
    public Integer drivingExperience;
    /**
     * 车价
     */
    public Integer carPrice;
    /**
     * 当前区域
     */
    public String area;
    /**
     * 使用车辆年限
     */
    public String carAge;
    /**
     * 公里数
     */
    public String kilometers;
    /**
     * 排量
     */
    public String displacement;
    /**
     * vin码，车架号
     */
    public String vinNumber;
    /**
     * 发动机号
     */
    public String engineNumber;
    public String plateNumber;
    public String payment;
    public String money;
    public String introducer;
    public int claimant;
    public String carUsing;
    public String reason;
    public String remark;
    public String price;
    public String serviceType;


    /**
     * 基本信息:电话、客户姓名、性别、地址、意向车型、报备人员、售前售后、成交状态、销售顾问。
     */
    public String[] getBasicInfo(String address, String reportDealer) {
        // address and reportDealer go in unchanged at indexes 3 and 5, between translated values
        // and raw fields such as phone, name and dealName.
        return new String[]{
                phone, name, getSexInfo(), address, getModelName(),
                reportDealer, getFromType(), getIntentionType(), dealName
        };
    }

    /**
     * 车辆信息: 购车情况、当前用车、车辆用途、真皮内饰。
     */
    public String[] getCarInfo(String useCar) {
        // useCar comes from the caller and sits at index 1; the other three entries are translated
        // codes that fall back to "-".
        return new String[]{
                getCarNum(), useCar, getCarUse(), getLeatherInfo()
        };
    }

    /**
     * 车辆信息: 区域、车辆年限、行驶里程、产品、排量、车架号、发动机号、提车时间。
     */
    public String[] getCarInfo2() {
        // Unlike the other arrays, most values here are raw fields that can be null; only the
        // pickup date is converted.
        return new String[]{
                area, carAge, kilometers, procductName,
                displacement, vinNumber, engineNumber, getBeginDate()
        };
    }

    /**
     * 其他信息: 是否认领、介绍人、付款、金额。
     */
    public String[] getOtherInfo() {
        return new String[]{
                getClaimant(), introducer, payment, money
        };
    }

    /**
     * Editing is allowed only when updateFlag is exactly "2"; null or any other text means
     * read-only.
     */
    public boolean canModify() {
        return "2".equals(updateFlag);
    }

    /**
     * sex is an Integer and may be null, so it is checked before the comparisons unbox it; null or
     * any value other than 1 and 2, such as 3, gives "-".
     */
    public String getSexInfo() {
        if (sex == null) {
            return "-";
        }
        if (sex == 1) {
            return "男";
        }
        if (sex == 2) {
            return "女";
        }
        return "-";
    }

    public String getLeatherInfo() {
        if (leatherInterior == null) {
            return "-";
        }
        if (leatherInterior == 1) {
            return "是";
        }
        if (leatherInterior == 2) {
            return "否";
        }
        return "-";
    }

    public String getCarNum() {
        if (carNumber == null) {
            return "-";
        }
        // Switching on an Integer unboxes it, so without the null check above a missing carNumber
        // would throw NullPointerException; values outside 1 to 3 fall through to "-".
        switch (carNumber) {
            case 1:
                return "首次购车";
            case 2:
                return "置换购车";
            case 3:
                return "两辆及以上";
        }
        return "-";
    }

    /**
     * 当前用车
     * 车辆用途
     */
    public String getCarUse() {
        if (TextUtils.isEmpty(carUsing)) {
            return "-";
        }
        // Codes "1" to "4" map to fixed labels, while any other non-empty text, such as "5", is
        // returned unchanged rather than replaced with "-".
        switch (carUsing) {
            case "1":
                return "家用";
            case "2":
                return "营运";
            case "3":
                return "商务接待";
            case "4":
                return "其他";
        }
        return carUsing;
    }

    public String getModelName() {
        return brandName + " " + vehicleName;
    }

    public String getBeginDate() {
        if (TextUtils.isEmpty(beginDate)) {
            return "-";
        }
        // A value containing a dash is taken as already formatted and returned unchanged; any
        // other non-empty value goes to DateUtil.mills2date for conversion.
        if (beginDate.contains("-")) {
            return beginDate;
        }
        return DateUtil.mills2date(beginDate);
    }

    /**
     * 售前售后 1 售前 2 售后
     */
    public String getFromType() {
        if (fromType == 1) {
            return "售前";
        }
        if (fromType == 2) {
            return "售后";
        }
        // Unlike most of the translators, an unknown fromType or the default 0 yields an empty
        // string, not "-"; getClaimant does the same.
        return "";
    }

    /**
     * 1、是 2、否
     */
    public String getClaimant() {
        if (claimant == 1) {
            return "是";
        } else if (claimant == 2) {
            return "否";
        }
        return "";
    }

    public String getIntentionType() {
        switch (intentionType) {
            case 1:
                return "成交";
            case 2:
                return "战败";
        }
        // intentionType 0, the unset default, and any code other than 1 or 2 yield "-".
        return "-";
    }
}
