/*
 * Describes a dealer's maintainer: employee info, maintenance date range and a numeric code for
 * how the relationship arose.
 */
package dallavel.lizhen.com.dallavel.bean;

//获取维护人
public class MaintenanceUserBean {

    public  EmployeeInfoBean employeeInfoVO; // 维护人信息
    public  String maintenanceBeginDate; // 维护开始日期
    public  String maintenanceEndDate; // 维护结束日期
    public  int dealerId; // 经销商ID
    public  int maintenanceType; // 维护类型 1:公司分配,2:自己开拓
    public  int maintenanceUserId;

    /**
     * Code 1 and code 2 map to their labels; any other code, including 0 when unset, gives "".
     */
    public String getMaintenanceTypeInfo(){
        if(maintenanceType==1){
            return "公司分配";
        }else if(maintenanceType==2){
            return "自己开拓";
        }else {
            return "";
        }
    }

}
