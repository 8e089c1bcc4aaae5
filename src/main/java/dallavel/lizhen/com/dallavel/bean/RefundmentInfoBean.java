/*
 * Holds one refunded product line with every value kept as a string. Most amount getters format
 * through StringUtils.getAmountStr, while id, number, contractNumber, amount and productName come
 * back raw. Setters store input unchanged, so formatting happens only at read time and repeated
 * reads never stack it. getPaymentAmount and getPaymentAmount2 give two views of the paid amount,
 * one with a fallback and one formatted.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class RefundmentInfoBean {


    /**
     * All fourteen fields share one declaration. Amounts stay as text and are never parsed to
     * numbers in this class.
     */
    private String id,orderAmount,number,refundAmount,paymentAmount,amount,contractNumber,
            productName,productAmount,contractAmount,installmentInitialAmount,installmentCycle,receivedAmount,serviceExpenses;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getOrderAmount() {
        return StringUtils.getAmountStr(orderAmount) ;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getRefundAmount() {
        return StringUtils.getAmountStr(refundAmount) ;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * When paymentAmount is null or empty, it falls back to refundAmount through getNotBlankStr,
     * so an empty paymentAmount with refundAmount "300" yields getNotBlankStr("300"). A non-empty
     * paymentAmount is returned raw, without getAmountStr.
     */
    public String getPaymentAmount() {
        if(TextUtils.isEmpty(paymentAmount)){
            return StringUtils.getNotBlankStr(refundAmount);
        }
        return paymentAmount;
    }

    /**
     * Formats paymentAmount alone, with no fallback to refundAmount.
     */
    public String getPaymentAmount2() {
        return StringUtils.getAmountStr(paymentAmount);
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * Returns amount raw, unlike the other money getters here.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductAmount() {
        return StringUtils.getAmountStr(productAmount) ;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getContractAmount() {
        return StringUtils.getAmountStr(contractAmount) ;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getInstallmentInitialAmount() {
        return StringUtils.getAmountStr(installmentInitialAmount) ;
    }

    public void setInstallmentInitialAmount(String installmentInitialAmount) {
        this.installmentInitialAmount = installmentInitialAmount;
    }

    /**
     * Uses getNotEmptyStr rather than getAmountStr for the installment cycle.
     */
    public String getInstallmentCycle() {
        return StringUtils.getNotEmptyStr(installmentCycle);
    }

    public void setInstallmentCycle(String installmentCycle) {
        this.installmentCycle = installmentCycle;
    }

    public String getReceivedAmount() {
        return StringUtils.getAmountStr(receivedAmount) ;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getServiceExpenses() {
        return StringUtils.getAmountStr(serviceExpenses) ;
    }

    public void setServiceExpenses(String serviceExpenses) {
        this.serviceExpenses = serviceExpenses;
    }
}
