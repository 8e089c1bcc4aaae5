package dallavel.lizhen.com.dallavel.bean;

/**
 * 员工信息
 */
public class EmployeeBean {

    /**
     id
     account
     password
     passwordFlag
     status	用户状态,'0'=申请中,'1'=已启用,'-1'=已停用
     reviewCount	'审批状态,null未审核,0已申请,1已通过,-1已驳回
     reviewProcessId
     remark	备注
     objStatus	对象状态 -1:禁用 0:已删除 1:启用
     objCreatedate	创建日期
     objCreateuser	创建人
     objModifydate	修改日期
     objModifyuser	修改人
     objRemark	对象备注
     */

    public int id;
    public String account;
    public String password;
    public int passwordFlag;
    /**
     * The documented codes are 0 applying, 1 enabled, -1 stopped. Because this is a primitive int,
     * an absent value reads as 0.
     */
    public int status;
    public int reviewStatus;
    public String reviewProcessId;
    public String remark;
    public int employeeId;
    public String objStatus;
    public String objCreatedate;
    public String objCreateuser;
    public String objModifydate;
    public String objModifyuser;
    public String objRemark;
    /**
     * The documented review states include null for "not reviewed", but an int cannot hold null,
     * so absent becomes 0, the same as "applied".
     */
    public int reviewCount;
    public EmployeeInfoBean employeeInfoVO;
}
