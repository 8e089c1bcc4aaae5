/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of the main
 * screen's other tabs - complaint and feedback with their pictures, notices (delete, detail with
 * attachments), the my tab (avatar, account reset) and contacts (the organisation tree, its
 * people, search and detail). Each answer is built from the Store in the JSON shape of the bean
 * that NetInter declares for it.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

final class TabEndpoints {

    private static final int MAX_CONTENT = 500;
    /** The password an account gets back from a reset; it must be changed at the next login. */
    private static final String INITIAL_PASSWORD = "888888";

    private final Store store;

    private TabEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        TabEndpoints e = new TabEndpoints(store);
        routes.put("feedback", e::uploadFeedbackImages);
        routes.put("feedback/addFeedback", e::addFeedback);
        routes.put("msgs/del", e::deleteMsg);
        routes.put("msgs/contentDetail", e::msgDetail);
        routes.put("trace/header", e::uploadHead);
        routes.put("user/resetPassword", e::resetPassword);
        routes.put("address/area", e::areas);
        routes.put("address/orga", e::organizations);
        routes.put("address/depa", e::departments);
        routes.put("address/empl", e::departmentPeople);
        routes.put("address/detail", e::employee);
        routes.put("address/empllist", e::searchEmployees);
    }

    private static Reply noUser() {
        return Reply.response(1, "用户不存在", null);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ------------------------------------------------------------------ complaint and feedback

    /** CommonResponse<List<FeedBackImage>>: multipart "files"; each picture stored, [{id, path}]. */
    private Reply uploadFeedbackImages(Request r) {
        List<Object> rows = new ArrayList<>();
        for (Request.Upload u : r.uploads()) {
            if (!"files".equals(u.name)) {
                continue;
            }
            Store.FeedbackImage image = new Store.FeedbackImage();
            image.path = store.putFile(u.fileName, u.contentType == null ? "image/jpeg" : u.contentType, u.data);
            synchronized (store) {
                image.id = store.feedbackImages.size() + 1;
                store.feedbackImages.add(image);
            }
            rows.add(obj("id", image.id, "path", StartEndpoints.base(r) + image.path));
        }
        if (rows.isEmpty()) {
            return Reply.response(1, "请选择图片", null);
        }
        return Reply.responseOk(rows);
    }

    /**
     * CommonResponse<String>. userId, content, ids (comma-separated picture ids, may be absent)
     * and either complainName + complainMessage (a complaint) or title (a feedback).
     */
    private Reply addFeedback(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return noUser();
        }
        boolean complaint = r.param("complainName") != null;
        String content = r.param("content");
        if (complaint && (blank(r.param("complainName")) || blank(r.param("complainMessage")))) {
            return Reply.response(1, "请填写投诉对象", null);
        }
        if (!complaint && blank(r.param("title"))) {
            return Reply.response(1, "请输入标题", null);
        }
        if (blank(content)) {
            return Reply.response(1, "请输入内容", null);
        }
        if (content.length() > MAX_CONTENT) {
            return Reply.response(1, "内容不能超过" + MAX_CONTENT + "字", null);
        }
        List<Integer> ids = new ArrayList<>();
        for (String id : r.param("ids", "").split(",")) {
            if (blank(id)) {
                continue;
            }
            int n = id.trim().matches("\\d{1,9}") ? Integer.parseInt(id.trim()) : 0;
            if (n < 1 || n > store.feedbackImages.size()) {
                return Reply.response(1, "图片不存在: " + id, null);
            }
            ids.add(n);
        }
        Store.Feedback f = new Store.Feedback();
        f.userId = e.id;
        f.title = r.param("title");
        f.complainName = r.param("complainName");
        f.complainMessage = r.param("complainMessage");
        f.content = content;
        f.imageIds = ids;
        synchronized (store) {
            f.id = store.feedbacks.size() + 1;
            store.feedbacks.add(f);
        }
        return Reply.responseOk("提交成功");
    }

    // ------------------------------------------------------------------ notices

    /** The undeleted message with that id, or null; with a login token, only one of its owner's. */
    private Store.Msg msg(Request r, int id) {
        Store.Employee owner = store.byToken(r.token());
        for (Store.Msg m : store.msgs) {
            if (m.id == id && !m.deleted && (owner == null || owner.id == m.userId)) {
                return m;
            }
        }
        return null;
    }

    /** CommonResponse<String>. id: the message, deleted for its user. */
    private Reply deleteMsg(Request r) {
        synchronized (store) {
            Store.Msg m = msg(r, r.intParam("id", 0));
            if (m == null) {
                return Reply.response(1, "消息不存在", null);
            }
            m.deleted = true;
        }
        return Reply.responseOk("删除成功");
    }

    /**
     * CommonResponse<NoticeDetailBean>. id (the message), contentId (its notice): {title, content,
     * list: attachments [{name, path, size}]}; the message is read from then on.
     */
    private Reply msgDetail(Request r) {
        Store.Notice n;
        synchronized (store) {
            Store.Msg m = msg(r, r.intParam("id", 0));
            if (m == null || m.notice.contentId != r.intParam("contentId", 0)) {
                return Reply.response(1, "公告不存在", null);
            }
            m.read = true;
            n = m.notice;
        }
        List<Object> files = new ArrayList<>();
        for (Store.NoticeFile f : n.files == null ? new ArrayList<Store.NoticeFile>() : n.files) {
            files.add(obj("name", f.name, "path", StartEndpoints.base(r) + f.path,
                    "size", store.file(f.path.substring("files/".length())).data.length));
        }
        return Reply.responseOk(obj("title", n.title, "content", n.content, "list", files));
    }

    // ------------------------------------------------------------------ my tab

    /** CommonResponse<UploadHeadBean>: multipart file + userId; the picture becomes the user's headPic. */
    private Reply uploadHead(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return noUser();
        }
        for (Request.Upload u : r.uploads()) {
            if ("file".equals(u.name)) {
                String url = StartEndpoints.base(r) + store.putFile("head-" + e.id + "-" + u.fileName,
                        u.contentType == null ? "image/jpeg" : u.contentType, u.data);
                synchronized (store) {
                    e.headPic = url;
                }
                return Reply.responseOk(obj("path", url));
            }
        }
        return Reply.response(1, "请选择图片", null);
    }

    /**
     * ResetBean {msg}. userId (who asks), account: that account's password goes back to the
     * initial one, to be changed at its next login.
     */
    private Reply resetPassword(Request r) {
        if (store.user(r, "userId") == null) {
            return Reply.bean("1", "用户不存在", null);
        }
        Store.Employee target = store.byAccount(r.param("account"));
        if (target == null) {
            return Reply.bean("1", "账号不存在: " + r.param("account"), null);
        }
        synchronized (store) {
            target.password = INITIAL_PASSWORD;
            target.mustChangePassword = true;
        }
        return Reply.bean("0", "账号" + target.account + "的密码已重置为" + INITIAL_PASSWORD, null);
    }

    // ------------------------------------------------------------------ contacts

    /** Employees of the area, organisation or department (an id of 0 leaves that level open). */
    private List<Store.Employee> people(int areaId, int orgId, int deptId) {
        List<Store.Employee> out = new ArrayList<>();
        synchronized (store) {
            for (Store.Employee e : store.employees) {
                Store.Organization o = store.organization(e.orgId);
                if ((areaId == 0 || o != null && o.areaId == areaId) && (orgId == 0 || e.orgId == orgId)
                        && (deptId == 0 || e.deptId == deptId)) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    private static Map<String, Object> unit(int id, String name, int userNum) {
        return obj("id", id, "name", name, "userNum", userNum);
    }

    /** CommonResponse<List<ContactsOwnAreaBean>>: every area [{id, name, userNum}]. */
    private Reply areas(Request r) {
        if (store.user(r, "userId") == null) {
            return noUser();
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Area a : store.areas) {
            rows.add(unit(a.id, a.name, people(a.id, 0, 0).size()));
        }
        return Reply.responseOk(rows);
    }

    /** CommonResponse<List<ContactsOwnAreaBean>>: userId, id (area): its organisations. */
    private Reply organizations(Request r) {
        if (store.user(r, "userId") == null) {
            return noUser();
        }
        int areaId = r.intParam("id", -1);
        List<Object> rows = new ArrayList<>();
        for (Store.Organization o : store.organizations) {
            if (o.areaId == areaId) {
                rows.add(unit(o.id, o.name, people(0, o.id, 0).size()));
            }
        }
        return Reply.responseOk(rows);
    }

    /** CommonResponse<List<ContactsOwnAreaBean>>: id (organisation): its departments. */
    private Reply departments(Request r) {
        int orgId = r.intParam("id", -1);
        List<Object> rows = new ArrayList<>();
        for (Store.Department d : store.departments) {
            if (d.orgId == orgId) {
                rows.add(unit(d.id, d.name, people(0, orgId, d.id).size()));
            }
        }
        return Reply.responseOk(rows);
    }

    /** CommonResponse<DepartmentPersonBean>: oid, did, page, size: {list: [{id, name, path, positionName, mobile}]}. */
    private Reply departmentPeople(Request r) {
        List<Store.Employee> all = people(0, r.intParam("oid", -1), r.intParam("did", -1));
        int size = StartEndpoints.size(r, "size");
        List<Object> rows = new ArrayList<>();
        for (Store.Employee e : StartEndpoints.slice(all, StartEndpoints.page(r), size)) {
            rows.add(obj("id", e.id, "name", e.name, "path", head(e), "positionName", e.position, "mobile", e.mobile));
        }
        return Reply.responseOk(obj("list", rows, "total", all.size(), "pages", StartEndpoints.pages(all.size(), size)));
    }

    private static String head(Store.Employee e) {
        return e.headPic == null ? "" : e.headPic;
    }

    /** CommonResponse<EmployBean>: id (the employee), userId: {employName, depName, posName, mobile, path}. */
    private Reply employee(Request r) {
        if (store.user(r, "userId") == null) {
            return noUser();
        }
        Store.Employee e = store.employee(r.intParam("id", 0));
        if (e == null) {
            return Reply.response(1, "员工不存在", null);
        }
        return Reply.responseOk(obj("employName", e.name, "depName", store.orgName(e) + store.deptName(e),
                "posName", e.position, "mobile", e.mobile, "path", head(e)));
    }

    /**
     * CommonResponse<QueryEmployBean>: nameOrNumber (part of a name, an account or a mobile
     * number; blank finds everybody), userId, page, size: {list: [{eid, employName, posName, path, mobile}]}.
     */
    private Reply searchEmployees(Request r) {
        if (store.user(r, "userId") == null) {
            return noUser();
        }
        String q = r.param("nameOrNumber", "").trim().toLowerCase();
        List<Store.Employee> hits = new ArrayList<>();
        for (Store.Employee e : people(0, 0, 0)) {
            if (e.name.contains(q) || e.account.toLowerCase().contains(q) || e.mobile.contains(q)) {
                hits.add(e);
            }
        }
        int size = StartEndpoints.size(r, "size");
        List<Object> rows = new ArrayList<>();
        for (Store.Employee e : StartEndpoints.slice(hits, StartEndpoints.page(r), size)) {
            rows.add(obj("eid", e.id, "employName", e.name, "posName", e.position, "path", head(e), "mobile", e.mobile));
        }
        return Reply.responseOk(obj("list", rows, "total", hits.size(), "pages", StartEndpoints.pages(hits.size(), size)));
    }
}
