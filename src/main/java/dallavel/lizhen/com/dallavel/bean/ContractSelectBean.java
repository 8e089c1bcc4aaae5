/*
 * Renewal search criteria held as four public text fields with no behavior.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  : 续签搜索实体类
 * </pre>
 */
public class ContractSelectBean {
    public String number;
    public String dealName;
    public String userNameorCustomer;
    public String cardNumber;
}
