/*
 * Holds one row comparing price ratios for a vehicle, identified by number, brand, series, model
 * and displacement. It carries two parallel groups of values: base amount, ratio, contract amount,
 * date, version and reviser, plus a second copy of the same group with the suffix 1. Every value
 * field starts as "/", so a row built with nothing else set already shows "/" in each value column
 * instead of null. It has no logic beyond the constructors and accessors.
 */
package dallavel.lizhen.com.dallavel.bean;

public class RatioBean {

    /**
     * Boxed Long with no default, so it stays null until setNumber is called; neither constructor
     * sets it.
     */
    private Long number;
    private String brand;
    private String series;
    private String model;
    private String displacement;
    /**
     * The "/" default applies only at construction. A setter called with null replaces it, and the
     * placeholder is then gone.
     */
    private String baseAmount = "/";
    private String priceRatio = "/";
    private String contractAmount = "/";
    private String date = "/";
    private String version = "/";
    private String reviser = "/";
    /**
     * The second group mirrors the first field for field, with the same "/" defaults, so the two
     * sets can be filled and shown side by side.
     */
    private String baseAmount1 = "/";
    private String priceRatio1 = "/";
    private String contractAmount1 = "/";
    private String date1 = "/";
    private String version1 = "/";
    private String reviser1 = "/";

    /**
     * Leaves number and the four identifying strings null and every value field at "/".
     */
    public RatioBean() {
    }
    /**
     * Sets only the four identifying strings. number stays null and all twelve value fields keep
     * "/", e.g. new RatioBean(b, s, m, d).getPriceRatio1() returns "/".
     */
    public RatioBean(String brand, String series, String model, String displacement) {
        this.brand = brand;
        this.series = series;
        this.model = model;
        this.displacement = displacement;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }


    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getPriceRatio() {
        return priceRatio;
    }

    public void setPriceRatio(String priceRatio) {
        this.priceRatio = priceRatio;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getReviser() {
        return reviser;
    }

    public void setReviser(String reviser) {
        this.reviser = reviser;
    }

    public String getBaseAmount1() {
        return baseAmount1;
    }

    public void setBaseAmount1(String baseAmount1) {
        this.baseAmount1 = baseAmount1;
    }

    public String getPriceRatio1() {
        return priceRatio1;
    }

    public void setPriceRatio1(String priceRatio1) {
        this.priceRatio1 = priceRatio1;
    }

    public String getContractAmount1() {
        return contractAmount1;
    }

    public void setContractAmount1(String contractAmount1) {
        this.contractAmount1 = contractAmount1;
    }

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public String getVersion1() {
        return version1;
    }

    public void setVersion1(String version1) {
        this.version1 = version1;
    }

    public String getReviser1() {
        return reviser1;
    }

    public void setReviser1(String reviser1) {
        this.reviser1 = reviser1;
    }
}
