/*
 * Holds one surrender request's details as strings and derives display values from them.
 * cancleFlag decides which action button shows and its label, getContInfo builds a fixed-order
 * array of contract fields, and the creation date may arrive as epoch milliseconds. Several flags
 * are turned into yes/no text through StringUtils.getBooleanFlag. Flag getters return that
 * converted text, while setters store the raw value.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import dallavel.lizhen.com.dallavel.utils.DateUtil;
import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class SurrenderDetailBean {

    private String calm;
    private String cancleFlag;
    private String contId;
    private String id;
    private String contNumber;
    private String createDate;
    private String createUserName;
    private String custMobile;
    private String custName;
    private String damageFlagName;
    private String endCaseStatusName;
    private String number;
    private String productName;
    private String reasonTypeName;
    private String statusName;
    private String typeName;
    private String desciption;
    private String hurryFlag;
    private String remark;
    private String needService;
    private String surrenderComplaints;
    private String hesitation;
    private String contactOrg;

    //cancleFlag	String	可撤销标志	否	1 :可撤销 2：可重发
    public boolean showCancel() {
        // True only for cancleFlag "1" or "2"; null or any other value gives false. Keep this in
        // step with getBtnText, which gives "-" in exactly the cases where this returns false.
        if ("1".equals(cancleFlag) || "2".equals(cancleFlag))
            return true;
        return false;
    }

    /**
     * The label follows the same codes as showCancel: "1" gives 撤销, "2" gives 发起退保劝阻, and anything
     * else, including null, gives "-".
     */
    public String getBtnText() {
        if ("1".equals(cancleFlag))
            return "撤销";
        else if ("2".equals(cancleFlag))
            return "发起退保劝阻";
        else return "-";
    }

    /**
     * Fifteen entries whose positions carry meaning, so adding or moving one shifts every later
     * entry. Plain fields pass through unchanged and may be null. calm gets the 天 suffix, so "15"
     * becomes "15天". The five flag entries go through their getters and so appear as converted
     * text.
     */
    public String[] getContInfo() {
        return new String[]{
                contNumber,//保单号
                custName,//客户名称
                custMobile,  //客户电话
                productName,  //投保产品
                typeName,  //退保类型
                reasonTypeName,  //退保原因分类
                damageFlagName,  //全部完损
                calm + "天",  //犹豫期
                getHurryFlag(),  //加急标识
                getNeedService(),  //需求协助单
                getSurrenderComplaints(),  //历史退保投诉
                getHesitation(),  //问题件/犹豫期
                getContactOrg(),  //是否联系机构
                desciption,//退保申请原因
                remark //申请备注
        };
    }

    public String getCalm() {
        return calm;
    }

    public void setCalm(String calm) {
        this.calm = calm;
    }

    public String getCancleFlag() {
        return cancleFlag;
    }

    public void setCancleFlag(String cancleFlag) {
        this.cancleFlag = cancleFlag;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContNumber() {
        return contNumber;
    }

    public void setContNumber(String contNumber) {
        this.contNumber = contNumber;
    }

    /**
     * A non-empty value with no dash is taken as epoch milliseconds and formatted by
     * DateUtil.millis2String; for example, "1500000000000" is parsed as a long. A value containing
     * a dash, or a null or empty value, is returned unchanged. Non-numeric text without a dash
     * makes Long.valueOf throw NumberFormatException.
     */
    public String getCreateDate() {
        if (!TextUtils.isEmpty(createDate) && !createDate.contains("-")) {
            return DateUtil.millis2String(Long.valueOf(createDate));
        }
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDamageFlagName() {
        return damageFlagName;
    }

    public void setDamageFlagName(String damageFlagName) {
        this.damageFlagName = damageFlagName;
    }

    public String getEndCaseStatusName() {
        return endCaseStatusName;
    }

    public void setEndCaseStatusName(String endCaseStatusName) {
        this.endCaseStatusName = endCaseStatusName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReasonTypeName() {
        return reasonTypeName;
    }

    public void setReasonTypeName(String reasonTypeName) {
        this.reasonTypeName = reasonTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    /**
     * Returns StringUtils.getBooleanFlag's text for the stored flag, not the raw value. Passing
     * this result back to setHurryFlag therefore does not restore the original.
     */
    public String getHurryFlag() {
        return StringUtils.getBooleanFlag(hurryFlag);
    }

    public void setHurryFlag(String hurryFlag) {
        this.hurryFlag = hurryFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Converted like getHurryFlag; the raw needService value stays only in the field.
     */
    public String getNeedService() {
        return StringUtils.getBooleanFlag(needService);
    }

    public void setNeedService(String needService) {
        this.needService = needService;
    }

    /**
     * Returns converted flag text, not the stored surrenderComplaints value.
     */
    public String getSurrenderComplaints() {
        return StringUtils.getBooleanFlag(surrenderComplaints);
    }

    public void setSurrenderComplaints(String surrenderComplaints) {
        this.surrenderComplaints = surrenderComplaints;
    }

    /**
     * Returns converted flag text, not the stored hesitation value.
     */
    public String getHesitation() {
        return StringUtils.getBooleanFlag(hesitation);
    }

    public void setHesitation(String hesitation) {
        this.hesitation = hesitation;
    }

    /**
     * Returns converted flag text, not the stored contactOrg value.
     */
    public String getContactOrg() {
        return StringUtils.getBooleanFlag(contactOrg);
    }

    public void setContactOrg(String contactOrg) {
        this.contactOrg = contactOrg;
    }
}
