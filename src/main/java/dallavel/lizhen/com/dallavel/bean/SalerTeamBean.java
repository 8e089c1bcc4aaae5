package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply of the salesman team query; the app only fires the request.
 */
public class SalerTeamBean {
}
