package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * 选择分期后，关闭生成分期界面
 */

public class OnInstanlments {
}
