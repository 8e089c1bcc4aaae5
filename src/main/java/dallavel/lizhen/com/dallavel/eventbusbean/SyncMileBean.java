package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * 通知同步公里数
 */

public class SyncMileBean {
}
