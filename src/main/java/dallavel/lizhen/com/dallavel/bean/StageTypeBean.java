/*
 * Plain holder pairing a stage type's id with its display name.
 */
package dallavel.lizhen.com.dallavel.bean;

public class StageTypeBean {

    public String id;
    public String name;

}
