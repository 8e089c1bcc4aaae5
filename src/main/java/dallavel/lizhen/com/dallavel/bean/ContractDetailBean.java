/*
 * Models the server's answer for a single contract: ContractDetailBean is the outer envelope with
 * msg, code and success, and getBody() leads to a BodyBean that holds the contract's data.
 * BodyBean points to ApplyUser for applicant details, and to ReviewProcess lists whose entries
 * each hold a list of Process rows. PostBodyBean pairs an ApplyUser with a ReviewProcess list
 * through its constructor. Most accessors hand fields back unchanged. A few BodyBean getters turn
 * stored codes into display text, or put a default in place of blank or zero values. For those
 * fields the raw value cannot be read back through this class.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

/**
 * Outer envelope. No field depends on another: code and success are stored apart, so nothing here
 * keeps them consistent, and a caller deciding whether a request worked must choose which one to
 * trust.
 */
public class ContractDetailBean {

    private String msg;
    private int code;
    private boolean success;
    /**
     * May be null when the payload carries no body. getBody returns it as-is, so callers must
     * null-check before calling any BodyBean helper such as isLock() or getPayment().
     */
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
     * One contract's detail record. Nearly every field is a plain value with a getter and setter.
     * The exceptions are the helper methods isLock, getBankCardType, isIncrementProd,
     * isInstallmentEmpty, isImageEmpty, getPackageInfo and getPayment, and the getters that
     * rewrite their field (installment status, paid cycles, ratio, cycle, sale name, installment
     * type, certificate code, top quality price, after-review status). Status codes are kept as
     * strings in some fields and as ints in others, so check a field's type before comparing it.
     */
    public static class BodyBean {
        /**
         * Raw string with its own getter and setter. isLock() does not read it; that method tests
         * oldFlag instead, so the two can disagree.
         */
        private String isLock;
        private String signUrl;
        private String factoryPrice;
        /**
         * Because this is a primitive int, a value that was never set reads as 0. That is the same
         * as the documented "not uploaded" state, so a missing value and a real 0 look alike.
         */
        private int individualStatus;//0未上传，1审核中，2审核通过
        /**
         * Also an int that defaults to 0 when unset, and 0 is the documented closed state, so the
         * entry stays closed unless a 1 is stored.
         */
        private int caFlag;//1CA入口开启(需要开启--入口开启)0(CA关闭)
        /**
         * Only 1 is documented as authorized; the default 0 and any other number fall outside that
         * case.
         */
        private int authorization;//是否授权,1为授权
        /**
         * Defaults to 0, the documented "no payment voucher uploaded" state, when nothing sets it.
         */
        private int insurancePilofDealFlag;//0:未上传保险缴款凭证。1：展示入口并且已可以填写
        private String agentPhone;//经纪人手机号码
        private int id;
        /**
         * Stored as the text "0" or "1". isLock() compares it with the constant "1", so null, "0",
         * or any other text such as " 1" counts as not locked.
         */
        private String oldFlag;//被锁定 0不锁定  1锁定
        /**
         * Kept as text. getIs_package returns the raw code, while getPackageInfo turns it into the
         * yes/no labels shown beside this field.
         */
        private String is_package;//是否打包 0(否) 1(是)
        private String organization_id;//当前订单的操作组织id
        private String factory_extend_prod_id;//原厂延保包id
        /**
         * getInstallment_paid_cycle_code never returns this raw value. It returns a dash or the
         * value with a period suffix added, and no other getter exposes the raw string.
         */
        private String installment_paid_cycle_code;//已缴纳期数
        /**
         * Codes "1" to "7" as listed are turned into labels by getInstallment_status. No getter
         * returns the raw code, so code outside this class cannot test the numeric status
         * directly.
         */
        private String installment_status;//分期状态 1待确认、2已付首付、3还款中、4已结清、5逾期、6未缴款、7合同已失效
        private String installment_repayment_date;//付款日
        /**
         * Kept as the raw "1"/"0" text. Unlike is_package, no helper turns it into a label.
         */
        private String isByStage;//是否贴息 1 是 0 否
        private String byStagesName;//贴息方案名字
        private String byStagesManageBaseId;//贴息方案id
        private String endorsement_count;//批单
        private String saleName;
        private int electronicSignatureId;

        private String installment_ratio;
        private String installment_cycle;
        private String by_stages_conf_id;
        /**
         * Only code "3" has a helper, isIncrementProd(). The other listed codes have to be
         * compared by hand through getCont_prod_type.
         */
        private String cont_prod_type;//拓展: 0, "套餐"    1, "单一产品"    2, "保险(车险)"    3, "增配"

        //增配
        private String contractAmountTotal;//"合同总金额",
        private String contractAutoPrice;//"汽车成交价格（裸车价）",
        private String topQualityPrice;//"生成风险准备金的增配金额",
        /**
         * May be null or empty. isImageEmpty() treats both the same, so call it before iterating.
         */
        private List<RefundPicBean> refundImages;//合同照片，

        private int activity_id;
        private int activity_installment_id;
        private String activity_name;
        private String activity_number;
        private int activity_type;
        private String address;
        private double advance_amount;
        private int advance_flag;
        private String afterReviewStatus;
        private String agent_certificate_number;
        private String agent_name;
        /**
         * applyUser and applyUser1 share the ApplyUser type and each has its own getter and
         * setter. Nothing in this class relates one to the other.
         */
        private ApplyUser applyUser;
        private ApplyUser applyUser1;
        private String birthday;
        private String brandName;
        private String buy_date;
        private double buy_price;
        private String cannot_reason;
        /**
         * Unlike installment_certificate_code, its getter passes 0 through unchanged.
         */
        private int certificate_code;
        private String certificate_number;
        private String contact_name;
        private double contract_amount;
        private int count;
        private String dataUploadTime;
        private String dealName;
        private int dealer_id;
        private String default_contact;
        private String displacement;
        private String email;
        private String engine_number;
        private String enter_personal_name;
        private double factory_amount;
        private String factory_begin_date;
        private int factory_continue_flag;
        private String factory_end_date;
        private String factory_kilometers;
        private String finance_remark;
        private int from_type;
        private int gender;
        private int init_kilometers;
        /**
         * Read as a label through getBankCardType(). getInstallmentBankType returns the raw code,
         * including null.
         */
        private String installmentBankType;//1:借记卡。2:信用卡
        private double installment_amount;
        private String installment_bank_account;
        private String installment_bank_branch_name;
        private String installment_bank_city;
        private String installment_bank_name;
        private String installment_bank_province;
        private String installment_cardholder;
        private int installment_certificate_code;
        private String installment_certificate_number;
        private double installment_each_amount;
        private double installment_initial_amount;
        private int installment_interest_amount;
        private String installment_mobile;
        private String pay_date;
        private int pay_flag;
        private String pay_info;
        private int pay_type_code;
        private String payment_type;
        private int personal_flag;
        private String phone1;
        private String phone2;
        private String plate_number;
        private String post;
        private String produce_date;
        private String product_extend_kilometers;
        private int product_extend_month;
        private int product_id;
        private String product_name;
        private String remark;
        private int sale_mode;
        private String sign_date;
        private int special_flag;
        private String submit_date;
        private int vehicle_brand_id;
        private int vehicle_id;
        private int vehicle_maintenance_flag;
        private String vehicle_model_name;
        private String vin_number;
        private String wechat;
        private String accountType;
        /**
         * May be null or empty. isInstallmentEmpty() covers both, so callers can check it before
         * looping over the instalment rows.
         */
        private List<InstallmentDetailBean> contInstallments;

        /**
         * contReviewProcess and contAfterReviewProcess share the ReviewProcess type but are
         * separate lists with separate accessors. Each may be null, since no helper here guards
         * them.
         */
        private List<ReviewProcess> contReviewProcess;

        private List<ReviewProcess> contAfterReviewProcess;

        public String getIsLock() {
            return isLock;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public String getFactoryPrice() {
            return factoryPrice;
        }

        public void setFactoryPrice(String factoryPrice) {
            this.factoryPrice = factoryPrice;
        }

        public int getAuthorization() {
            return authorization;
        }

        public void setAuthorization(int authorization) {
            this.authorization = authorization;
        }

        public int getIndividualStatus() {
            return individualStatus;
        }

        public void setIndividualStatus(int individualStatus) {
            this.individualStatus = individualStatus;
        }

        public int getCaFlag() {
            return caFlag;
        }

        public void setCaFlag(int caFlag) {
            this.caFlag = caFlag;
        }

        public int getInsurancePilofDealFlag() {
            return insurancePilofDealFlag;
        }

        public void setInsurancePilofDealFlag(int insurancePilofDealFlag) {
            this.insurancePilofDealFlag = insurancePilofDealFlag;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Tests oldFlag, not the isLock field. Worked cases: oldFlag "1" gives true; "0", null or
         * "" give false. Calling equals on the constant avoids a NullPointerException when oldFlag
         * is null.
         */
        public boolean isLock(){
            return "1".equals(oldFlag);
        }

        /**
         * Maps installmentBankType to a card-type label. "1" gives 借记卡 and "2" gives 信用卡, as the
         * field comment documents. null, "" or any other code such as "3" fall through to an empty
         * string, so callers cannot tell a missing type from an unknown one.
         */
        public String getBankCardType(){
            if("1".equals(installmentBankType))
                return "借记卡";
            if("2".equals(installmentBankType))
                return "信用卡";
            return "";
        }

        /**
         * True only for the exact text "3", the 增配 code in the cont_prod_type comment. null and
         * other codes give false, with no exception thrown.
         */
        public boolean isIncrementProd(){
            return "3".equals(cont_prod_type);
        }

        /**
         * Null-safe emptiness check. The null test runs first, so isEmpty() is never called on a
         * null list.
         */
        public boolean isInstallmentEmpty(){
            return contInstallments == null || contInstallments.isEmpty();
        }

        /**
         * Same null-first short-circuit as isInstallmentEmpty, applied to refundImages.
         */
        public boolean isImageEmpty(){
            return refundImages == null || refundImages.isEmpty();
        }

        public List<InstallmentDetailBean> getContInstallments() {
            return contInstallments;
        }

        public void setContInstallments(List<InstallmentDetailBean> contInstallments) {
            this.contInstallments = contInstallments;
        }

        public List<RefundPicBean> getRefundImages() {
            return refundImages;
        }

        public void setRefundImages(List<RefundPicBean> refundImages) {
            this.refundImages = refundImages;
        }

        public String getInstallmentBankType() {
            return installmentBankType;
        }

        public void setInstallmentBankType(String installmentBankType) {
            this.installmentBankType = installmentBankType;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        /**
         * Returns the result of StringUtils.getNotBlankStr rather than the field itself. No getter
         * exposes the raw ratio, so whatever that helper does to blank input is what every caller
         * sees. getInstallment_cycle and getTopQualityPrice follow the same pattern.
         */
        public String getInstallment_ratio() {
            return StringUtils.getNotBlankStr(this.installment_ratio);
        }

        public void setInstallment_ratio(String installment_ratio) {
            this.installment_ratio = installment_ratio;
        }

        /**
         * Like the ratio, the cycle is only readable through StringUtils.getNotBlankStr. The
         * setter stores input untouched, so any rewriting happens on read, not on write.
         */
        public String getInstallment_cycle() {
            return StringUtils.getNotBlankStr(this.installment_cycle);
        }

        public void setInstallment_cycle(String installment_cycle) {
            this.installment_cycle = installment_cycle;
        }

        public String getBy_stages_conf_id() {
            return by_stages_conf_id;
        }

        public void setBy_stages_conf_id(String by_stages_conf_id) {
            this.by_stages_conf_id = by_stages_conf_id;
        }

        /**
         * Only the exact text "1" gives 是. Any other value, including null, an empty string or
         * "0", gives 否, so a missing package flag shows as "no".
         */
        public String getPackageInfo() {
            return "1".equals(is_package)?"是":"否";
        }

        public String getIs_package() {
            return is_package;
        }

        public void setIs_package(String is_package) {
            this.is_package = is_package;
        }

        public String getOrganization_id() {
            return organization_id;
        }

        public void setOrganization_id(String organization_id) {
            this.organization_id = organization_id;
        }

        public String getFactory_extend_prod_id() {
            return factory_extend_prod_id;
        }

        public void setFactory_extend_prod_id(String factory_extend_prod_id) {
            this.factory_extend_prod_id = factory_extend_prod_id;
        }

        /**
         * TextUtils.isEmpty is true for null and for zero length. Worked cases: null or "" return
         * "-", and "3" returns "3期". A value of spaces is not empty, so " " returns " 期".
         */
        public String getInstallment_paid_cycle_code() {
            if(TextUtils.isEmpty(this.installment_paid_cycle_code))
                return "-";
            return this.installment_paid_cycle_code + "期";
        }

        public void setInstallment_paid_cycle_code(String installment_paid_cycle_code) {
            this.installment_paid_cycle_code = installment_paid_cycle_code;
        }

        /**
         * The empty check runs before the switch, because switching on a null String throws a
         * NullPointerException. Worked cases: "4" gives 已结清 and "7" gives 合同已失效. An unknown code
         * such as "8" also falls out of the switch, returning the same empty string as a missing
         * status.
         */
        public String getInstallment_status() {
            if(TextUtils.isEmpty(installment_status))
                return "";
            switch (installment_status){
                case "1":
                    return "待确认";
                case "2":
                    return "已付首付";
                case "3":
                    return "还款中";
                case "4":
                    return "已结清";
                case "5":
                    return "逾期";
                case "6":
                    return "未缴款";
                case "7":
                    return "合同已失效";
            }
            return "";
        }

        public void setInstallment_status(String installment_status) {
            this.installment_status = installment_status;
        }

        public String getInstallment_repayment_date() {
            return installment_repayment_date;
        }

        public void setInstallment_repayment_date(String installment_repayment_date) {
            this.installment_repayment_date = installment_repayment_date;
        }

        public String getIsByStage() {
            return isByStage;
        }

        public void setIsByStage(String isByStage) {
            this.isByStage = isByStage;
        }

        public String getByStagesName() {
            return byStagesName;
        }

        public void setByStagesName(String byStagesName) {
            this.byStagesName = byStagesName;
        }

        public String getByStagesManageBaseId() {
            return byStagesManageBaseId;
        }

        public void setByStagesManageBaseId(String byStagesManageBaseId) {
            this.byStagesManageBaseId = byStagesManageBaseId;
        }

        public String getEndorsement_count() {
            return endorsement_count;
        }

        public void setEndorsement_count(String endorsement_count) {
            this.endorsement_count = endorsement_count;
        }

        /**
         * Null or zero-length sale names become 无, so callers always get displayable text. A name
         * made only of spaces is returned as-is.
         */
        public String getSaleName() {
            return TextUtils.isEmpty(saleName) ? "无" : saleName;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        public int getElectronicSignatureId() {
            return electronicSignatureId;
        }

        public void setElectronicSignatureId(int electronicSignatureId) {
            this.electronicSignatureId = electronicSignatureId;
        }

        public ApplyUser getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(ApplyUser applyUser) {
            this.applyUser = applyUser;
        }

        public ApplyUser getApplyUser1() {
            return applyUser1;
        }

        public void setApplyUser1(ApplyUser applyUser1) {
            this.applyUser1 = applyUser1;
        }

        public List<ReviewProcess> getContReviewProcess() {
            return contReviewProcess;
        }

        public void setContReviewProcess(List<ReviewProcess> contReviewProcess) {
            this.contReviewProcess = contReviewProcess;
        }

        public double getContract_amount() {
            return contract_amount;
        }

        public void setContract_amount(double contract_amount) {
            this.contract_amount = contract_amount;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public int getCertificate_code() {
            return certificate_code;
        }

        public void setCertificate_code(int certificate_code) {
            this.certificate_code = certificate_code;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getProduct_extend_kilometers() {
            return product_extend_kilometers;
        }

        public void setProduct_extend_kilometers(String product_extend_kilometers) {
            this.product_extend_kilometers = product_extend_kilometers;
        }

        public int getPay_flag() {
            return pay_flag;
        }

        public void setPay_flag(int pay_flag) {
            this.pay_flag = pay_flag;
        }

        public String getFactory_kilometers() {
            return factory_kilometers;
        }

        public void setFactory_kilometers(String factory_kilometers) {
            this.factory_kilometers = factory_kilometers;
        }

        public String getPhone2() {
            return phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public String getEnter_personal_name() {
            return enter_personal_name;
        }

        public void setEnter_personal_name(String enter_personal_name) {
            this.enter_personal_name = enter_personal_name;
        }

        public int getPay_type_code() {
            return pay_type_code;
        }

        public void setPay_type_code(int pay_type_code) {
            this.pay_type_code = pay_type_code;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public int getPersonal_flag() {
            return personal_flag;
        }

        public void setPersonal_flag(int personal_flag) {
            this.personal_flag = personal_flag;
        }

        public int getProduct_extend_month() {
            return product_extend_month;
        }

        public void setProduct_extend_month(int product_extend_month) {
            this.product_extend_month = product_extend_month;
        }

        public String getFactory_end_date() {
            return factory_end_date;
        }

        public void setFactory_end_date(String factory_end_date) {
            this.factory_end_date = factory_end_date;
        }

        public String getBuy_date() {
            return buy_date;
        }

        public void setBuy_date(String buy_date) {
            this.buy_date = buy_date;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getVin_number() {
            return vin_number;
        }

        public void setVin_number(String vin_number) {
            this.vin_number = vin_number;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public double getInstallment_each_amount() {
            return installment_each_amount;
        }

        public void setInstallment_each_amount(double installment_each_amount) {
            this.installment_each_amount = installment_each_amount;
        }

        public String getActivity_number() {
            return activity_number;
        }

        public void setActivity_number(String activity_number) {
            this.activity_number = activity_number;
        }

        public String getInstallment_cardholder() {
            return installment_cardholder;
        }

        public void setInstallment_cardholder(String installment_cardholder) {
            this.installment_cardholder = installment_cardholder;
        }

        public int getActivity_installment_id() {
            return activity_installment_id;
        }

        public void setActivity_installment_id(int activity_installment_id) {
            this.activity_installment_id = activity_installment_id;
        }

        public String getInstallment_bank_account() {
            return installment_bank_account;
        }

        public void setInstallment_bank_account(String installment_bank_account) {
            this.installment_bank_account = installment_bank_account;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getInstallment_mobile() {
            return installment_mobile;
        }

        public void setInstallment_mobile(String installment_mobile) {
            this.installment_mobile = installment_mobile;
        }

        public double getInstallment_amount() {
            return installment_amount;
        }

        public void setInstallment_amount(double installment_amount) {
            this.installment_amount = installment_amount;
        }

        public String getDefault_contact() {
            return default_contact;
        }

        public void setDefault_contact(String default_contact) {
            this.default_contact = default_contact;
        }

        public String getInstallment_bank_branch_name() {
            return installment_bank_branch_name;
        }

        public void setInstallment_bank_branch_name(String installment_bank_branch_name) {
            this.installment_bank_branch_name = installment_bank_branch_name;
        }

        public double getInstallment_initial_amount() {
            return installment_initial_amount;
        }

        public void setInstallment_initial_amount(double installment_initial_amount) {
            this.installment_initial_amount = installment_initial_amount;
        }

        /**
         * seriesName is declared after these accessors. Java lets members appear in any order
         * within a class, so the getter compiles against it.
         */
        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        /**
         * Plain string with no default. getSeriesName returns null when it was never set.
         */
        private String seriesName;

        public int getSpecial_flag() {
            return special_flag;
        }

        public void setSpecial_flag(int special_flag) {
            this.special_flag = special_flag;
        }

        public int getVehicle_brand_id() {
            return vehicle_brand_id;
        }

        public void setVehicle_brand_id(int vehicle_brand_id) {
            this.vehicle_brand_id = vehicle_brand_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSign_date() {
            return sign_date;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }

        public String getFinance_remark() {
            return finance_remark;
        }

        public void setFinance_remark(String finance_remark) {
            this.finance_remark = finance_remark;
        }

        public String getVehicle_model_name() {
            return vehicle_model_name;
        }

        public void setVehicle_model_name(String vehicle_model_name) {
            this.vehicle_model_name = vehicle_model_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getPayment_type() {
            return payment_type;
        }

        /**
         * Only "2" gives 分期 (installment). Every other value, including null or an unexpected
         * code, gives 全款 (full payment), so a missing payment type displays as full payment.
         * getPayment_type keeps the raw code available.
         */
        public String getPayment(){
            return "2".equals(payment_type) ? "分期" : "全款";
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getFactory_begin_date() {
            return factory_begin_date;
        }

        public void setFactory_begin_date(String factory_begin_date) {
            this.factory_begin_date = factory_begin_date;
        }

        public String getCannot_reason() {
            return cannot_reason;
        }

        public void setCannot_reason(String cannot_reason) {
            this.cannot_reason = cannot_reason;
        }

        public double getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(double buy_price) {
            this.buy_price = buy_price;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public String getAgent_certificate_number() {
            return agent_certificate_number;
        }

        public void setAgent_certificate_number(String agent_certificate_number) {
            this.agent_certificate_number = agent_certificate_number;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCertificate_number() {
            return certificate_number;
        }

        public void setCertificate_number(String certificate_number) {
            this.certificate_number = certificate_number;
        }

        public String getEngine_number() {
            return engine_number;
        }

        public void setEngine_number(String engine_number) {
            this.engine_number = engine_number;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public String getInstallment_bank_name() {
            return installment_bank_name;
        }

        public void setInstallment_bank_name(String installment_bank_name) {
            this.installment_bank_name = installment_bank_name;
        }

        public String getSubmit_date() {
            return submit_date;
        }

        public void setSubmit_date(String submit_date) {
            this.submit_date = submit_date;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(int vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getDealer_id() {
            return dealer_id;
        }

        public void setDealer_id(int dealer_id) {
            this.dealer_id = dealer_id;
        }

        public int getFrom_type() {
            return from_type;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public int getFactory_continue_flag() {
            return factory_continue_flag;
        }

        public void setFactory_continue_flag(int factory_continue_flag) {
            this.factory_continue_flag = factory_continue_flag;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public int getSale_mode() {
            return sale_mode;
        }

        public void setSale_mode(int sale_mode) {
            this.sale_mode = sale_mode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInstallment_bank_city() {
            return installment_bank_city;
        }

        public void setInstallment_bank_city(String installment_bank_city) {
            this.installment_bank_city = installment_bank_city;
        }

        public String getInstallment_certificate_number() {
            return installment_certificate_number;
        }

        public void setInstallment_certificate_number(String installment_certificate_number) {
            this.installment_certificate_number = installment_certificate_number;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public double getFactory_amount() {
            return factory_amount;
        }

        public void setFactory_amount(double factory_amount) {
            this.factory_amount = factory_amount;
        }

        /**
         * Returns 1 when the stored value is 0. An int field that was never set also reads as 0,
         * so an unset type reads as 1. Worked cases: 0 gives 1, 2 gives 2, -1 gives -1. A real
         * stored 0 cannot be seen through this getter.
         */
        public int getInstallment_type() {
            return installment_type == 0 ? 1 : installment_type;
        }

        public void setInstallment_type(int installment_type) {
            this.installment_type = installment_type;
        }

        public String getDealName() {
            return dealName;
        }

        public void setDealName(String dealName) {
            this.dealName = dealName;
        }

        public String getInstallment_bank_province() {
            return installment_bank_province;
        }

        public void setInstallment_bank_province(String installment_bank_province) {
            this.installment_bank_province = installment_bank_province;
        }

        public String getProduce_date() {
            return produce_date;
        }

        public void setProduce_date(String produce_date) {
            this.produce_date = produce_date;
        }

        /**
         * Read only through getInstallment_type, which rewrites 0 to 1.
         */
        private int installment_type;

        public int getAdvance_flag() {
            return advance_flag;
        }

        public void setAdvance_flag(int advance_flag) {
            this.advance_flag = advance_flag;
        }

        public int getInstallment_interest_amount() {
            return installment_interest_amount;
        }

        public void setInstallment_interest_amount(int installment_interest_amount) {
            this.installment_interest_amount = installment_interest_amount;
        }

        /**
         * Same rule as getInstallment_type: 0, including the unset default, comes back as 1, and
         * other values such as 2 pass through. Unlike getCertificate_code, this getter never
         * returns 0.
         */
        public int getInstallment_certificate_code() {
            return installment_certificate_code == 0 ? 1 : installment_certificate_code;
        }

        public void setInstallment_certificate_code(int installment_certificate_code) {
            this.installment_certificate_code = installment_certificate_code;
        }

        public int getInit_kilometers() {
            return init_kilometers;
        }

        public void setInit_kilometers(int init_kilometers) {
            this.init_kilometers = init_kilometers;
        }

        public int getVehicle_maintenance_flag() {
            return vehicle_maintenance_flag;
        }

        public void setVehicle_maintenance_flag(int vehicle_maintenance_flag) {
            this.vehicle_maintenance_flag = vehicle_maintenance_flag;
        }

        public double getAdvance_amount() {
            return advance_amount;
        }

        public void setAdvance_amount(double advance_amount) {
            this.advance_amount = advance_amount;
        }

        public String getCont_prod_type() {
            return cont_prod_type;
        }

        public void setCont_prod_type(String cont_prod_type) {
            this.cont_prod_type = cont_prod_type;
        }

        public String getContractAmountTotal() {
            return contractAmountTotal;
        }

        public void setContractAmountTotal(String contractAmountTotal) {
            this.contractAmountTotal = contractAmountTotal;
        }

        /**
         * Read through StringUtils.getNotBlankStr, with no raw getter, like the installment ratio
         * and cycle. The related contractAmountTotal and contractAutoPrice getters return their
         * fields unchanged.
         */
        public String getTopQualityPrice() {
            return StringUtils.getNotBlankStr(this.topQualityPrice);
        }

        public void setTopQualityPrice(String topQualityPrice) {
            this.topQualityPrice = topQualityPrice;
        }

        public String getContractAutoPrice() {
            return contractAutoPrice;
        }

        public void setContractAutoPrice(String contractAutoPrice) {
            this.contractAutoPrice = contractAutoPrice;
        }

        public String getOldFlag() {
            return oldFlag;
        }

        public void setOldFlag(String oldFlag) {
            this.oldFlag = oldFlag;
        }

        public String getDataUploadTime() {
            return dataUploadTime;
        }

        public void setDataUploadTime(String dataUploadTime) {
            this.dataUploadTime = dataUploadTime;
        }

        /**
         * Returns StringUtils.getReviewInfo applied to the stored code, not the code itself. No
         * other getter exposes afterReviewStatus, so code outside the class only sees that
         * helper's output.
         */
        public String getAfterReviewStatus() {
            return StringUtils.getReviewInfo(this.afterReviewStatus);
        }

        public void setAfterReviewStatus(String afterReviewStatus) {
            this.afterReviewStatus = afterReviewStatus;
        }

        /**
         * Returns the stored list itself, which may be null. Changes a caller makes to it show up
         * in this bean.
         */
        public List<ReviewProcess> getContAfterReviewProcess() {
            return contAfterReviewProcess;
        }

        public void setContAfterReviewProcess(List<ReviewProcess> contAfterReviewProcess) {
            this.contAfterReviewProcess = contAfterReviewProcess;
        }

    }

    /**
     * Applicant details. BodyBean holds two instances in applyUser and applyUser1, and
     * PostBodyBean holds one. All three fields are plain values with no checks or defaults.
     */
    public static class ApplyUser {

        /**
         * Kept as a long with no conversion here. Any date formatting is left to the caller, and a
         * never-set value reads as 0.
         */
        private long applyDate;
        private String applyUser;
        private String applyJobNumber;

        public long getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(long applyDate) {
            this.applyDate = applyDate;
        }

        public String getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(String applyUser) {
            this.applyUser = applyUser;
        }

        public String getApplyJobNumber() {
            return applyJobNumber;
        }

        public void setApplyJobNumber(String applyJobNumber) {
            this.applyJobNumber = applyJobNumber;
        }
    }

    /**
     * One review record of a contract. BodyBean keeps two lists of these, contReviewProcess and
     * contAfterReviewProcess, and each record carries its own list of Process rows. Every int or
     * long field reads as 0 when never set, and the getters apply no defaults.
     */
    public static class ReviewProcess {

        private int id;
        private int contract_id;
        private int review_count;
        private String obj_remark;
        private long obj_modifydate;
        private int obj_modifyuser;
        private long obj_createdate;
        private int obj_createuser;
        private int next_step_id;
        private int model;
        private int step;
        private int review_status;
        private int obj_status;
        /**
         * This field has package-private access, unlike the private fields above, so other classes
         * in the same package can read or replace it without the accessors. It may be null, and
         * nothing here guards it.
         */
        List<Process> process;

        public List<Process> getProcess() {
            return process;
        }

        public void setProcess(List<Process> process) {
            this.process = process;
        }



        public int getObj_createuser() {
            return obj_createuser;
        }

        public void setObj_createuser(int obj_createuser) {
            this.obj_createuser = obj_createuser;
        }

        public int getContract_id() {
            return contract_id;
        }

        public void setContract_id(int contract_id) {
            this.contract_id = contract_id;
        }

        public int getReview_count() {
            return review_count;
        }

        public void setReview_count(int review_count) {
            this.review_count = review_count;
        }

        public String getObj_remark() {
            return obj_remark;
        }

        public void setObj_remark(String obj_remark) {
            this.obj_remark = obj_remark;
        }

        public long getObj_modifydate() {
            return obj_modifydate;
        }

        public void setObj_modifydate(long obj_modifydate) {
            this.obj_modifydate = obj_modifydate;
        }

        public int getObj_modifyuser() {
            return obj_modifyuser;
        }

        public void setObj_modifyuser(int obj_modifyuser) {
            this.obj_modifyuser = obj_modifyuser;
        }

        public long getObj_createdate() {
            return obj_createdate;
        }

        public void setObj_createdate(long obj_createdate) {
            this.obj_createdate = obj_createdate;
        }

        public int getNext_step_id() {
            return next_step_id;
        }

        public void setNext_step_id(int next_step_id) {
            this.next_step_id = next_step_id;
        }

        public int getModel() {
            return model;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public int getObj_status() {
            return obj_status;
        }

        public void setObj_status(int obj_status) {
            this.obj_status = obj_status;
        }
    }

    /**
     * One row within a ReviewProcess's process list, holding who reviewed, with what status and
     * when. reviewTime is a long returned as stored, and every accessor is a direct pass-through.
     */
    public static class Process{
        /**
         * Nothing in this class checks it against the id of the ReviewProcess whose list contains
         * this row, so the two are kept consistent only by whoever fills them.
         */
        private int contReviewProcessId;
        private int contactId;
        private int reviewNodeId;
        private String reviewUser;
        private int reviewStatus;
        private long reviewTime;

        private int permissionId;
        private String reviewPermBase;
        private String reviewDescription;
        private String reviewNumber;


        public String getReviewNumber() {
            return reviewNumber;
        }

        public void setReviewNumber(String reviewNumber) {
            this.reviewNumber = reviewNumber;
        }

        public String getReviewPermBase() {
            return reviewPermBase;
        }

        public void setReviewPermBase(String reviewPermBase) {
            this.reviewPermBase = reviewPermBase;
        }

        public int getPermissionId() {
            return permissionId;
        }

        public void setPermissionId(int permissionId) {
            this.permissionId = permissionId;
        }

        public int getContReviewProcessId() {
            return contReviewProcessId;
        }

        public void setContReviewProcessId(int contReviewProcessId) {
            this.contReviewProcessId = contReviewProcessId;
        }

        public String getReviewDescription() {
            return reviewDescription;
        }

        public void setReviewDescription(String reviewDescription) {
            this.reviewDescription = reviewDescription;
        }

        public int getContactId() {
            return contactId;
        }

        public void setContactId(int contactId) {
            this.contactId = contactId;
        }

        public int getReviewNodeId() {
            return reviewNodeId;
        }

        public void setReviewNodeId(int reviewNodeId) {
            this.reviewNodeId = reviewNodeId;
        }

        public String getReviewUser() {
            return reviewUser;
        }

        public void setReviewUser(String reviewUser) {
            this.reviewUser = reviewUser;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public long getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(long reviewTime) {
            this.reviewTime = reviewTime;
        }
    }

    /**
     * Pairs one ApplyUser with a list of ReviewProcess records. It is the only type here with a
     * constructor taking arguments, and both values can also be replaced later through the
     * setters.
     */
    public static class PostBodyBean {
        private ApplyUser applyUser;
        private List<ReviewProcess> reviewProcess;
        /**
         * Stores the given references directly. The list is shared with the caller rather than
         * copied, so later changes to it by either side show in both. Null for either argument is
         * accepted without a check.
         */
        public PostBodyBean(ApplyUser applyUser,List<ReviewProcess> reviewProcess){
            this.applyUser=applyUser;
            this.reviewProcess=reviewProcess;
        }

        public ApplyUser getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(ApplyUser applyUser) {
            this.applyUser = applyUser;
        }

        public List<ReviewProcess> getReviewProcess() {
            return reviewProcess;
        }

        public void setReviewProcess(List<ReviewProcess> reviewProcess) {
            this.reviewProcess = reviewProcess;
        }

    }

}
