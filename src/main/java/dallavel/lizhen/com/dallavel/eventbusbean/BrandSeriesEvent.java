/*
 * Event carrying two id strings, brand first and series second. Both are set once in the
 * constructor and only read afterwards, so a listener can set both pickers in one step.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Posted when brand and series are known together (a contract loaded for editing).
 */
public class BrandSeriesEvent {

    private String brandId;
    private String seriesId;

    public BrandSeriesEvent(String brandId, String seriesId) {
        this.brandId = brandId;
        this.seriesId = seriesId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }
}
