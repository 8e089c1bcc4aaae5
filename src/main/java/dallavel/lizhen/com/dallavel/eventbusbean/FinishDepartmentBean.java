package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * @describe 消息通知后，ChooseDepartmentAct（销售/统筹选择组织机构）关闭
 */
public class FinishDepartmentBean {

}
