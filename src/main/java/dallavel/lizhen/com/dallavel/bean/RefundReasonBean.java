/*
 * Plain payment edit entry with no logic. The amount and date stay as strings, so nothing here
 * parses or checks their format.
 */
package dallavel.lizhen.com.dallavel.bean;

public class RefundReasonBean {

    public String paymentAmount;
    public String paymentBank;
    public String paymentDate;//格式:yyyy-MM-dd
    public String remark;
    public String serviceReason;
    public String editType;//编辑类型:1-新增,2-编辑,3-删除
}
