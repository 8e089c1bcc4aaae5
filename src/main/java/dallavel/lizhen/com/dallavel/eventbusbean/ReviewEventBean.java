package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * @describe 关闭审核通过/打回界面
 */
public class ReviewEventBean {

}
