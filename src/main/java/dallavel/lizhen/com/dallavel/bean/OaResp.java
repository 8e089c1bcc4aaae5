/*
 * isOk judges success by code equal to 200 only; status is ignored.
 */
package dallavel.lizhen.com.dallavel.bean;

public class OaResp {
    public int status;
    public int code;
    public String message;
    public String data;

    public boolean isOk(){
        return code==200;
    }
}
