/*
 * Holds the basic fields of one labor contract entry as public strings with no behaviour of its
 * own, so dates and numbers stay in whatever text form they were assigned.
 */
package dallavel.lizhen.com.dallavel.bean;

public class LaborBaseBean {

    public String id;
    public String userId;
    public String name;
    public String phone;
    public String contractBaseId;
    public String contractTypeName;
    public String contractType;
    public String certificateNumber;
    public String emplId;
    public String workType;
    public String workTypeName;
    public String jobName;
    /**
     * contractStartDate, contractEndDate, contractBeginDate and contractDescription sit side by
     * side. In LaborDetailBean, contractType chooses which of the same-named fields is shown.
     */
    public String contractStartDate;
    public String contractEndDate;
    public String contractBeginDate;
    public String contractDescription;
    public String province;
    public String city;
    public String county;
    public String permanentAddress;
    public String temporaryAddress;
    public String contactRelationTemp;
    public String contactTempPhone;
    public String contactTemp;
    public String contactPhone;
    public String contactRelation;
    public String contact;
    public String jobnatureType;
    public String days;
    public String jobformalDate;
    public String jobentryDate;
    public String orgaName;
    public String offerBaseId;
    public String mobile;

}
