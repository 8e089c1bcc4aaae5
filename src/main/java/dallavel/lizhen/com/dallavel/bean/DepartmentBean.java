/*
 * Plain department record with public fields that can be read directly or through getters; name
 * has no getter, so callers read that field itself.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A department. The dealer screens show name, the OA screens dName.
 */
public class DepartmentBean {

    public int id;
    public String name;
    public String dName;

    public int getId() {
        return id;
    }

    public String getdName() {
        return dName;
    }
}
