/*
 * Pairs an EmployBean with a DefaultApprBean holding reviewer and copy lists.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * 员工审核
 */
public class EmployApprBean {

    public EmployBean empl;
    public DefaultApprBean data;
}
