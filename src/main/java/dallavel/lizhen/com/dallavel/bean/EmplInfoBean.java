/*
 * Read-only holder of one employee's record as the server sends it. Every field is a String,
 * including the ids and the entry date. There are only getters, so the values come only from
 * deserialization.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * The applicant's employee record, used to prefill OA form fields.
 */
public class EmplInfoBean {

    private String id;
    private String name;
    private String jobNumber;
    private String certificateNumber;
    /**
     * The entry date stays as the server's text and is never parsed here.
     */
    private String jobentryDate;
    /**
     * Ids are strings: compare them with equals, or parse them first before any numeric use.
     */
    private String positionId;
    private String positionName;
    private String departmentId;
    private String depaName;
    private String organizationId;
    private String orgaName;
    private String ggs;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getJobentryDate() {
        return jobentryDate;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepaName() {
        return depaName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrgaName() {
        return orgaName;
    }

    public String getGgs() {
        return ggs;
    }
}
