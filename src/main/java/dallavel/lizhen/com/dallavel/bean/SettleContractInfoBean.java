/*
 * Holds one settled contract's details as strings and integer flags, and turns them into
 * display-ready arrays. getProductInfo yields seventeen product and contract values, and
 * getDealerInfo yields three dealer values, each in a fixed position. Flags pass through
 * getIntValue and text through getStringValue, so no slot in either array is null.
 */
package dallavel.lizhen.com.dallavel.bean;

public class SettleContractInfoBean {

    /**
     * activeFlag : 1
     * bothInsuranceFlag : 1
     * claimRejectFlag : 1
     * contractAmount : 5000.00
     * contractSource : 系统产生
     * createTime : 2019-04-30 10:05:22
     * effectiveBeginDate : 2019-04-30 00:00:00
     * effectiveEndDate : 2019-05-30 00:00:00
     * effectiveKilometers : 0
     * extendKilometers : 0
     * extendMonth : 1
     * notCoordinateFlag : 1
     * number : dfjameiwio
     * organization : 测试销售顾问上
     * productAmount : 0.00
     * productName : 保时捷
     * signDate : 2019-04-30 00:00:00
     * status : 道路救援
     */


    public Integer activeFlag;
    public Integer bothInsuranceFlag;
    public Integer claimRejectFlag;
    public String contractAmount;
    public String contractSource;
    public String createTime;
    public String effectiveBeginDate;
    public String effectiveEndDate;
    public String effectiveKilometers;
    public String extendKilometers;
    public String extendMonth;
    public String name;
    public Integer notCoordinateFlag;
    public String number;
    public String organization;
    public String productAmount;
    public String productName;
    public String signDate;
    public String status;
    public Integer factoryFlag;

    /**
     * Maps 1 to "是" and 0 to "否". Null and any other code, such as 2, give an empty string, so a
     * flag sent as 2 shows blank rather than "no".
     */
    public String getIntValue(Integer v) {
        if (null == v) {
            return "";
        }

        switch (v) {
            case 1:
                return "是";
            case 0:
                return "否";
        }
        return "";
    }


    /**
     * Turns null into an empty string and returns any other value unchanged, blank text included.
     */
    public String getStringValue(String v) {
        return v == null ? "" : v;
    }

    /**
     * The array is positional, so a reader indexing it must follow this order. Inserting an entry
     * shifts every later index.
     */
    public String[] getProductInfo() {
        String[] cr_new = {
                getIntValue(bothInsuranceFlag),
                getStringValue(organization),
                getStringValue(signDate),
                getStringValue(number),
                getStringValue(createTime),
                getStringValue(contractSource),
                getStringValue(effectiveBeginDate),
                getStringValue(effectiveEndDate),
                getStringValue(effectiveKilometers),
                getStringValue(productName),
                getStringValue(extendMonth),
                getStringValue(extendKilometers),
                getStringValue(contractAmount),
                getStringValue(productAmount),
                getIntValue(activeFlag),
                getStringValue(status),
                getIntValue(factoryFlag)
        };
        return cr_new;
    }

    /**
     * The order is name, notCoordinateFlag, claimRejectFlag. Both flags render as 是, 否 or an empty
     * string.
     */
    public String[] getDealerInfo() {
        String[] ri = {
                getStringValue(name),
                getIntValue(notCoordinateFlag),
                getIntValue(claimRejectFlag)
        };
        return ri;
    }
}
