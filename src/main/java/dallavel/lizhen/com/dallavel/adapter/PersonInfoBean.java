/*
 * Holds a title and a list of KeyValuePair rows. Both start null, and the getters return the same
 * references that were set, with no copy made.
 */
package dallavel.lizhen.com.dallavel.adapter;

import java.util.List;

import dallavel.lizhen.com.dallavel.bean.KeyValuePair;

/**
 * A titled card of label/value rows, shown by PersonInfoAdapter.
 */
public class PersonInfoBean {

    private String title;
    private List<KeyValuePair> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<KeyValuePair> getList() {
        return list;
    }

    public void setList(List<KeyValuePair> list) {
        this.list = list;
    }
}
