/*
 * Request body that names a maintainer and a relationship type, both as strings; the no-argument
 * constructor leaves both null.
 */
package dallavel.lizhen.com.dallavel.bean;

//维护人
public class MaintenanceUserReqBean {

    public MaintenanceUserReqBean() {
    }

    public MaintenanceUserReqBean(String maintenanceUserId, String maintenanceType) {
        this.maintenanceUserId = maintenanceUserId;
        this.maintenanceType = maintenanceType;
    }

    public String maintenanceType;//维护关系类型
    public String maintenanceUserId;


}
