/*
 * Holds one public special-flag String, set by the constructor.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class SpecialApplyEventBean {

    public String specialFlag;

    public SpecialApplyEventBean(String specialFlag) {
        this.specialFlag = specialFlag;
    }
}
