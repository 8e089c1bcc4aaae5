/*
 * Plain holder of one organization record's fields, all public and mutable; the only constructor
 * sets name alone, leaving numeric fields at 0 and the other strings null.
 */
package dallavel.lizhen.com.dallavel.bean;

public class OrganizeBean {

    public OrganizeBean(String name) {
        this.name = name;
    }

    public int id;
    public String name;
    public int type;
    public String parent_id;
    public int level;
    public int area_id;
    public String number;
    public String obj_remark;
    public int status;
    public String remark;
    public long obj_createdate;
    public int obj_createuser;
    public long obj_modifydate;
    public int obj_modifyuser;
    public int obj_status;
    public String onworkTime;
    public String offdutyTime;
}
