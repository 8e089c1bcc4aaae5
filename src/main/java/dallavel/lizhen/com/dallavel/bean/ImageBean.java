/*
 * Attachment record with ids, type, name, and short and full paths; it has no logic.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * 附件bean
 */
public class ImageBean {

    public String checkName;

    public int id;
    public int type;
    public int fileId;
    public String name;
    public String pathFull;
    public String path;
}
