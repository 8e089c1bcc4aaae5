package dallavel.lizhen.com.dallavel.net;

/**
 * @description :服务器Api
 */
public class API {
    public static final String uploadAddress = "";
}
