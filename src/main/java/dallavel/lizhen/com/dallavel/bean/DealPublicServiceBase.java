/*
 * Holds one public service-fee entry with no service type. ratioType maps to a label, while ratio
 * and fixedAmount are passed through StringUtils.getNotBlankStr.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class DealPublicServiceBase {

    public String id;
    public String dealId;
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
        // Returning early avoids switching on a null String, which would throw a
        // NullPointerException.
        if (TextUtils.isEmpty(ratioType)) {
            return "-";
        }
        String ratioTypeStr = "-";
        // Any code other than "1" to "3", for example "9", leaves the default "-".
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


    public String getFixedAmount() {
        return StringUtils.getNotBlankStr(fixedAmount);
    }

    public String getRatio() {
        return StringUtils.getNotBlankStr(ratio);
    }
}
