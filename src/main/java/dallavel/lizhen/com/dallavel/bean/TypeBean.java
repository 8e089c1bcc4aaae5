/*
 * A read-only code/name pair with an extra alias. code is text, and name and alias can differ for
 * the same entry, so each screen must pick the one it shows.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A code/name pair of a type list (refund types, reason types, bank card types).
 * alias is the text the surrender dialogs show.
 */
public class TypeBean {

    private String code;
    private String name;
    private String alias;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }
}
