/*
 * Holds one unread count. An instance built without data reads 0.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

/**
 * Number of unread notices. Also posted empty on the bus to ask for a fresh count.
 */
public class NoticeCountBean {

    private int count;

    public int getCount() {
        return count;
    }
}
