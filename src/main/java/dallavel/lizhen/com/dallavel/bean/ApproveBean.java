/*
 * Collects one approve or reject decision through setters alone. The class has no getters, so its
 * values can only leave it by sending the whole object as the request body.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Request body of approving or rejecting a dealer review.
 */
public class ApproveBean {

    private String dealId;
    private String userId;
    private String reviewProcessId;
    private String unfinishedMatters;
    private String description;
    /**
     * Has the same name as the code string that DealerProductInfoTwoBean.ProductListBean carries.
     */
    private String relationTypeCode;
    /**
     * Stays null when its setter is never called, as does every field here.
     */
    private String reason;

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReviewProcessId(String reviewProcessId) {
        this.reviewProcessId = reviewProcessId;
    }

    public void setUnfinishedMatters(String unfinishedMatters) {
        this.unfinishedMatters = unfinishedMatters;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRelationTypeCode(String relationTypeCode) {
        this.relationTypeCode = relationTypeCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
