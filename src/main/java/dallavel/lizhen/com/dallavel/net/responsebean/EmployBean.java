/*
 * Read-only holder for one contact's details as parsed from a reply. Every getter returns the raw
 * string, which is null when the reply left that field out.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

/**
 * A contact's detail card: name, department, position, phone and head picture.
 */
public class EmployBean {

    private String employName;
    private String depName;
    private String posName;
    private String mobile;
    private String path;

    public String getEmployName() {
        return employName;
    }

    public String getDepName() {
        return depName;
    }

    public String getPosName() {
        return posName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPath() {
        return path;
    }
}
