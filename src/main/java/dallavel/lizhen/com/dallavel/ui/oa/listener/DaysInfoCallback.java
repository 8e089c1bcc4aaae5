/*
 * Callback that hands a listener a day count as a boxed Double.
 */
package dallavel.lizhen.com.dallavel.ui.oa.listener;

public interface DaysInfoCallback {
    void setDays(Double days);
}
