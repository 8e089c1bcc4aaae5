/*
 * Job position id and name, as public fields mirrored by plain getters.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A job position.
 */
public class JobBean {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
