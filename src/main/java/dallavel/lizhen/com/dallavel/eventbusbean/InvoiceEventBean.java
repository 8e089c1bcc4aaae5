/*
 * Holds invoice search criteria in public fields: an id, a number, an invoice code, an invoice
 * number, a name and a begin and end date.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class InvoiceEventBean {

    /**
     * No constructor sets position, so it stays 0 until it is assigned directly.
     */
    public int position;

    public String oid;

    public String number;

    public String invoiceCode;

    public String invoiceNumber;

    public String name;

    public String beginDate;

    public String endDate;

    public InvoiceEventBean(String oid,String number, String invoiceCode, String invoiceNumber, String name, String beginDate, String endDate) {
        this.oid = oid;
        this.number = number;
        this.invoiceCode = invoiceCode;
        this.invoiceNumber = invoiceNumber;
        this.name = name;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public InvoiceEventBean() {
    }
}
