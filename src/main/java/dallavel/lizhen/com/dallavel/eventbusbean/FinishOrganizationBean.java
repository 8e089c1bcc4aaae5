package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * @describe 消息通知后，ChooseOrganizationAct（销售选择组织机构）关闭
 */
public class FinishOrganizationBean {
}
