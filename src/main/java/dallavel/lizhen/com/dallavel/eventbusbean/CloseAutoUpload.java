package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * 通知关闭录音文件自动上传
 */
public class CloseAutoUpload {
}
