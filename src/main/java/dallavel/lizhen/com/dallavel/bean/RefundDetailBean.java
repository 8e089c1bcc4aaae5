/*
 * Carries one refund's detail record: amounts, dates, payee bank data, reason codes and the lists
 * of refunded products, linked orders and voucher images. Most amount getters pass the raw string
 * through StringUtils.getAmountStr. The getRefund*Info and getPayInfo methods pack those results
 * with raw fields into fixed-order String arrays, so a screen can pair each slot with a label at
 * the same index. The three is*Empty checks guard the lists, which can be null.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class RefundDetailBean {


    public int id; //退款单 id
    public String number;//退款单编号
    public String damageFlagAlias;//是否定损
    public String orderNumber;//新增关联订单编号
    public String payAmount;//缴款金额
    public String contractAmount;//合约险金额
    public String topQualityPrice;//顶奖品售价
    public String amount;//产品退款金额
    public String paymentAmount;//缴款金额
    public String refundAmount;//总退款金额
    public String serviceExpenses;//处理费用
    public String refundDate;// 退款日期
    public String oname;//受托人
    public String phone;//受托人联系方式
    public String reason;//受托人申请原因
    public String accountName;//收款人名称
    public String bankBranch;//开户行
    public String account;//银行账号
    public String paymentBank;//付款行
    public String paymentDate;//付款日期
    public String remark;//备注
    public String editType;//退款缴款编辑类型:1-新增,2-编辑,3-删除
    public String serviceReason;// 费用说明
    public List<RefundmentInfoBean> addProduces;//退款产品信息
    public List<RefundInfoBean> addOrderRefundInfo;//退款订单信息
    public String name;//退款类型旧名称
    public List<ImageBean> images;//退款凭证信息
    public String refundReasonTypeAlias; //说明

    /**
     * Maps the old refundTypeCode "1" to "6" to a fixed label, so "4" returns the deposit-customer
     * text. Null, empty and any other code give "-". The TextUtils check must come first, because
     * a switch on a null String throws NullPointerException.
     */
    public String getRefundType() {
        if (TextUtils.isEmpty(refundTypeCode)) {
            return "-";
        }

        String result = "-";

        switch (refundTypeCode) {
            case "1":
                result = "客户不再购买我司延保要求退款";
                break;
            case "2":
                result = "客户错刷要求退款";
                break;
            case "3":
                result = "客户误刷要求退款";
                break;
            case "4":
                result = "定金客户要求退款";
                break;
            case "5":
                result = "原厂延保代收情况";
                break;
            case "6":
                result = "其它";
                break;

            default:
                break;
        }

        return result;


    }

    /**
     * Fields declared after a method behave the same in Java. getRefundType reads refundTypeCode,
     * while refundTypeNewAlias goes raw into the info arrays.
     */
    public String refundTypeCode; //旧退款类型
    public String refundTypeNewAlias; //退款类型

    /**
     * 退款订单信息是否为空
     */
    public boolean isRefundEmpty() {
        return addOrderRefundInfo == null || addOrderRefundInfo.isEmpty();
    }

    /**
     * 退款产品信息是否为空
     */
    public boolean isRefundmentEmpty() {
        return addProduces == null || addProduces.isEmpty();
    }

    /**
     * 退款凭证信息是否为空
     */
    public boolean isImageEmpty() {
        return images == null || images.isEmpty();
    }

    /**
     * Eight slots. Contract amount, pay amount and total refund are formatted; the other five are
     * raw fields and may be null, so the consumer must handle null entries. Reordering shifts
     * every label.
     */
    public String[] getRefundYesInfo() {
        String[] info = new String[]{
                getContractAmount(),
                getPayAmount(),
                getRefundAmount(),
                refundDate,
                reason,
                refundTypeNewAlias,
                refundReasonTypeAlias,
                damageFlagAlias
        };
        return info;
    }

    /**
     * Twelve slots, and the only array holding the old-type label from getRefundType, at index 6,
     * between refundDate and reason.
     */
    public String[] getRefundInfo() {
        String[] info = new String[]{
                getContractAmount(),
                getPayAmount(),
                getAmount(),
                getRefundAmount(),
                getServiceExpenses(),
                refundDate,
                getRefundType(),
                reason,
                refundTypeNewAlias,
                refundReasonTypeAlias,
                damageFlagAlias,
                serviceReason
        };
        return info;
    }

    /**
     * Ten slots: getRefundInfo without the old-type label and the reason.
     */
    public String[] getRefundInfo2() {
        String[] info = new String[]{
                getContractAmount(),
                getPayAmount(),
                getAmount(),
                getRefundAmount(),
                getServiceExpenses(),
                refundDate,
                refundTypeNewAlias,
                refundReasonTypeAlias,
                damageFlagAlias,
                serviceReason

        };
        return info;
    }

    /**
     * Eleven slots: getRefundInfo2 with the formatted topQualityPrice inserted at index 1, which
     * moves every later slot up by one.
     */
    public String[] getRefundInfo3() {
        String[] info = new String[]{
                getContractAmount(),
                getTopQualityPrice(),
                getPayAmount(),
                getAmount(),
                getRefundAmount(),
                getServiceExpenses(),
                refundDate,
                refundTypeNewAlias,
                refundReasonTypeAlias,
                damageFlagAlias,
                serviceReason

        };
        return info;
    }

    /**
     * Seven payee and payment slots. Only paymentAmount is formatted; bank branch, account name,
     * account, date, paying bank and remark are raw.
     */
    public String[] getPayInfo() {
        String[] info = new String[]{
                bankBranch,
                accountName,
                account,
                getPaymentAmount(),
                paymentDate,
                paymentBank,
                remark
        };
        return info;
    }


    public String getAmount() {
        return StringUtils.getAmountStr(amount);
    }

    public String getPaymentAmount() {
        return StringUtils.getAmountStr(paymentAmount);
    }

    public String getServiceExpenses() {
        return StringUtils.getAmountStr(serviceExpenses);
    }

    public String getPayAmount() {
        return StringUtils.getAmountStr(payAmount);
    }

    public String getContractAmount() {
        return StringUtils.getAmountStr(contractAmount);
    }


    public String getTopQualityPrice() {
        return StringUtils.getAmountStr(topQualityPrice);
    }


    public String getRefundAmount() {
        return StringUtils.getAmountStr(refundAmount);
    }

    /**
     * Reads the same refundAmount as getRefundAmount, but passes it through
     * StringUtils.getNotBlankStr instead of getAmountStr.
     */
    public String getRefundAmount2() {
        return StringUtils.getNotBlankStr(refundAmount);
    }


}
