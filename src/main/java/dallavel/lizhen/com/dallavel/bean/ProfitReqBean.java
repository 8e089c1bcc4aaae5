/*
 * Request body holding a historical base price, a premium amount and a premium type as strings,
 * plus two nested service objects whose fields appear in the sample above.
 */
package dallavel.lizhen.com.dallavel.bean;

public class ProfitReqBean {
    /**
     * historicalBasePrice : 10
     * premiumAmount : 155
     * premiumType : 2
     * dealPrivateServiceBase : {"dealerId":"geuoiwetiothjioklzkd","proptyId":"","scale":"3","date":"2019.12.19","content":"店内活动"}
     * dealPublicServiceBase : {"dealerId":"","title":"","unit":"","people":"","date":"","content":""}
     */

    public String historicalBasePrice;
    public String premiumAmount;
    public String premiumType;
    /**
     * The class has no logic, so a nested object that is never set stays null rather than getting
     * default values.
     */
    public DealPrivateServiceBase dealPrivateServiceBase;
    public DealPublicServiceBase dealPublicServiceBase;
}
