/*
 * Holds refund search criteria in public fields and declares no constructor, so callers assign
 * each field; the Strings start null and position starts at 0.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class RefundEventBean {

    public int position;

    public String organizationId;

    public String applyDateTo;

    public String applyDateFrom;

    public String number;

    public String clientName;

    public String paymentType;

    public String paymentDateFrom;

    public String paymentDateTo;
}
