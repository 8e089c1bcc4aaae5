/*
 * Holds a dealer's contract and profile as public fields, most of them string codes, together with
 * its public and private service-fee entries and lists of clauses, brands and sales staff. Yes/no
 * style flags use "1" and "2", and the boolean setters at the end convert a boolean into that code
 * so callers don't write the strings by hand. The fields can also be assigned directly, so nothing
 * stops a value other than "1" or "2" from being stored.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class DealerBaseBean {

    /**
     * Money, area and count values like these are kept as strings, so any arithmetic needs the
     * caller to parse them first.
     */
    public String historicalBasePrice;//历史占地价格
    public String capital;//资本金
    public String profitForecast;//盈利预测（每年）
    public String endDate;//合同结束时间

    public String id;
    public String number;//经销商编码
    public String organizationId;
    public String signDate;//合同签订日期
    public String seatBuckleType;
    public String scopeType;
    public String dealerAmount;
    public String signType;//签约状态
    public String signUserId;

    public String maintenanceType;
    public String maintenanceUserId;

    public String settlementType;//返利结算周期
    public String organizationAmount;//网点占地总面积

    public String publicRebate;
    public String originalFactoryInsurance;
    public String partTimeType; //是否为专版车商（1：是2：否）
    public String cooperateFlag;//是否合作（1:是2：否）
    public String contType; //合同类型

    public String filedStatus;//合同状态
    public String groupTypeFlag;//是否为集团（1：是2：否）
    public String specTempFlag;//合同是否有特殊条款（1：是2：否）
    public String autoSignType;//是否自动签约（1：是2：否）
    public String dataComplete;//是否手工资料录入（1：是2：否）
    public String publicAccount;//对公账号
    public String account;//对私账户

    public String cashDeposit;//保证金
    public String amountDeposit  ;//保证金要求
    public String dealerGroupName; //经销商集团名称
    public String levelType;//经销商品牌等
    public String contactTitle;//商务联系人
    public String phone;//商务联系人电话

    public String effectiveBeginDate;
    public String effectiveEndDate;
    /**
     * 是否激活
     */
    public String isActivate;
    /**
     * 经销商类型
     */
    public String type;
    public String name;//经销商名称
    public String licenseNumber;
    public String isPocketOut; //是否对手出库
    public String pocketOut;//出库时限

    public String premiumType;//保费结算方式
    public String premiumAmount;//保费金额
    public String bankBranch;//开户网点
    public String accountName;//户名
    public String relationTypeCode;//合作广告提供主体（1：成交，2：经销商）
    public String isUnconventionalContTerms;//是否有非常规合同条款及其他要求（1:是2:否）

    public String dealerGroupIdFlag;//经销商集团（DCG）是否存在（1：是2：否）
    public String dealerStyle;//商家类型（默认 经销商）（1：经销商 2：二网）
    public Integer[] deleteItemsId;//合同条款ID（删除用）
    /**
     * itemsList, brandDOListParam and salesListParam start as null, and no method here creates
     * them, so a caller must assign a list before adding to it.
     */
    public List<ClauseBean> itemsList;
    public List<Integer> brandDOListParam;//经销主营
    public List<SaleBean> salesListParam;//销售人员id
    public String entryCountFlag;//报备酬金使用自动结算业务员日录入条数范围（1：是2：否）
    public String monthCountFlag;//报备酬金使用自动结算业务员本月录入条数范围（1：是2：否）

    public String contactPhone;//经销商联系电话
    public String address;//经销商地址
    public String contactName;//经销商联系人
    public String reviewedDate;//终审通过时间

    public String returnTheCondition;//返还条件
    public String closeDate;//店铺关闭日期
    public String posNumber;//POS机(台)
    public String returnTheTime;//返还时间
    public String remark;
    public String status;

    /**
     * Each nested service entry may be null unless the two-argument constructor was given non-null
     * values.
     */
    public DealPublicServiceBase dealPublicServiceBase;
    public DealPrivateServiceBase dealPrivateServiceBase;

    /**
     * The no-argument constructor leaves every field null, including both service entries.
     */
    public DealerBaseBean() {
    }

    /**
     * The two service entries are stored as given, and every other field stays null until it is
     * assigned afterwards.
     */
    public DealerBaseBean(DealPublicServiceBase dealPublicServiceBase,DealPrivateServiceBase dealPrivateServiceBase) {
        this.dealPublicServiceBase = dealPublicServiceBase;
        this.dealPrivateServiceBase = dealPrivateServiceBase;
    }

    /**
     * Sets groupTypeFlag to "1" for true and "2" for false, and this method offers no way to clear
     * it back to null.
     */
    public void setGroupType(boolean isGroup) {
        //是否为集团（1：是2：否）
        if (isGroup) {
            groupTypeFlag = "1";
        } else {
            groupTypeFlag = "2";
        }
    }

    public void setPartTimeType(boolean isPartType) {
        //是否为专版车商（1：是2：否）
        if (isPartType) {
            partTimeType = "1";
        } else {
            partTimeType = "2";
        }
    }

    public void setSpecTempFlag(boolean specTempFlag) {
        //合同是否有特殊条款（1：是2：否）
        if (specTempFlag) {
            this.specTempFlag = "1";
        } else {
            this.specTempFlag = "2";
        }
    }

    /**
     * This flag is the signing status rather than a yes/no answer: true gives "1" (normal) and
     * false gives "2" (frozen), per the comment below.
     */
    public void setSignType(boolean isNormal) {
        //签约状态(1：正常2：冻结)
        if (isNormal) {
            this.signType = "1";
        } else {
            this.signType = "2";
        }
    }

    public void setAutoSignType(boolean isAuto) {
        //是否自动签约（1：是2：否）
        if (isAuto) {
            this.autoSignType = "1";
        } else {
            this.autoSignType = "2";
        }
    }

    /**
     * Passing true stores "1", which the field comment reads as manual data entry, and false
     * stores "2".
     */
    public void setDataCompleteFlag(boolean isComplete) {
         //是否手工资料录入（1：是2：否）
        if (isComplete) {
            dataComplete = "1";
        } else {
            dataComplete = "2";
        }
    }
    /**
     * Although the method is named setBuckleFlag, it writes seatBuckleType, storing "1" for true
     * and "2" for false.
     */
    public void setBuckleFlag(boolean isComplete) {
        if (isComplete) {
            seatBuckleType = "1";
        } else {
            seatBuckleType = "2";
        }
    }

}
