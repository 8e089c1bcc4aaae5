/*
 * Built once per row through the constructor; both fields are public, so they can also be changed
 * afterwards.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A label and its value, one row of a detail list.
 */
public class KeyValuePair {

    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
