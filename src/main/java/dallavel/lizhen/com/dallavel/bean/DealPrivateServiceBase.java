/*
 * Holds one private service-fee entry of a dealer contract as public string codes, with getters
 * that turn the codes into display labels. Missing or unknown type codes become "-", and the ratio
 * and fixed amount fields are passed through StringUtils.getNotBlankStr.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class DealPrivateServiceBase {
    public String id;
    public String dealId;
    /**
     *服务类型
     */
    public String serviceType;
    /**
     * 服务费类型(比例)
     */
    public String ratioType;
    /**
     * 比例 服务费类型1
     */
    public String ratio;
    /**
     * 固定金额
     */
    public String fixedAmount;

    /**
     * 获取服务费类型
     */
    public String getRatioType() {
        // The empty check guards the switch: switching on a null String throws a
        // NullPointerException, and "" returns "-" here just as an unmatched code would.
        if (TextUtils.isEmpty(ratioType)) {
            return "-";
        }
        String ratioTypeStr = "-";
        // Values other than "1" to "3", for example "4", match no case and return "-".
        switch (ratioType) {
            case "1":
                ratioTypeStr = "合同价格";
                break;
            case "2":
                ratioTypeStr = "产品价格";
                break;
            case "3":
                ratioTypeStr = "其他";
                break;
        }
        return ratioTypeStr;
    }
    /**
     * 获取  服务类型 1比率 2固定
     */
    public String getServiceType() {
        // Putting the constant first keeps a null serviceType from throwing, so it falls through
        // to "-".
        if ("1".equals(serviceType)) {
            return "比率";
        } else if ("2".equals(serviceType)) {
            return "固定";
        } else {
            return "-";
        }
    }

    public String getRatio() {
        return StringUtils.getNotBlankStr(ratio);
    }

    public String getFixedAmount() {
        return StringUtils.getNotBlankStr(fixedAmount);
    }
}
