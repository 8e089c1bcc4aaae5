/*
 * Groups one named category of contract pictures with a count, an optional mark and an upload
 * switch. The photos are ContractImgBean.BodyBean entries in filesPathList, and two helpers turn
 * that list into parallel lists of image paths and is-new flags with matching indexes.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.ArrayList;

public class ContractPicBean {
    ArrayList<ContractImgBean.BodyBean> rawfilesPathList;
    ArrayList<ContractImgBean.BodyBean> filesPathList;
    String name;
    int count;
    boolean canUpload;
    String mark;

    /**
     * The caller's list becomes filesPathList itself, not a copy, so later changes on either side
     * are shared, and passing null leaves the field null; canUpload starts true and mark stays
     * null.
     */
    public ContractPicBean(String name, int count, ArrayList<ContractImgBean.BodyBean> filesPathList) {
        this.rawfilesPathList = new ArrayList<>();
        this.filesPathList = new ArrayList<>();
        this.name = name;
        this.count = count;
        this.filesPathList = filesPathList;
        this.canUpload = true;
    }

    /**
     * Same as the three-argument constructor but also stores mark.
     */
    public ContractPicBean(String name, int count, ArrayList<ContractImgBean.BodyBean> filesPathList, String mark) {
        this.rawfilesPathList = new ArrayList<>();
        this.filesPathList = new ArrayList<>();
        this.name = name;
        this.count = count;
        this.filesPathList = filesPathList;
        this.mark = mark;
        this.canUpload = true;
    }

    public boolean isCanUpload() {
        return canUpload;
    }

    public void setCanUpload(boolean canUpload) {
        this.canUpload = canUpload;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ContractImgBean.BodyBean> getFilesPathList() {
        return filesPathList;
    }

    /**
     * Builds a new list on each call with one path per entry in list order; a null filesPathList
     * gives an empty list, not null, and index i here matches index i of getIsNewListString.
     */
    public ArrayList<String> getFilesPathListString() {
        ArrayList<String> _filesPathList = new ArrayList<>();
        if (filesPathList != null) {
            for (ContractImgBean.BodyBean bb : filesPathList) {
                _filesPathList.add(bb.getImgPath());
            }
        }
        return _filesPathList;
    }

    /**
     * Mirrors getFilesPathListString but takes isNew from each entry, so the two results can be
     * read side by side.
     */
    public ArrayList<Boolean> getIsNewListString() {
        ArrayList<Boolean> _isNewList = new ArrayList<>();
        if (filesPathList != null) {
            for (ContractImgBean.BodyBean bb : filesPathList) {
                _isNewList.add(bb.isNew());
            }
        }
        return _isNewList;
    }

    public void setFilesPathList(ArrayList<ContractImgBean.BodyBean> filesPathList) {
        this.filesPathList = filesPathList;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
