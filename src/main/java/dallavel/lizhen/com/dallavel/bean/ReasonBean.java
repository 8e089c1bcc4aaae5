/*
 * Holds a reason category, made up of a type, a damage flag and a list of reason options. isEmpty
 * lets callers test for no options whether the list is null or empty.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class ReasonBean {

    private String type;
    private String damageFlag;
    private List<TypeBean> reasonTypeOption;

    /**
     * Returns true for both a null list and an empty list, so callers can test once before
     * iterating getReasonTypeOption.
     */
    public boolean isEmpty() {
        return reasonTypeOption == null || reasonTypeOption.isEmpty();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDamageFlag() {
        return damageFlag;
    }

    public void setDamageFlag(String damageFlag) {
        this.damageFlag = damageFlag;
    }

    public List<TypeBean> getReasonTypeOption() {
        return reasonTypeOption;
    }

    public void setReasonTypeOption(List<TypeBean> reasonTypeOption) {
        this.reasonTypeOption = reasonTypeOption;
    }


}
