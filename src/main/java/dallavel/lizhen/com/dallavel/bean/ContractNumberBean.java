package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  : 合同号实体
 * </pre>
 */
public class ContractNumberBean {

    /**
     * Public field with no logic.
     */
    public String number;


}
