/*
 * Employee profile whose contact getters replace null or empty text with an empty string, so a
 * missing part of a joined contact line never prints as null.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

/**
 * 员工信息
 */
public class EmployBean {

    public int pid;
    public String id;
    public String orgaName; //关系部门
    public String name; //用户名
    public String jobName;//岗位
    public String mobile;
    public String jobnatureType;//售前类型
    public String permanentAddress;//永久住地址
    public String temporaryAddress;//临时地址
    public String contact;//联系人
    public String contactPhone;//联系手机
    public String contactRelation;//联系关系
    public String contactTemp;//联系人
    public String contactPhoneTemp;//联系手机
    public String contactRelationTemp;//联系关系

    public String[] getContactInfo() {
        // Fixed five-slot order: temporary address, permanent address, mobile, then the two joined
        // contact lines; the first three are returned raw and may be null.
        return new String[]{temporaryAddress, permanentAddress, mobile,
                getContact1(), getContact2()};
    }

    public String getContact1() {
        // Joins name, phone and relation with dashes; with all three missing the result is "--",
        // and a missing phone alone gives "name--relation".
        return getContact() + "-" + getContactPhone() + "-" + getContactRelation();
    }

    public String getContact2() {
        // Same format, built from the Temp fields.
        return getContactTemp() + "-" + getContactPhoneTemp() + "-" + getContactRelationTemp();
    }

    public String getContact() {
        return TextUtils.isEmpty(contact) ? "" : contact;
    }

    public String getContactTemp() {
        return TextUtils.isEmpty(contactTemp) ? "" : contactTemp;
    }

    public String getContactPhone() {
        return TextUtils.isEmpty(contactPhone) ? "" : contactPhone;
    }

    public String getContactPhoneTemp() {
        return TextUtils.isEmpty(contactPhoneTemp) ? "" : contactPhoneTemp;
    }

    public String getContactRelation() {
        return TextUtils.isEmpty(contactRelation) ? "" : contactRelation;
    }

    public String getContactRelationTemp() {
        return TextUtils.isEmpty(contactRelationTemp) ? "" : contactRelationTemp;
    }
}
