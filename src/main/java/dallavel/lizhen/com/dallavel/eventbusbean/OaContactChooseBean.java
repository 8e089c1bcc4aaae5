/*
 * Event holding a name to display and an int id for use in requests. Both are set once in the
 * constructor and read through getters.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Posted when a contact is picked for an approval form field: the person's name and employee id.
 */
public class OaContactChooseBean {

    private String name;
    private int id;

    public OaContactChooseBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
