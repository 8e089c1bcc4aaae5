package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply of the old notice list endpoint; the app only fires the request.
 */
public class NoticeBean {
}
