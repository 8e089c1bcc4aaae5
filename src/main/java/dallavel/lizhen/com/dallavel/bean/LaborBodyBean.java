/*
 * Holds a labor list; isEmpty treats a null list like an empty one.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class LaborBodyBean {
    public List<LaborBean> list;

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
