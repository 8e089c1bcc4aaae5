/*
 * Holds a customer's profile and purchase history in public fields. It flattens them into string
 * arrays for display, turning nulls into empty strings and 0/1 flags into 否/是, so callers never
 * see null or raw codes.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * @desc 客户详情
 */
public class SettleUserInfoBean{
    /**
     * 客户姓名
     */
    public String name;
    /**
     * 客户电话
     */
    public String phone;
    /**
     * 客户年龄
     */
    public String age;
    /**
     * 客户性别
     */
    public String sex;
    /**
     * 归属渠道
     */
    public String maintainChannel;
    /**
     * 证件号码
     */
    public String identifyNo;

    /**
     * 客户ID
     */

    public String id;

    /**
     * 车辆所有人证件类型
     */
    public String otherCertificateType;

    /**
     * 车辆所有人证件号
     */
    public String otherCertificateNumber;

    /**
     * ERP购买/续保次数
     */
    public Integer buyCountErp;

    /**
     * ERP首次购买时间
     */

    public String firstBuyTimeErp;

    /**
     * ERP最近一次购买/续保时间
     */
    public String recentBuyTimeErp;

    /**
     * 官网购买次数
     */
    public Integer buyCountShop;

    /**
     * 官网首次购买时间
     */

    public String firstBuyTimeShop;

    /**
     * 商城最近一次购买
     */
    public String recentBuyTimeShop;

    /**
     * vip用户标志
     */
    public Integer vipProdFlag;

    /**
     * 延保过期时间
     */
    public String vipProdEndDate;

    /**
     * 检查商品标志
     */
    public Integer checkProdFlag;




    /**
     * Returns five entries in the order name, phone, sex, age, channel. Sex comes before age here,
     * unlike the field order.
     */
    public String[] getUserInfo(){
        return new String[]{
                getStringValue(name),
                getStringValue(phone),
                getStringValue(sex),
                getStringValue(age),
                getStringValue(maintainChannel)
        };
    }

    /**
     * Returns nine entries: VIP flag, VIP end date, check flag, ERP and shop buy counts, first ERP
     * and shop times, then recent ERP and shop times. The counts are printed as numbers rather
     * than passed to getIntValue, so a count of 3 shows as "3".
     */
    public String[] getBuyServiceInfo(){
        return new String[]{
                getIntValue(vipProdFlag),
                getStringValue(vipProdEndDate),
                getIntValue(checkProdFlag),

                buyCountErp!=null?buyCountErp+"":"",
                buyCountShop!=null?buyCountShop+"":"",

                getStringValue(firstBuyTimeErp),
                getStringValue(firstBuyTimeShop),

                getStringValue(recentBuyTimeErp),
                getStringValue(recentBuyTimeShop),

        };
    }

    /**
     * Maps 0 to 否 and 1 to 是. Null and any other value, such as 2, give an empty string.
     */
    public String getIntValue(Integer i){
        if(i==null){
            return "";
        }
        switch (i){
            case 0:
                return "否";
            case 1:
                return "是";
        }
        return "";
    }


    public String getStringValue(String str){
        return str==null?"":str;
    }

}
