/*
 * Holds a dealer-information response. The outer object is an envelope with a message, a numeric
 * code, a success flag and a nested body. The body carries the dealer's bank, contact, contract,
 * quota and review fields. Many body getters shape values for display instead of returning them
 * raw: coded string fields become Chinese labels with a fallback of "-" or "", some free-text
 * fields pass through StringUtils.getNotBlankStr, and several nullable Integer codes come back as
 * -1 when unset. Two nested types hold lists of term entries from before and after a change, each
 * with a state code that is also shown as a label.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

/**
 * Envelope whose msg, code and success sit beside body. body stays null until setBody is called,
 * so a caller reading getBody() must allow for null.
 */
public class DealerBaseInfoBean {

    private String msg;
    private int code;
    private boolean success;
    private BodyBean body;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Dealer record. A getter's result can differ from what its setter stored: setCashDeposit("1")
     * followed by getCashDeposit() yields "是", not "1".
     */
    public static class BodyBean {

        /**
         * 支行账号
         */
        private String account;
        /**
         * 地址
         */
        private String address;
        /**
         * 银行名称
         */
        private String name;
        /**
         * 银行行号
         */
        private String accountName;
        /**
         * 联系人
         */
        private String contactName;
        /**
         * 手机号
         */
        private String contactPhone;

        /**
         * Kept apart from contactPhone: getPhone reads this field, while getContact_phone reads
         * contactPhone.
         */
        private String phone;
        /**
         * 类型
         */
        private Integer type;
        /**
         * 经销商信息是否完成 0：否，1：是
         */
        private Integer dataComplete;
        /**
         * 集团名称
         */
        private String groupName;
        /**
         * 集团类型
         */
        private Integer groupTypeFlag;
        /**
         * 自动签收
         */
        private Integer autoSignType;
        /**
         * 级别
         */
        private Integer levelType;
        /**
         * 组织机构代码证
         */
        private String licenseNumber;
        /**
         * 银行登陆账号
         */
        private String number;
        /**
         * 转换编号
         */
        private String posNumber;
        /**
         * 公帐号
         */
        private String publicAccount;
        /**
         * 签收规则(1-全签,2-固签)
         */
        private Integer signType;
        /**
         * 公帐返利
         */
        private String publicRebate;
        /**
         * 结算日
         */
        private Integer settlementType;
        /**
         * 兼职配额
         */
        private Integer partTimeType;
        /**
         * 注册资金
         */
        private Double capital;
        /**
         * 车品牌类型(1-燃油,2-新能源,3-燃油加新能源)
         */
        private Integer vehicleBrandType;
        /**
         * 托盘数量
         */
        private Integer monthCountFlag;
        /**
         * 入场数量
         */
        private Integer entryCountFlag;
        /**
         * 经销商金融额度（元）
         */
        private Double dealerAmount;
        /**
         * 集团金融额度（元）
         */
        private Double organizationAmount;
        /**
         * 开户支行
         */
        private String bankBranch;
        /**
         * 支行备注信息
         */
        private String remark;

        private String contactTitle;

        /**
         * Returned unchanged by getAmountDeposit, with no label mapping or blank handling.
         */
        private String amountDeposit;

        /**
         * 是否有公满出 1
         */
        private String isPocketOut;

        /**
         * 是否有不常规合作条款 1
         */
        private String isUnconventionalContTerms;

        /**
         * Both hold string codes "1"/"2", which getCashDeposit and getOriginalFactoryInsurance
         * turn into labels. Any other value shows as "-".
         */
        private String cashDeposit;
        private String originalFactoryInsurance;

        /**
         * 罚金额度或罚金比例
         */
        private String returnTheCondition;
        /**
         * 清退时间（提前多少天）
         */
        private String returnTheTime;

        /**
         * Kept and returned as raw strings with no formatting or blank substitution, so a getter
         * can return null.
         */
        private String effectiveBeginDate;
        private String effectiveEndDate;

        /**
         * 保费类型（1-比率，2-固定）
         */
        private String premiumType;
        /**
         * 保费金额
         */
        private String premiumAmount;
        /**
         * 公满出条款
         */
        private String pocketOut;
        /**
         * 历史底价
         */
        private String historicalBasePrice;
        /**
         * 平帐时间
         */
        private String closeDate;
        /**
         * 合同类型 1-集团 2-日结 3-月结
         */
        private String contType;

        private String scopeType;
        /**
         * 座位扣款
         */
        private String seatBuckleType;

        /**
         * Nested objects. Their getters return them as stored, so they are null until set.
         */
        private ChangeBeforeItemsBean changeBeforeItems;

        private ChangeAfterItemsBean changeAfterItems;

        public String getAmountDeposit() {
            return amountDeposit;
        }

        public void setAmountDeposit(String amountDeposit) {
            this.amountDeposit = amountDeposit;
        }

        /**
         * Maps "1" to "是" (yes) and "2" to "否" (no). Null, empty and every other code, for example
         * "0" or "3", all yield "-".
         */
        public String getIsPocketOut() {
            if (TextUtils.isEmpty(isPocketOut)) {
                return "-";
            } else {
                // The emptiness check before this switch is required, because a switch on a null
                // String throws NullPointerException.
                switch (isPocketOut){
                    case "1":
                        return "是";
                    case "2":
                        return "否";
                }
            }
            return "-";
        }


        /**
         * Same mapping as getIsPocketOut: "1" gives "是", "2" gives "否", anything else including
         * null gives "-".
         */
        public String getIsUnconventionalContTerms() {
            if (TextUtils.isEmpty(isUnconventionalContTerms)) {
                return "-";
            } else {
                switch (isUnconventionalContTerms) {
                    case "1":
                        return "是";
                    case "2":
                        return "否";
                }
            }
            return "-";
        }
        /**
         * 有无变更前条款
         */
        public ChangeBeforeItemsBean getChangeBeforeItems() {
            return changeBeforeItems;
        }

        public void setChangeBeforeItems(ChangeBeforeItemsBean changeBeforeItems) {
            this.changeBeforeItems = changeBeforeItems;
        }
        /**
         * 有无变更后条款
         */
        public ChangeAfterItemsBean getChangeAfterItems() {
            return changeAfterItems;
        }

        public void setChangeAfterItems(ChangeAfterItemsBean changeAfterItems) {
            this.changeAfterItems = changeAfterItems;
        }

        private String cooperateFlag; // 合作标志 1延保 2代销A 3双保 4代销B 5代销C
        private String profitForecast; // 润利预测


        /**
         * Turns codes "1" to "5" into the labels listed on the field. Null, empty or an unknown
         * code such as "6" yields an empty string rather than "-".
         */
        public String getCooperateFlag() {
            if (TextUtils.isEmpty(cooperateFlag)) {
                return "";
            } else {
                switch (cooperateFlag) {
                    case "1":
                        return "延保";
                    case "2":
                        return "代销A";
                    case "3":
                        return "双保";
                    case "4":
                        return "代销B";
                    case "5":
                        return "代销C";
                }
            }
            return "";
        }

        public void setCooperateFlag(String cooperateFlag) {
            this.cooperateFlag = cooperateFlag;
        }


        /**
         * Only the exact string "1" gives "是". Null, "", "0" and every other value give "否", so
         * this getter has no "-" fallback. Calling equals on the literal keeps a null field from
         * throwing.
         */
        public String getSeatBuckleType() {
            return "1".equals(seatBuckleType) ? "是" : "否";
        }

        public void setSeatBuckleType(String seatBuckleType) {
            this.seatBuckleType = seatBuckleType;
        }

        /**
         * "1", "2" and "3" map to pre-sale only, after-sale only, and both. Null, empty or unknown
         * codes yield "".
         */
        public String getScopeType() {
            if (TextUtils.isEmpty(scopeType)) {
                return "";
            } else {
                switch (scopeType) {
                    case "1":
                        return "仅售前";
                    case "2":
                        return "仅售后";
                    case "3":
                        return "售前+售后";
                }
            }
            return "";
        }


        public void setScopeType(String scopeType) {
            this.scopeType = scopeType;
        }



        /**
         * Maps "1" to the group label, "2" to the daily-settling dealer label and "3" to the
         * monthly-settling dealer label. For example, "2" returns "日结经销商", while null or "4"
         * returns "-".
         */
        public String getContType() {

            if (TextUtils.isEmpty(contType)) {
                return "-";
            } else {
                switch (contType) {
                    case "1":
                        return "集团";
                    case "2":
                        return "日结经销商";
                    case "3":
                        return "月结经销商";
                }
            }
            return "-";


        }

        public void setContType(String contType) {
            this.contType = contType;
        }


        /**
         * Nested ternary: "1" is tested first, then "2", and anything else falls to "-". Putting
         * the literal on the left of equals makes a null field read as "-" instead of throwing.
         */
        public String getOriginalFactoryInsurance() {
            return "1".equals(originalFactoryInsurance)
                    ? "仅原厂"
                    :"2".equals(originalFactoryInsurance)
                    ? "搭售原厂" : "-";
        }

        public void setOriginalFactoryInsurance(String originalFactoryInsurance) {
            this.originalFactoryInsurance = originalFactoryInsurance;
        }

        /**
         * Same null-safe ternary pattern: "1" gives "是", "2" gives "否", and null or any other
         * value gives "-".
         */
        public String getCashDeposit() {
            return "1".equals(cashDeposit)
                    ? "是"
                    :"2".equals(cashDeposit)
                    ? "否" : "-";
        }

        public void setCashDeposit(String cashDeposit) {
            this.cashDeposit = cashDeposit;
        }




        /**
         * Delegates to StringUtils.getNotBlankStr, so what a null or blank field turns into is
         * decided there. The same holds for the other getters that call it.
         */
        public String getReturnTheCondition() {
            return StringUtils.getNotBlankStr(returnTheCondition);
        }



        public void setReturnTheCondition(String returnTheCondition) {
            this.returnTheCondition = returnTheCondition;
        }

        public String getReturnTheTime() {
            return StringUtils.getNotBlankStr(returnTheTime);
        }

        public void setReturnTheTime(String returnTheTime) {
            this.returnTheTime = returnTheTime;
        }

        /**
         * Returns the stored string as is. For unset data this is null, unlike the getters that
         * substitute a placeholder.
         */
        public String getEffectiveBeginDate() {
            return effectiveBeginDate;
        }

        public void setEffectiveBeginDate(String effectiveBeginDate) {
            this.effectiveBeginDate = effectiveBeginDate;
        }

        public String getEffectiveEndDate() {
            return effectiveEndDate;
        }

        public void setEffectiveEndDate(String effectiveEndDate) {
            this.effectiveEndDate = effectiveEndDate;
        }
        /**
         * "1" maps to the ratio label and "2" to the fixed label. Any other value, including null,
         * gives "-".
         */
        public String getPremiumType() {
            return "1".equals(premiumType)
                    ? "比率"
                   : "2".equals(premiumType)
                    ? "固定" : "-";
        }

        public void setPremiumType(String premiumType) {
            this.premiumType = premiumType;
        }

        public String getPremiumAmount() {
            return StringUtils.getNotBlankStr(premiumAmount);
        }

        public void setPremiumAmount(String premiumAmount) {
            this.premiumAmount = premiumAmount;
        }

        public String getPocketOut() {
            return StringUtils.getNotBlankStr(pocketOut);
        }

        public void setPocketOut(String pocketOut) {
            this.pocketOut = pocketOut;
        }

        public String getHistoricalBasePrice() {
            return StringUtils.getNotBlankStr(historicalBasePrice);
        }

        public void setHistoricalBasePrice(String historicalBasePrice) {
            this.historicalBasePrice = historicalBasePrice;
        }

        public String getCloseDate() {
            return StringUtils.getNotBlankStr(closeDate);
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        /**
         * Uses the same StringUtils.getNotBlankStr delegation as the other free-text getters
         * above.
         */
        public String getProfitForecast() {
            return StringUtils.getNotBlankStr(profitForecast);
        }

        public void setProfitForecast(String profitForecast) {
            this.profitForecast = profitForecast;
        }

        /**
         * 公共条款
         */
        private DealPublicServiceBase dealPublicServiceBase;
        /**
         * 私有条款
         */
        private DealPrivateServiceBase dealPrivateServiceBase;


        /**
         * Returned as stored; both service-term objects are null until their setters run.
         */
        public DealPublicServiceBase getDealPublicServiceBase() {
            return dealPublicServiceBase;
        }

        public void setDealPublicServiceBase(DealPublicServiceBase dealPublicServiceBase) {
            this.dealPublicServiceBase = dealPublicServiceBase;
        }

        public DealPrivateServiceBase getDealPrivateServiceBase() {
            return dealPrivateServiceBase;
        }

        public void setDealPrivateServiceBase(DealPrivateServiceBase dealPrivateServiceBase) {
            this.dealPrivateServiceBase = dealPrivateServiceBase;
        }


        private List<String> vehicleBrandName; // 品牌，有多个品牌时为数组

        /**
         * The list reference passes through the getter and setter uncopied, so a caller that
         * changes the returned list changes this object's list too.
         */
        public List<String> getVehicleBrandName() {
            return vehicleBrandName;
        }

        public void setVehicleBrandName(List<String> vehicleBrandName) {
            this.vehicleBrandName = vehicleBrandName;
        }

        private Integer reviewCount;// (integer, optional): 审核采购列表-1待审核0未通过1通过 ,
        private Integer reviewProcessId; //(integer, optional): 审核采购列表-当前审核流程id


        /**
         * Unlike the -1-defaulting getters further down, this getter and getReviewProcessId return
         * null when unset.
         */
        public Integer getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(Integer reviewCount) {
            this.reviewCount = reviewCount;
        }

        public Integer getReviewProcessId() {
            return reviewProcessId;
        }

        public void setReviewProcessId(Integer reviewProcessId) {
            this.reviewProcessId = reviewProcessId;
        }

        /**
         * getName and getNAME read the same name field, and setName and setNAME write it. A value
         * set through either pair is seen by both getters.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Reads and writes groupName despite the lowercase n in the method name.
         */
        public String getGroupname() {
            return groupName;
        }

        public void setGroupname(String groupName) {
            this.groupName = groupName;
        }



        public String getBank_branch() {
            return bankBranch;
        }

        public void setBank_branch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public Double getCapital() {
            return capital;
        }

        public void setCapital(Double capital) {
            this.capital = capital;
        }

        public String getContact_phone() {
            return contactPhone;
        }

        public void setContact_phone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        /**
         * Returns a primitive int, so a null field becomes -1. For example, a stored 2 returns 2
         * and an unset field returns -1, which keeps absent distinct from the codes 1 to 3 on the
         * field.
         */
        public int getVehicle_brand_type() {
            return vehicleBrandType == null ? -1 : vehicleBrandType;
        }

        public void setVehicle_brand_type(Integer vehicleBrandType) {
            this.vehicleBrandType = vehicleBrandType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The ternary unboxes to int before boxing back, so this Integer getter never returns
         * null. The same -1 rule applies to getType, getLevel_type, getAuto_sign_type,
         * getSign_type, getPart_time_type, getData_complete_flag and getSettlement_type.
         */
        public Integer getGroup_type() {
            return groupTypeFlag == null ? -1 : groupTypeFlag;
        }

        public void setGroup_type(Integer groupTypeFlag) {
            this.groupTypeFlag = groupTypeFlag;
        }


        public Integer getType() {
            return type == null ? -1 : type;
        }

        public void setType(Integer type) {
            this.type = type;
        }


        public Integer getLevel_type() {
            return levelType == null ? -1 : levelType;
        }

        public void setLevel_type(Integer levelType) {
            this.levelType = levelType;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAccount_name() {
            return accountName;
        }

        public void setAccount_name(String accountName) {
            this.accountName = accountName;
        }

        public Integer getAuto_sign_type() {
            return autoSignType == null ? -1 : autoSignType;
        }

        public void setAuto_sign_type(Integer autoSignType) {
            this.autoSignType = autoSignType;
        }



        public Integer getSign_type() {
            return signType == null ? -1 : signType;
        }

        public void setSign_type(Integer signType) {
            this.signType = signType;
        }






        public String getPublic_rebate() {
            return publicRebate;
        }

        public void setPublic_rebate(String publicRebate) {
            this.publicRebate = publicRebate;
        }



        public String getContact_name() {
            return contactName;
        }

        public void setContact_name(String contactName) {
            this.contactName = contactName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Unlike the -1 getters, this returns the raw Integer and may be null. Unboxing it into an
         * int throws NullPointerException. getEntry_count behaves the same way.
         */
        public Integer getMonth_count() {
            return monthCountFlag;
        }

        public void setMonth_count(Integer monthCountFlag) {
            this.monthCountFlag = monthCountFlag;
        }



        public Integer getEntry_count() {
            return entryCountFlag;
        }

        public void setEntry_count(Integer entryCountFlag) {
            this.entryCountFlag = entryCountFlag;
        }



        /**
         * The amounts are nullable Double values returned raw; an unset quota is null, not 0.0.
         */
        public Double getDealer_amount() {
            return dealerAmount;
        }

        public void setDealer_amount(Double dealerAmount) {
            this.dealerAmount = dealerAmount;
        }




        public Double getOrganization_amount() {
            return organizationAmount;
        }

        public void setOrganization_amount(Double organizationAmount) {
            this.organizationAmount = organizationAmount;
        }



        public String getPos_number() {
            return posNumber;
        }

        public void setPos_number(String posNumber) {
            this.posNumber = posNumber;
        }



        public String getNAME() {
            return name;
        }

        public void setNAME(String name) {
            this.name = name;
        }

        public String getLicense_number() {
            return licenseNumber;
        }

        public void setLicense_number(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPublic_account() {
            return publicAccount;
        }

        public void setPublic_account(String publicAccount) {
            this.publicAccount = publicAccount;
        }

        public Integer getPart_time_type() {
            return partTimeType == null ? -1 : partTimeType;
        }

        public void setPart_time_type(Integer partTimeType) {
            this.partTimeType = partTimeType;
        }

        public String getContact_title() {
            return contactTitle;
        }

        public void setContact_title(String contactTitle) {
            this.contactTitle = contactTitle;
        }


        /**
         * Gives three outcomes: 0 and 1 as described on the field, and -1 when the flag was never
         * set.
         */
        public Integer getData_complete_flag() {
            return dataComplete == null ? -1 : dataComplete;
        }

        public void setData_complete_flag(Integer dataComplete) {
            this.dataComplete = dataComplete;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public Integer getSettlement_type() {
            return settlementType == null ? -1 : settlementType;
        }

        public void setSettlement_type(Integer settlementType) {
            this.settlementType = settlementType;
        }

        /**
         * 变更前是否有不常规合作条款
         */
        public static class ChangeBeforeItemsBean {
            /**
             * 变更前是否有不常规合作条款： 是 否
             */
            private String changeBeforeState;
            /**
             * 变更前不常规合作条款
             */
            private List<ChangeBeforeItemsChildBean> changeBeforeItems;

            /**
             * Returned as stored and may be null, so an empty list and a missing list are separate
             * cases.
             */
            public List<ChangeBeforeItemsChildBean> getChangeBeforeItems() {
                return changeBeforeItems;
            }

            public void setChangeBeforeItems(List<ChangeBeforeItemsChildBean> changeBeforeItems) {
                this.changeBeforeItems = changeBeforeItems;
            }

            /**
             * This state uses "0" for no, while the outer getters use "2". Here "1" gives "是", "0"
             * gives "否", and "2", null or empty give "-".
             */
            public String getChangeBeforeState() {
                if(TextUtils.isEmpty(changeBeforeState)){
                    return "-";
                }else{
                    switch (changeBeforeState){
                        case "1":
                            return "是";
                        case "0":
                            return "否";
                    }
                }
                return "-";
            }

            /**
             * terms is a public field, so it can be written directly as well as through setTerms.
             * Both routes change the value getTerms returns.
             */
            public static class ChangeBeforeItemsChildBean {


                /**
                 * 条款
                 */

                public String terms;

                public String getTerms() {
                    return terms;
                }

                public void setTerms(String terms) {
                    this.terms = terms;
                }
            }
        }
        /**
         * 变更后是否有不常规合作条款
         */
        public static class ChangeAfterItemsBean{

            /**
             * 变更后是否有不常规合作条款： 是 否
             */
            private String changeAfterState;

            /**
             * 变更后不常规合作条款
             */
            private List<ChangeAfterItemsChildBean> changeAfterItems;

            public List<ChangeAfterItemsChildBean> getChangeAfterItems() {
                return changeAfterItems;
            }

            /**
             * The list stored here is the one getChangeAfterItems returns.
             */
            public void setChangeBeforeItems(List<ChangeAfterItemsChildBean> changeAfterItems) {
                this.changeAfterItems = changeAfterItems;
            }

            /**
             * Same "1" to "是", "0" to "否" mapping as the before-change state, with "-" for null,
             * empty or any other code.
             */
            public String getChangeAfterState() {
                if(TextUtils.isEmpty(changeAfterState)){
                    return "-";
                }else{
                    switch (changeAfterState){
                        case "1":
                            return "是";
                        case "0":
                            return "否";
                    }
                }
                return "-";
            }

            /**
             * Mirrors ChangeBeforeItemsChildBean: a single public terms field with a plain getter
             * and setter.
             */
            public static class ChangeAfterItemsChildBean{


                /**
                 * 条款
                 */

                public String terms;

                public String getTerms() {
                    return terms;
                }

                public void setTerms(String terms) {
                    this.terms = terms;
                }
            }

        }

    }
}
