/*
 * Callback that gives a listener a HolidayBean so it can update its holiday data.
 */
package dallavel.lizhen.com.dallavel.ui.oa.listener;

import dallavel.lizhen.com.dallavel.net.responsebean.HolidayBean;

public interface LeaveTypeCallback {
    void updateHoliday(HolidayBean bean);
}
