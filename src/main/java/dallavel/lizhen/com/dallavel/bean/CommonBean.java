/*
 * Generic response wrapper; isSuccess checks only that code equals "0" and ignores the success
 * field.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  :公共的
 * </pre>
 */
public class CommonBean<T> {
    public String code;
    public String msg;
    public String message;

    public T body;

    public T data;

    public boolean success;

    public boolean isSuccess() {
        return "0".equals(code);
    }
}
