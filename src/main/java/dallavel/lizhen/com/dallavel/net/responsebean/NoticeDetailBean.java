/*
 * Parsed reply for one notice: its title, its text and a list of attachments, which is null when
 * the reply leaves the list out.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

import java.util.List;

/**
 * A notice's title, text and attachments (pictures and files).
 */
public class NoticeDetailBean {

    private String title;
    private String content;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An attachment: file name (its extension tells picture from file), download path and size in
     * bytes.
     */
    public static class ListBean {

        private String name;
        private String path;
        /**
         * Held as a long so that sizes over 2 GB still fit. It reads 0 when the reply leaves the
         * size out.
         */
        private long size;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public long getSize() {
            return size;
        }
    }
}
