/*
 * Event object carrying a chosen activity and the product it belongs to. Three constructors fill
 * different subsets of the fields and leave the rest null. Only actId, activityInstallmentId and
 * actName can be read back here.
 */
package dallavel.lizhen.com.dallavel.notify;

/**
 * The activity (promotion) chosen for a contract, with the product context it was chosen in.
 * new ActEvent("1") announces that the chosen activity was cleared.
 */
public class ActEvent {

    /**
     * Only set by the one-argument form: "1" marks the "activity cleared" event, whose other
     * fields are all null.
     */
    private String type;
    private String actId;
    private String activityInstallmentId;
    private String actName;
    private String actType;
    private String dealerId;
    private String productId;
    private String brandId;
    private String seriesId;
    private String modName;
    private String displacement;
    private String extendTime;
    private String extendKm;

    public ActEvent(String type) {
        this.type = type;
    }

    /**
     * Note the order: actName comes before activityInstallmentId here, but after it in the
     * twelve-argument form. Swapping them gives no compile error.
     */
    public ActEvent(String actId, String actName, String activityInstallmentId) {
        this.actId = actId;
        this.actName = actName;
        this.activityInstallmentId = activityInstallmentId;
    }

    /**
     * Fills every field except type, which stays null, so this form never looks like the cleared
     * event.
     */
    public ActEvent(String actId, String activityInstallmentId, String actName, String actType,
                    String dealerId, String productId, String brandId, String seriesId,
                    String modName, String displacement, String extendTime, String extendKm) {
        this.actId = actId;
        this.activityInstallmentId = activityInstallmentId;
        this.actName = actName;
        this.actType = actType;
        this.dealerId = dealerId;
        this.productId = productId;
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.modName = modName;
        this.displacement = displacement;
        this.extendTime = extendTime;
        this.extendKm = extendKm;
    }

    public String getActId() {
        return actId;
    }

    public String getActivityInstallmentId() {
        return activityInstallmentId;
    }

    public String getActName() {
        return actName;
    }
}
