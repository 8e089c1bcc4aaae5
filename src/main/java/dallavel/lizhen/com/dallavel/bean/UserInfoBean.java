/*
 * Carries a person's name, type, years, position, birthday and job entry date as strings. Two flag
 * fields, isbirthday and isjobentryDate, are tested by the is-methods for "0" to report which of
 * them are set.
 */
package dallavel.lizhen.com.dallavel.bean;

public class UserInfoBean {

    private String name;
    private String type;
    private String years;
    private String positionName;
    private String birthday;
    private String jobentryDate;
    private String now;
    private String isbirthday;
    private String isjobentryDate;

    /**
     * True only when both isbirthday and isjobentryDate equal "0"; null or any other value in
     * either one makes it false. Whenever this is true, isBirth and isJobentry are both true as
     * well.
     */
    public boolean isBoth(){
        return "0".equals(isbirthday) && "0".equals(isjobentryDate);
    }

    /**
     * Checks only isbirthday. Comparing the literal first means null gives false rather than an
     * exception.
     */
    public boolean isBirth(){
        return "0".equals(isbirthday);
    }

    /**
     * Checks only isjobentryDate, with the same null handling.
     */
    public boolean isJobentry(){
        return "0".equals(isjobentryDate);
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIsjobentryDate() {
        return isjobentryDate;
    }

    public void setIsjobentryDate(String isjobentryDate) {
        this.isjobentryDate = isjobentryDate;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobentryDate() {
        return jobentryDate;
    }

    public void setJobentryDate(String jobentryDate) {
        this.jobentryDate = jobentryDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsbirthday() {
        return isbirthday;
    }

    public void setIsbirthday(String isbirthday) {
        this.isbirthday = isbirthday;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
