/*
 * Response listing contract numbers; isSuccess requires code "0", and isEmpty reports true for
 * either a null or an empty body list.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * <pre>
 *     desc  : 合同历史续签号列表
 * </pre>
 */
public class ContractHistoryBean {
    public String code;
    public String msg;
    public List<ContractNumberBean> body;
    public boolean success;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }
}
