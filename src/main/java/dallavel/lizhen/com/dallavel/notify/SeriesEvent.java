/*
 * Immutable pair of a series id and a series name, set once in the constructor.
 */
package dallavel.lizhen.com.dallavel.notify;

/**
 * Posted when a car series is picked.
 */
public class SeriesEvent {

    private String seriesId;
    private String seriesName;

    public SeriesEvent(String seriesId, String seriesName) {
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
