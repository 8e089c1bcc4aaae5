/*
 * Contract search result: isOk accepts only code 200, and isEmpty treats a null data, a null list
 * or an empty list alike as no results.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * <pre>
 *     desc  : 合同搜索结果
 * </pre>
 */
public class ContResultBean {
    public int code;
    public int status;
    public String message;
    public DataBean data;

    public boolean isOk() {
        return code == 200;
    }
    public boolean isEmpty() {
        return data == null || data.list == null || data.list.isEmpty();
    }
    public static class DataBean {
        public List<ContractBean> list;
    }
}
