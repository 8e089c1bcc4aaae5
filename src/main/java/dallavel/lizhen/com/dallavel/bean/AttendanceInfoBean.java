/*
 * Holds one attendance check-in record as a plain mutable bean: each of its eleven private fields
 * has exactly one getter and one setter that read or overwrite it with no checks or conversion, so
 * values stay exactly as set, with numbers at 0 and strings at null until set.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  : 考勤打卡
 * </pre>
 */
public class AttendanceInfoBean {
    /**
     * attendanceTime, delayTimes and maxDelayTimes are kept as text, so any parsing or comparison
     * of times or counts is left to the caller.
     */
    private String attendanceTime;
    private String delayTimes;
    private int dimensionality;
    private String id;
    private String identifyCode;
    private String imgUrl;
    /**
     * isCheck is a String rather than a boolean, so getIsCheck returns whatever text was set and
     * no yes/no meaning is applied here.
     */
    private String isCheck;
    private int longitude;
    private String maxDelayTimes;
    private String statusCode;
    /**
     * userId is an int while id is a String, so the two identifiers cannot be swapped without
     * conversion.
     */
    private int userId;

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public String getDelayTimes() {
        return delayTimes;
    }

    public void setDelayTimes(String delayTimes) {
        this.delayTimes = delayTimes;
    }

    public int getDimensionality() {
        return dimensionality;
    }

    public void setDimensionality(int dimensionality) {
        this.dimensionality = dimensionality;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public String getMaxDelayTimes() {
        return maxDelayTimes;
    }

    public void setMaxDelayTimes(String maxDelayTimes) {
        this.maxDelayTimes = maxDelayTimes;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
