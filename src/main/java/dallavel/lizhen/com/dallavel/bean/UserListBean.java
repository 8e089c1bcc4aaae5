/*
 * Holds one user-list entry: numeric ids, type, status and audit fields, plus a user name, a
 * selected id and a haveSelect flag for selection state. Only type is set through the constructor.
 * Every other field starts at 0, null or false until its setter is called.
 */
package dallavel.lizhen.com.dallavel.bean;

public class UserListBean {

    /**
     * Ids and codes are primitive ints, so an absent value reads as 0 rather than null.
     */
    private int id;
    private int typeUserId;
    private int typeId;
    private int nodeNumber;
    private int type;
    private int status;
    private int objCreateuser;
    private long objCreatedate;
    private int objModifyuser;
    private long objModifydate;
    private String pname;
    private String objRemark;
    /**
     * Kept separate from id and not linked to it here, so callers must set it explicitly through
     * setSelectedId.
     */
    private int selectedId;

    private String userName;

    /**
     * Defaults to false and changes only through setHaveSelect.
     */
    private boolean haveSelect;

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * This is the only constructor, so every instance is created with a type; there is no
     * no-argument constructor.
     */
    public UserListBean(int type){
        this.type=type;
    }

    public boolean isHaveSelect() {
        return haveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        this.haveSelect = haveSelect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeUserId() {
        return typeUserId;
    }

    public void setTypeUserId(int typeUserId) {
        this.typeUserId = typeUserId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getNodeNumber() {
        return nodeNumber;
    }

    public void setNodeNumber(int nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public int getType() {
        return type;
    }

    /**
     * Overrides the type given to the constructor.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * status is a raw int; no mapping to text is done here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getObjCreateuser() {
        return objCreateuser;
    }

    public void setObjCreateuser(int objCreateuser) {
        this.objCreateuser = objCreateuser;
    }

    public long getObjCreatedate() {
        return objCreatedate;
    }

    public void setObjCreatedate(long objCreatedate) {
        this.objCreatedate = objCreatedate;
    }

    public int getObjModifyuser() {
        return objModifyuser;
    }

    public void setObjModifyuser(int objModifyuser) {
        this.objModifyuser = objModifyuser;
    }

    public long getObjModifydate() {
        return objModifydate;
    }

    public void setObjModifydate(long objModifydate) {
        this.objModifydate = objModifydate;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getObjRemark() {
        return objRemark;
    }

    public void setObjRemark(String objRemark) {
        this.objRemark = objRemark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
