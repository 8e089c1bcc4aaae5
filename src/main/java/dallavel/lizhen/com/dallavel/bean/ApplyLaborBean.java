/*
 * Plain model of one approval option, with id, name, description, sort order, range type and an
 * able flag.
 */
package dallavel.lizhen.com.dallavel.bean;

public class ApplyLaborBean {

    public String id;
    public String approveName;
    public String approveDesc;
    public int sort;
    public String rangeType;
    public int able;

    public ApplyLaborBean() {
    }

    /**
     * Sets only id and approveName; the other fields keep their defaults of null and 0.
     */
    public ApplyLaborBean(String id, String approveName) {
        this.id = id;
        this.approveName = approveName;
    }

}
