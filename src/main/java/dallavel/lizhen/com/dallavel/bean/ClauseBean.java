/*
 * Holds one clause's text and type, both editable through setters, while id has no setter.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A contract clause of a dealer. A new clause has no id yet; type "1" is before, "2" after a
 * change.
 */
public class ClauseBean {

    /**
     * Integer rather than int, so a missing id stays null instead of reading as 0.
     */
    private Integer id;
    private String terms;
    private String type;

    public Integer getId() {
        return id;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
