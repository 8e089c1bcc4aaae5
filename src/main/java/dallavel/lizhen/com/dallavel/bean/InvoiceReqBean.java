/*
 * Gathers the fields of one invoice request as public strings with no conversion, so each value
 * stays exactly as assigned.
 */
package dallavel.lizhen.com.dallavel.bean;

public class InvoiceReqBean {

    /**
     * 开票ID
     */
    public String id;
    public String organizationId;
    public String userId;

    public String contractId;
    public String invoiceTypeCode;
    public String status;
    public String imagids;
    public String amount;
    public String recipientName;
    public String recipientPhone;
    public String recipientAddress;
    public String taxpayerNumber;
    public String title;
    public String remark;
    public String taxId;
    public String taxpayerPhone;
    public String taxpayerAddress;
    public String taxpayerBank;
    public String taxpayerBankAccount;
    public String reviewCount;

    //判断是否专票
    public boolean isSpecialInvoice() {
        // The same test as in InvoiceDetailBean: comparing from the literal side keeps a null code
        // false.
        return "2".equals(invoiceTypeCode);
    }


}
