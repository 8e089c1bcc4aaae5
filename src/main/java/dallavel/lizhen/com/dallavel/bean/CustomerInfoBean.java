/*
 * Holds a customer's identity, contact and agent details as private String fields, each read and
 * written through a matching getter and setter with no checks or conversion. Every field starts as
 * null and stays null until its setter is called, so callers must handle null themselves. The
 * accessor names keep the underscores of the fields, for example getPersonal_flag.
 */
package dallavel.lizhen.com.dallavel.bean;

public class CustomerInfoBean {


    /**
     * 个人标识:(默认下拉框选中个人）1.个人2.机构
     */
    private String personal_flag;
    /**
     * 机构/个人名称
     */
    private String enter_personal_name;
    /**
     * The certificate code and number are stored as separate strings, and nothing here ties a
     * number to its code or checks its format.
     */
    private String certificate_code;
    private String certificate_number;

    /**
     * This contact person is kept apart from enter_personal_name, which names the individual or
     * institution itself.
     */
    private String contact_name;
    /**
     * There are two phone slots with no rule about which is primary, and either may be null.
     */
    private String phone1;
    private String phone2;

    /**
     * 联系人/普通机构/代表（/委托）地址
     */
    private String address;

    private String post;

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

    public String getContact_name() {
        return contact_name;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    /**
     * 代理人姓名
     */
    private String agent_name;
    /**
     * 代理人证件号码
     */
    private String agent_certificate_number;

    /**
     * The agent fields are declared below the other accessors but behave the same way: they are
     * stored as given, returned unchanged, and are null by default.
     */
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
}
