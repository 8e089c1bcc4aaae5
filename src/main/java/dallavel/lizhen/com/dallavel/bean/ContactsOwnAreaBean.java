/*
 * Read-only node with an int id, a name and a staff count; because id and count are primitives, a
 * missing value reads as 0.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * An area, organisation or department in the contacts tree, with its number of staff.
 */
public class ContactsOwnAreaBean {

    private int id;
    private String name;
    private int userNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUserNum() {
        return userNum;
    }
}
