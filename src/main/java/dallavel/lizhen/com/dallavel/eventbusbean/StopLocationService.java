package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * <b>功能描述：</b>关闭定位服务<br>
 */

public class StopLocationService {
}
