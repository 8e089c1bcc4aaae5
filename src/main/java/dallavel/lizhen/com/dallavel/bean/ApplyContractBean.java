/*
 * A mutable holder of request values. Each setter stores its argument unchanged, with no
 * validation, trimming or conversion, and a later call overwrites an earlier one. Every value is a
 * String, so numbers, dates and flags must already be formatted by the caller and are kept in that
 * form. Only some fields have getters; the rest cannot be read back through this class. Any field
 * never set stays null.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Request body of a new, edited or endorsed contract, filled page by page by the contract screens.
 */
public class ApplyContractBean {

    /**
     * First block, from user_id to default_contact. Of these fields, only the flag, name,
     * certificate, phone1, phone2 and agent fields can be read back.
     */
    private String user_id;
    private String personal_flag;
    private String enter_personal_name;
    private String certificate_code;
    private String certificate_number;
    private String contact_name;
    private String phone1;
    private String phone2;
    private String address;
    private String post;
    private String agent_name;
    private String agent_certificate_number;
    /**
     * agentPhone and the other camelCase names (isLock, topQualityPrice, factoryPrice,
     * contractAutoPrice, installmentRatio, byStagesManageBaseId, installmentBankType, flowId,
     * idCard) differ in style from their neighbours. No annotation renames any field, so the Java
     * name is the only name this class gives each value.
     */
    private String agentPhone;
    private String birthday;
    private String gender;
    private String email;
    private String wechat;
    private String default_contact;

    /**
     * Second block, from sale_mode to isLock. Of these, only isLock has a getter.
     */
    private String sale_mode;
    private String vin_number;
    private String engine_number;
    private String init_kilometers;
    private String buy_date;
    private String plate_number;
    private String buy_price;
    private String cannot_reason;
    private String submit_date;
    private String vehicle_maintenance_flag;
    private String vehicle_brand_id;
    private String vehicle_id;
    private String dealer_id;
    private String vehicle_model_name;
    private String displacement;
    /**
     * isLock is a String, not a boolean, so a reader must compare it as text; nothing here
     * interprets its value.
     */
    private String isLock;

    /**
     * Third block, from product_id to factoryPrice. Only product_name can be read back; the
     * prices, count and factory values are write-only Strings.
     */
    private String product_id;
    private String product_name;
    private String product_extend_month;
    private String product_extend_kilometers;
    private String topQualityPrice;
    private String count;
    private String factory_kilometers;
    private String factory_begin_date;
    private String factory_end_date;
    private String factory_extend_prod_id;
    private String factoryPrice;

    /**
     * Fourth block, from sign_date to activity_installment_id, with no getters. Amounts such as
     * contract_amount and advance_amount keep whatever decimal form the caller passes: "1500.00"
     * stays "1500.00" and "1500" stays "1500".
     */
    private String sign_date;
    private String from_type;
    private String remark;
    private String factory_continue_flag;
    private String factory_amount;
    private String contract_amount;
    private String finance_remark;
    private String is_package;
    private String special_flag;
    private String advance_flag;
    private String advance_amount;
    private String pay_flag;
    private String pay_type_code;
    private String pay_date;
    private String pay_info;
    private String payment_type;
    private String contractAutoPrice;
    private String activity_id;
    private String activity_name;
    private String activity_installment_id;

    /**
     * Fifth block, from installment_cycle to installment_sign_verify_code, all write-only. Each
     * setter touches a single field, so values from different pages can be set in any order.
     */
    private String installment_cycle;
    private String installmentRatio;
    private String by_stages_conf_id;
    private String byStagesManageBaseId;
    private String installment_type;
    private String installment_cardholder;
    private String installment_certificate_code;
    private String installment_certificate_number;
    private String installment_mobile;
    private String installment_bank_account;
    private String installment_bank_name;
    private String installment_bank_branch_name;
    private String installment_bank_province;
    private String installment_bank_city;
    private String installmentBankType;
    private String installment_initial_amount;
    private String installment_amount;
    private String installment_each_amount;
    private String installment_interest_amount;
    private String installment_sign_verify_code;

    /**
     * Last block, from authcode to phone. It is the only block in which every field has both a
     * getter and a setter.
     */
    private String authcode;
    private String flowId;
    private String name;
    private String idCard;
    private String phone;

    /**
     * user_id can only be set; nothing in this class reads it back, so a caller cannot check it
     * here.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * A pair like this lets code read a value set earlier on the same instance. A null return
     * means it was never set or was set to null.
     */
    public String getPersonal_flag() {
        return personal_flag;
    }

    public void setPersonal_flag(String personal_flag) {
        this.personal_flag = personal_flag;
    }

    public String getEnter_personal_name() {
        return enter_personal_name;
    }

    public void setEnter_personal_name(String enter_personal_name) {
        this.enter_personal_name = enter_personal_name;
    }

    public String getCertificate_code() {
        return certificate_code;
    }

    public void setCertificate_code(String certificate_code) {
        this.certificate_code = certificate_code;
    }

    public String getCertificate_number() {
        return certificate_number;
    }

    public void setCertificate_number(String certificate_number) {
        this.certificate_number = certificate_number;
    }

    /**
     * Setter only; the contact name cannot be read back from this object.
     */
    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getAgent_certificate_number() {
        return agent_certificate_number;
    }

    public void setAgent_certificate_number(String agent_certificate_number) {
        this.agent_certificate_number = agent_certificate_number;
    }

    /**
     * Separate from phone1, phone2, phone and installment_mobile; setting one leaves the others as
     * they were.
     */
    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setDefault_contact(String default_contact) {
        this.default_contact = default_contact;
    }

    public void setSale_mode(String sale_mode) {
        this.sale_mode = sale_mode;
    }

    public void setVin_number(String vin_number) {
        this.vin_number = vin_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public void setInit_kilometers(String init_kilometers) {
        this.init_kilometers = init_kilometers;
    }

    public void setBuy_date(String buy_date) {
        this.buy_date = buy_date;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public void setCannot_reason(String cannot_reason) {
        this.cannot_reason = cannot_reason;
    }

    public void setSubmit_date(String submit_date) {
        this.submit_date = submit_date;
    }

    public void setVehicle_maintenance_flag(String vehicle_maintenance_flag) {
        this.vehicle_maintenance_flag = vehicle_maintenance_flag;
    }

    public void setVehicle_brand_id(String vehicle_brand_id) {
        this.vehicle_brand_id = vehicle_brand_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public void setVehicle_model_name(String vehicle_model_name) {
        this.vehicle_model_name = vehicle_model_name;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    /**
     * Returns the raw string that was set, or null if never set.
     */
    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Its only getter in the third block, so it is the one product value that can be read back.
     */
    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_extend_month(String product_extend_month) {
        this.product_extend_month = product_extend_month;
    }

    public void setProduct_extend_kilometers(String product_extend_kilometers) {
        this.product_extend_kilometers = product_extend_kilometers;
    }

    public void setTopQualityPrice(String topQualityPrice) {
        this.topQualityPrice = topQualityPrice;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFactory_kilometers(String factory_kilometers) {
        this.factory_kilometers = factory_kilometers;
    }

    public void setFactory_begin_date(String factory_begin_date) {
        this.factory_begin_date = factory_begin_date;
    }

    public void setFactory_end_date(String factory_end_date) {
        this.factory_end_date = factory_end_date;
    }

    public void setFactory_extend_prod_id(String factory_extend_prod_id) {
        this.factory_extend_prod_id = factory_extend_prod_id;
    }

    public void setFactoryPrice(String factoryPrice) {
        this.factoryPrice = factoryPrice;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFactory_continue_flag(String factory_continue_flag) {
        this.factory_continue_flag = factory_continue_flag;
    }

    public void setFactory_amount(String factory_amount) {
        this.factory_amount = factory_amount;
    }

    /**
     * Stored as given. No relation to factory_amount, advance_amount or the installment amounts is
     * enforced here, so any totals must be made consistent by the caller.
     */
    public void setContract_amount(String contract_amount) {
        this.contract_amount = contract_amount;
    }

    public void setFinance_remark(String finance_remark) {
        this.finance_remark = finance_remark;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public void setSpecial_flag(String special_flag) {
        this.special_flag = special_flag;
    }

    public void setAdvance_flag(String advance_flag) {
        this.advance_flag = advance_flag;
    }

    public void setAdvance_amount(String advance_amount) {
        this.advance_amount = advance_amount;
    }

    public void setPay_flag(String pay_flag) {
        this.pay_flag = pay_flag;
    }

    public void setPay_type_code(String pay_type_code) {
        this.pay_type_code = pay_type_code;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * Another amount kept as text; nothing ties it to contract_amount.
     */
    public void setContractAutoPrice(String contractAutoPrice) {
        this.contractAutoPrice = contractAutoPrice;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setActivity_installment_id(String activity_installment_id) {
        this.activity_installment_id = activity_installment_id;
    }

    /**
     * The installment values are independent Strings. Setting installment_amount, for example,
     * does not update installment_each_amount or installment_interest_amount, so each must be set.
     */
    public void setInstallment_cycle(String installment_cycle) {
        this.installment_cycle = installment_cycle;
    }

    public void setInstallmentRatio(String installmentRatio) {
        this.installmentRatio = installmentRatio;
    }

    public void setBy_stages_conf_id(String by_stages_conf_id) {
        this.by_stages_conf_id = by_stages_conf_id;
    }

    public void setByStagesManageBaseId(String byStagesManageBaseId) {
        this.byStagesManageBaseId = byStagesManageBaseId;
    }

    public void setInstallment_type(String installment_type) {
        this.installment_type = installment_type;
    }

    public void setInstallment_cardholder(String installment_cardholder) {
        this.installment_cardholder = installment_cardholder;
    }

    public void setInstallment_certificate_code(String installment_certificate_code) {
        this.installment_certificate_code = installment_certificate_code;
    }

    public void setInstallment_certificate_number(String installment_certificate_number) {
        this.installment_certificate_number = installment_certificate_number;
    }

    public void setInstallment_mobile(String installment_mobile) {
        this.installment_mobile = installment_mobile;
    }

    /**
     * Stored exactly as passed, including any spaces or separators in the account text.
     */
    public void setInstallment_bank_account(String installment_bank_account) {
        this.installment_bank_account = installment_bank_account;
    }

    public void setInstallment_bank_name(String installment_bank_name) {
        this.installment_bank_name = installment_bank_name;
    }

    public void setInstallment_bank_branch_name(String installment_bank_branch_name) {
        this.installment_bank_branch_name = installment_bank_branch_name;
    }

    public void setInstallment_bank_province(String installment_bank_province) {
        this.installment_bank_province = installment_bank_province;
    }

    public void setInstallment_bank_city(String installment_bank_city) {
        this.installment_bank_city = installment_bank_city;
    }

    public void setInstallmentBankType(String installmentBankType) {
        this.installmentBankType = installmentBankType;
    }

    public void setInstallment_initial_amount(String installment_initial_amount) {
        this.installment_initial_amount = installment_initial_amount;
    }

    public void setInstallment_amount(String installment_amount) {
        this.installment_amount = installment_amount;
    }

    public void setInstallment_each_amount(String installment_each_amount) {
        this.installment_each_amount = installment_each_amount;
    }

    public void setInstallment_interest_amount(String installment_interest_amount) {
        this.installment_interest_amount = installment_interest_amount;
    }

    public void setInstallment_sign_verify_code(String installment_sign_verify_code) {
        this.installment_sign_verify_code = installment_sign_verify_code;
    }

    /**
     * Returns null until setAuthcode has been called on this instance.
     */
    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getFlowId() {
        return flowId;
    }

    /**
     * Overwrites any earlier value; only the last flowId set is kept.
     */
    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getName() {
        return name;
    }

    /**
     * Separate from enter_personal_name, contact_name, agent_name and installment_cardholder;
     * setting one leaves the others unchanged.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * Separate from certificate_number, agent_certificate_number and
     * installment_certificate_number; each must be set on its own.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Setting phone does not touch phone1, phone2, agentPhone or installment_mobile.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
