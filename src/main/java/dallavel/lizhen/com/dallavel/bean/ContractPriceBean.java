/*
 * Holds a contract's new/old vehicle flag, an automatic price and a price-lock flag, all as text.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  : 合同价格相关的
 * </pre>
 */
public class ContractPriceBean {
    private String oldFlag;//新旧车标识
    private String contractAutoPrice;
    private String isLock;//价格是否锁定（禁止改价）0不锁定，1锁定

    public ContractPriceBean() {
    }

    public ContractPriceBean(String oldFlag) {
        this.oldFlag = oldFlag;
    }

    /**
     * Constructors set only the fields they take; isLock and any other field left out stay null,
     * so isPriceLock returns false until setIsLock("1").
     */
    public ContractPriceBean(String oldFlag, String contractAutoPrice) {
        this.oldFlag = oldFlag;
        this.contractAutoPrice = contractAutoPrice;
    }

    public String getOldFlag() {
        return oldFlag;
    }

    public void setOldFlag(String oldFlag) {
        this.oldFlag = oldFlag;
    }

    public String getContractAutoPrice() {
        return contractAutoPrice;
    }

    public void setContractAutoPrice(String contractAutoPrice) {
        this.contractAutoPrice = contractAutoPrice;
    }

    /**
     * 新旧车标识为 1 时返回 true
     */
    public boolean isLock() {
        return "1".equals(oldFlag);
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    /**
     * isPriceLock tests the isLock field for "1", while isLock() tests oldFlag, so the two checks
     * read different fields.
     */
    public boolean isPriceLock() {
        return "1".equals(isLock);
    }
}
