/*
 * Event with one text field set in the constructor; listeners compare it as a string, not as a
 * number.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Posted when the dealer's cooperation type is picked; the type is the code as text ("1", "2"...).
 */
public class CooperateEvent {

    private String type;

    public CooperateEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
