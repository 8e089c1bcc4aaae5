/*
 * Holds the full detail of one invoice and packs it into ordered string arrays for the contract,
 * common, taxpayer and invoice sections. Each array mixes raw fields with formatting getters:
 * amounts go through StringUtils.getAmountStr, the date through getNotEmptyStr, and codes through
 * switch labels. The position of each entry must stay in step with the labels shown beside it.
 * invoiceTypeCode drives both isSpecialInvoice and getInvoiceType.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.ArrayList;
import java.util.List;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class InvoiceDetailBean {

    public String amount;
    public String backMoney;
    public String contractAmount;
    public String contractId;
    public String factoryAmount;
    public String financeRemark;
    public int id;
    public String invoiceCode;
    public String invoiceDate;
    public String invoiceNumber;
    public String invoiceRemark;
    public String oname;
    public String recipientAddress;
    public String recipientName;
    public String recipientPhone;
    public String remark;
    public String status;
    public String taxId;
    public String taxpayerAddress;
    public String taxpayerBank;
    public String taxpayerBankAccount;
    public String taxpayerNumber;
    public String taxpayerPhone;
    public String title;
    public String type;
    public int deductFlag;
    public String name;
    public String number;
    public String invoiceTypeCode;
    public List<ImageBean> imageList;
    public String dealName;

    public String reviewCount;
    public int organizationId;
    public String originalReturnId;
    public int reviewStatus;
    public String expressCompany;
    public String expressNumber;
    public String reviewDifferenceAmount;
    public String serviceExpenses;

    /**
     * Twelve entries in a fixed order. Inserting or removing one shifts every later entry against
     * its label.
     */
    public String[] getContractInfo() {
        return new String[]{number, oname, dealName, type, name, getContractAmount(), financeRemark, getReviewDifferenceAmount(), getFactoryAmount(), getDeductFlag(), getBackMoney(), getServiceExpenses()};
    }

    /**
     * Eight entries. Unlike getTaxpayerInfo, it has none of the taxpayer bank or address fields;
     * both arrays end with getStatus.
     */
    public String[] getCommonInfo() {
        return new String[]{getInvoiceType(), getAmount(), taxId, title, recipientName, recipientPhone, recipientAddress, getStatus()};
    }

    public String[] getTaxpayerInfo() {
        //发票类型，开票金额，发票抬头，纳税人识别号，纳税人电话，纳税人地址，纳税人银行，纳税人开户账号，收件人姓名，收件人电话，收件地址，发票状态
        return new String[]{getInvoiceType(), getAmount(), title, taxpayerNumber, taxpayerPhone, taxpayerAddress, taxpayerBank, taxpayerBankAccount, recipientName, recipientPhone, recipientAddress, getStatus()};
    }

    public String[] getInvoiceInfo() {
        //发票代码，发票号码，开票日期，快递公司，快递单号
        return new String[]{invoiceCode, invoiceNumber, getInvoiceDate(), expressCompany, expressNumber};
    }


    //无图片
    public boolean isImageEmpty() {
        return imageList == null || imageList.isEmpty();
    }

    public String getInvoiceDate() {
        return StringUtils.getNotEmptyStr(invoiceDate);
    }

    //判断是否专票
    public boolean isSpecialInvoice() {
        // Comparing from the literal side means a null invoiceTypeCode gives false instead of
        // throwing.
        return "2".equals(invoiceTypeCode);
    }

    /**
     * #1：普票
     * #2：专票
     * #3：电子发票
     */
    public String getInvoiceType() {
        // A null invoiceTypeCode and unknown codes give an empty string.
        switch (invoiceTypeCode == null ? "" : invoiceTypeCode) {
            case "1":
                return "普票";
            case "2":
                return "专票";
            case "3":
                return "电子发票";
            default:
                return "";
        }
    }

    /**
     * 1未提交
     * 2已提交
     */
    public String getStatus() {
        // The text status is compared with "1" and "2"; null or any other value gives an empty
        // string.
        if ("1".equals(status)) {
            return "未提交";
        } else if ("2".equals(status)) {
            return "已提交";
        }
        return "";
    }

    public String getContractAmount() {
        return StringUtils.getAmountStr(contractAmount);
    }

    public String getBackMoney() {
        return StringUtils.getAmountStr(backMoney);
    }

    public String getAmount() {
        return StringUtils.getAmountStr(amount);
    }


    public String getReviewDifferenceAmount() {
        return StringUtils.getAmountStr(reviewDifferenceAmount);
    }

    public String getFactoryAmount() {
        return StringUtils.getAmountStr(factoryAmount);
    }

    public String getServiceExpenses() {
        return StringUtils.getAmountStr(serviceExpenses);
    }

    /**
     * Only 1 reads as 是; 0 or any other value reads as 否.
     */
    public String getDeductFlag() {
        return deductFlag == 1 ? "是" : "否";
    }

    /**
     * Collects each image's path in list order. It returns null, not an empty list, when imageList
     * is null or empty, so callers must check for null.
     */
    public ArrayList<String> getImagePaths() {
        if (!isImageEmpty()) {
            ArrayList<String> images = new ArrayList<>();
            for (ImageBean bean : imageList) {
                images.add(bean.path);
            }
            return images;
        }
        return null;
    }
}
