/*
 * Carries a message String and an int auth type; the only constructor sets both together, and each
 * can be changed through its own setter.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class RealNameAuthenticationEventBean {
    private String msg;
    private int authType;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RealNameAuthenticationEventBean(String msg, int authType) {
        this.msg = msg;
        this.authType = authType;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }
}
