/*
 * Holds one note's fields: negotiation count, communication time, understanding and intention
 * ratings, a change plan, a spot decision, a failure reason and free text. Most fields are boxed
 * Integer, so a value that was never set stays null instead of 0. Only getTalkCount and
 * getFailReasonContent turn stored values into display text; the other getters return their fields
 * as stored.
 */
package dallavel.lizhen.com.dallavel.bean;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class NoteBean {

    /**
     * Each Integer field may be null; unboxing one into an int without a check throws
     * NullPointerException.
     */
    private Integer userId	;
    private Integer custVisitRelContentId;
    private Integer negotiationNum	;
    private Integer communicationTime	;
    private Integer productUnderstandingLevel;
    private Integer threeYearsChangePlan;
    private String content;
    private Integer decideOnTheSpot	;
    private Integer failReason	;
    private String failReasonContent	;
    private Integer buyingFactors;
    private Integer purchaseIntentionEvaluation;

    /**
     * Null gives "-", 1 gives "首次", 2 gives "二次", and any other number such as 3 gives "-". The
     * null check must come first, because comparing an Integer with an int literal unboxes it.
     */
    public String getTalkCount(){
        if(negotiationNum==null) return "-";

        return negotiationNum==1?"首次":(negotiationNum==2?"二次":"-");
    }
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCustVisitRelContentId() {
        return custVisitRelContentId;
    }

    public void setCustVisitRelContentId(Integer custVisitRelContentId) {
        this.custVisitRelContentId = custVisitRelContentId;
    }

    public Integer getNegotiationNum() {
        return negotiationNum;
    }

    public void setNegotiationNum(Integer negotiationNum) {
        this.negotiationNum = negotiationNum;
    }

    public Integer getCommunicationTime() {
        return communicationTime;
    }

    public void setCommunicationTime(Integer communicationTime) {
        this.communicationTime = communicationTime;
    }

    public Integer getProductUnderstandingLevel() {
        return productUnderstandingLevel;
    }

    public void setProductUnderstandingLevel(Integer productUnderstandingLevel) {
        this.productUnderstandingLevel = productUnderstandingLevel;
    }

    public Integer getThreeYearsChangePlan() {
        return threeYearsChangePlan;
    }

    public void setThreeYearsChangePlan(Integer threeYearsChangePlan) {
        this.threeYearsChangePlan = threeYearsChangePlan;
    }

    public Integer getDecideOnTheSpot() {
        return decideOnTheSpot;
    }

    public void setDecideOnTheSpot(Integer decideOnTheSpot) {
        this.decideOnTheSpot = decideOnTheSpot;
    }

    public Integer getFailReason() {
        return failReason;
    }

    public void setFailReason(Integer failReason) {
        this.failReason = failReason;
    }

    /**
     * Goes through StringUtils.getNotBlankStr, so the result may differ from the stored text.
     */
    public String getFailReasonContent() {
        return StringUtils.getNotBlankStr(failReasonContent);
    }

    public void setFailReasonContent(String failReasonContent) {
        this.failReasonContent = failReasonContent;
    }

    public Integer getBuyingFactors() {
        return buyingFactors;
    }

    public void setBuyingFactors(Integer buyingFactors) {
        this.buyingFactors = buyingFactors;
    }

    public Integer getPurchaseIntentionEvaluation() {
        return purchaseIntentionEvaluation;
    }

    public void setPurchaseIntentionEvaluation(Integer purchaseIntentionEvaluation) {
        this.purchaseIntentionEvaluation = purchaseIntentionEvaluation;
    }

    /**
     * Returned as stored and can be null, unlike getFailReasonContent.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
