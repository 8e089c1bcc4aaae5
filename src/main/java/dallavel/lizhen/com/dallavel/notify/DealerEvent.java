/*
 * Immutable snapshot of the dealer, brand and series ids, all held as strings. They are fixed at
 * construction, so later changes to the selection don't alter an event already posted.
 */
package dallavel.lizhen.com.dallavel.notify;

/**
 * Posted when the contract's dealer changes, with the brand and series chosen at that moment.
 */
public class DealerEvent {

    private String dealerId;
    private String brandId;
    private String seriesId;

    public DealerEvent(String dealerId, String brandId, String seriesId) {
        this.dealerId = dealerId;
        this.brandId = brandId;
        this.seriesId = seriesId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }
}
