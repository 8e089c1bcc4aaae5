/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of the OA
 * approvals - request types by group with their form templates, the approval chain worked out
 * from the filled form, leave types with balances and day counts, images, the pickers (approver
 * groups, people, organisations, departments, jobs; the labour contracts share them), starting a
 * request, the lists (mine, to review, reviewed, CC, @me) with their badges, and acting on a
 * request (pass, reject, comment, hand on, withdraw). Requests are the Store's processes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

final class OaEndpoints {

    private static final String AM = "上午";

    private final Store store;

    private OaEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        OaEndpoints e = new OaEndpoints(store);
        routes.put("group/list", e::groups);
        routes.put("group/appr", e::types);
        routes.put("proc", e::template);
        routes.put("proc/getAppr", e::chain);
        routes.put("proc/getHolidayList", e::holidays);
        routes.put("proc/days", e::days);
        routes.put("employee/getEmployee", e::employee);
        routes.put("img", e::images);
        routes.put("role", e::roleMembers);
        routes.put("role/detail", e::roleSearch);
        routes.put("empl", e::people);
        routes.put("organization/getAllOrgaList", e::organizations);
        routes.put("organization/getOrgaListCondition", e::organizationsByCondition);
        routes.put("organization/depaList", e::departmentsOf);
        routes.put("depabase/getdeList", e::departments);
        routes.put("depabase/getposiList", e::positions);
        routes.put("proc/add", e::add);
        routes.put("proc/noRead", e::badges);
        routes.put("proc/req", r -> e.list(r, (p, u) -> p.applicantId == u && "0".equals(p.status)));
        routes.put("proc/reqEnd", r -> e.list(r, (p, u) -> p.applicantId == u && !"0".equals(p.status)));
        routes.put("proc/apprNow", r -> e.list(r, (p, u) -> p.approverId == u && "0".equals(p.status)));
        routes.put("proc/apprEnd", r -> e.list(r, (p, u) -> node(p, u, "1", "-1", "3") != null));
        routes.put("proc/copy", r -> e.list(r, (p, u) -> p.copyIds.contains(u)));
        routes.put("comment/queryUnFinish", r -> e.atMe(r, true));
        routes.put("comment/queryFinish", r -> e.atMe(r, false));
        routes.put("comment/isRead", e::read);
        routes.put("proc/detail", e::detail);
        routes.put("proc/nodeDetail", e::steps);
        routes.put("proc/ok", r -> e.act(r, true));
        routes.put("proc/end", r -> e.act(r, false));
        routes.put("proc/upduser", e::handOn);
        routes.put("proc/del", e::withdraw);
        routes.put("comment/addComment", e::comment);
        routes.put("comment/deleteComment", e::deleteComment);
    }

    interface Rule {
        boolean test(Store.Process p, int userId);
    }

    // ------------------------------------------------------------------ helpers

    private Store.OaType type(int id) {
        for (Store.OaType t : store.oaTypes) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private Store.OaRole role(int id) {
        for (Store.OaRole r : store.oaRoles) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    private String name(int employeeId) {
        Store.Employee e = store.employee(employeeId);
        return e == null ? "" : e.name;
    }

    /** The user's node of the request in one of those states, or null. */
    static Store.OaNode node(Store.Process p, int userId, String... states) {
        for (Store.OaNode n : p.nodes) {
            if (n.userId == userId && Arrays.asList(states).contains(n.status)) {
                return n;
            }
        }
        return null;
    }

    private static JsonArray form(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null ? "" : json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            return new JsonArray();
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject data(JsonElement field) {
        JsonElement d = field.getAsJsonObject().get("data");
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** The value (tipsId) of the first field of that kind, "" when none. */
    private static String value(JsonArray form, String plugname) {
        for (JsonElement f : form) {
            if (plugname.equals(text(f.getAsJsonObject(), "plugname"))) {
                return text(data(f), "tipsId");
            }
        }
        return "";
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The type's chain for a request of that many days: entries with minDays only above it. */
    private JsonArray chainFor(Store.OaType t, double days) {
        JsonArray chain = new JsonArray();
        for (JsonElement c : t.chain) {
            JsonObject entry = c.getAsJsonObject().deepCopy();
            if (entry.has("minDays") && days <= entry.remove("minDays").getAsDouble()) {
                continue;
            }
            chain.add(entry);
        }
        return chain;
    }

    private List<Object> copyList(List<Integer> ids) {
        List<Object> rows = new ArrayList<>();
        for (Integer id : ids) {
            rows.add(obj("typeUserId", id, "userType", 3, "userName", name(id)));
        }
        return rows;
    }

    /** Leave days the user has taken or asked for of that type (requests not rejected or withdrawn). */
    private double used(int userId, int holidayId) {
        double days = 0;
        for (Store.Process p : store.processes) {
            JsonArray f = form(p.control);
            if (p.applicantId == userId && ("0".equals(p.status) || "1".equals(p.status))
                    && String.valueOf(holidayId).equals(value(f, "plug11"))) {
                days += number(value(f, "plug4"));
            }
        }
        return days;
    }

    private static Map<String, Object> success(Object body) {
        return obj("code", 0, "msg", "成功", "success", true, "body", body);
    }

    private static Reply fail(String msg) {
        return Reply.json(obj("code", 1, "msg", msg, "message", msg, "success", false));
    }

    // ------------------------------------------------------------------ starting a request

    /** ResOaNewApplyBean {success, body [{gname, list [{id, name}]}]}: the types by group. */
    private Reply groups(Request r) {
        Map<String, List<Object>> groups = new java.util.LinkedHashMap<>();
        for (Store.OaType t : store.oaTypes) {
            groups.computeIfAbsent(t.group, g -> new ArrayList<>()).add(obj("id", t.id, "name", t.name));
        }
        List<Object> body = new ArrayList<>();
        groups.forEach((g, list) -> body.add(obj("gname", g, "list", list)));
        return Reply.json(success(body));
    }

    /** GET group/appr, CommonResponse<List<ReviewFilterTypeBean>>: every request type. */
    private Reply types(Request r) {
        List<Object> body = new ArrayList<>();
        for (Store.OaType t : store.oaTypes) {
            body.add(obj("id", t.id, "name", t.name));
        }
        return Reply.responseOk(body);
    }

    /** OaModeBean: the type's form, its default chain and CC. processId, userId. */
    private Reply template(Request r) {
        Store.OaType t = type(r.intParam("processId", 0));
        if (t == null) {
            return fail("审批类型不存在");
        }
        return Reply.json(success(obj("list", t.form, "processUserList", chainFor(t, 0),
                "processCopyList", copyList(t.copyIds == null ? List.of() : t.copyIds))));
    }

    /** OaModeBean: the chain worked out from the filled form (control), with its CC. */
    private Reply chain(Request r) {
        Store.OaType t = type(r.intParam("processId", 0));
        if (t == null) {
            return fail("审批类型不存在");
        }
        double days = number(value(form(r.param("control")), "plug4"));
        return Reply.json(success(obj("processUserList", chainFor(t, days),
                "processCopyList", copyList(t.copyIds == null ? List.of() : t.copyIds))));
    }

    /** CommonResponse<List<HolidayBean>>: leave types with the user's balance (allowance less used). */
    private Reply holidays(Request r) {
        Store.Employee e = store.user(r, "userId");
        List<Object> body = new ArrayList<>();
        synchronized (store) {
            for (Store.Holiday h : store.holidays) {
                double left = e == null ? h.days : Math.max(0, h.days - used(e.id, h.id));
                body.add(obj("id", h.id, "name", h.name, "days", left, "unit", h.unit, "mode", h.mode,
                        "display", h.display));
            }
        }
        return Reply.responseOk(body);
    }

    /**
     * CommonResponse<Double>: the days from begin to end ("yyyy-MM-dd  上午|下午", both halves
     * counted); mode 1 leaves weekends out, unit 0 counts whole days.
     */
    private Reply days(Request r) {
        String begin = r.param("begin", "").trim();
        String end = r.param("end", "").trim();
        LocalDate from = StartEndpoints.date(begin, null);
        LocalDate to = StartEndpoints.date(end, null);
        if (from == null || to == null) {
            return Reply.response(1, "请选择时间", null);
        }
        int halves = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
            if (r.intParam("mode", 0) == 1 && weekend) {
                continue;
            }
            halves += 2 - (d.equals(from) && !begin.endsWith(AM) ? 1 : 0) - (d.equals(to) && end.endsWith(AM) ? 1 : 0);
        }
        if (halves <= 0) {
            return Reply.response(1, "所选时间内没有可请的假", null);
        }
        double days = r.intParam("unit", 1) == 0 ? Math.ceil(halves / 2.0) : halves / 2.0;
        return Reply.responseOk(days);
    }

    /** CommonBean<EmplInfoBean>: the employee of that job number (account), else of userId, with the job's id. */
    private Reply employee(Request r) {
        Store.Employee e = store.byAccount(r.param("jobNumber"));
        if (e == null) {
            e = store.user(r, "userId");
        }
        if (e == null) {
            return Reply.bean("1", "没有该工号的员工", null);
        }
        LocalDate entry = Store.resolveDate(e.jobentryDate);
        Store.Position job = null;
        for (Store.Position p : store.positions) {
            job = job == null && p.deptId == e.deptId && p.name.equals(e.position) ? p : job;
        }
        return Reply.beanOk(obj("id", String.valueOf(e.id), "name", e.name, "jobNumber", e.account,
                "jobentryDate", entry == null ? null : entry.toString(), "positionName", e.position,
                "positionId", job == null ? null : String.valueOf(job.id),
                "departmentId", String.valueOf(e.deptId), "depaName", store.deptName(e),
                "organizationId", String.valueOf(e.orgId), "orgaName", store.orgName(e), "ggs", store.company));
    }

    /** OaCommitApplyImgBean {success, body [{name, path, size}]}: the uploaded images, kept. */
    private Reply images(Request r) {
        List<Object> body = new ArrayList<>();
        for (Request.Upload u : r.uploads()) {
            String type = u.contentType == null || u.contentType.contains("*") ? "image/jpeg" : u.contentType;
            body.add(obj("name", u.fileName, "path", StartEndpoints.base(r) + store.putFile(u.fileName, type, u.data),
                    "size", u.size()));
        }
        if (body.isEmpty()) {
            return fail("没有图片");
        }
        return Reply.json(success(body));
    }

    private Map<String, Object> person(Store.Employee e) {
        return obj("eid", e.id, "ename", e.name, "dpname", store.deptName(e) + "-" + e.position);
    }

    /**
     * OaQueryRoleBean {success, body {list [{eid, ename, dpname}]}}: the members of the group
     * (userType 2), or for a person (userType 1) the people of that person's organisation.
     */
    private Reply roleMembers(Request r) {
        List<Object> list = new ArrayList<>();
        for (Store.Employee e : candidates(r.intParam("typeUserId", 0), r.intParam("userType", 2))) {
            list.add(person(e));
        }
        return Reply.json(success(obj("list", StartEndpoints.slice(list, StartEndpoints.page(r), StartEndpoints.size(r, "size")))));
    }

    /** OaRoleBean {success, body [...]}: the group's members whose name contains "name". */
    private Reply roleSearch(Request r) {
        String name = r.param("name", "");
        List<Object> body = new ArrayList<>();
        for (Store.Employee e : candidates(r.intParam("typeUserId", 0), r.intParam("userType", 2))) {
            if (e.name.contains(name)) {
                body.add(person(e));
            }
        }
        return Reply.json(success(body));
    }

    private List<Store.Employee> candidates(int typeUserId, int userType) {
        List<Store.Employee> out = new ArrayList<>();
        synchronized (store) {
            Store.OaRole role = userType == 2 ? role(typeUserId) : null;
            Store.Employee person = userType == 1 ? store.employee(typeUserId) : null;
            for (Store.Employee e : store.employees) {
                if (role != null && role.members.contains(e.id) || person != null && person.orgId == e.orgId) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /**
     * CopyPersonBean {success, body {pages, list [{eid, ename, jobNumber, orgaName, dname}]}}:
     * people by name or job number, organisation and department, paged.
     */
    private Reply people(Request r) {
        String key = r.param("nameOrNumber", "");
        int orga = r.intParam("orgaId", 0);
        int dept = r.intParam("deptId", 0);
        List<Object> all = new ArrayList<>();
        synchronized (store) {
            for (Store.Employee e : store.employees) {
                if ((e.name.contains(key) || e.account.contains(key)) && (orga == 0 || e.orgId == orga)
                        && (dept == 0 || e.deptId == dept)) {
                    all.add(obj("eid", e.id, "ename", e.name, "jobNumber", e.account, "orgaName", store.orgName(e),
                            "dname", store.deptName(e)));
                }
            }
        }
        int size = StartEndpoints.size(r, "size");
        return Reply.json(obj("code", "0", "success", true, "body", obj("pages", StartEndpoints.pages(all.size(), size),
                "list", StartEndpoints.slice(all, StartEndpoints.page(r), size))));
    }

    /** OaOrganizationBean {success, body [{id, name}]}: every organisation. */
    private Reply organizations(Request r) {
        List<Object> body = new ArrayList<>();
        for (Store.Organization o : store.organizations) {
            body.add(obj("id", o.id, "name", o.name));
        }
        return Reply.json(success(body));
    }

    /** ResultBean<OrganizeInfoBean> {code "0", body [{id, name}]}: the organisations, by name. */
    private Reply organizationsByCondition(Request r) {
        String name = r.param("name", "");
        List<Object> body = new ArrayList<>();
        for (Store.Organization o : store.organizations) {
            if (o.name.contains(name)) {
                body.add(obj("id", o.id, "name", o.name));
            }
        }
        return Reply.beanOk(body);
    }

    /** OaDepartmentBean {success, body [{id, name}]}: the departments of organisation "id". */
    private Reply departmentsOf(Request r) {
        int orga = r.intParam("id", 0);
        List<Object> body = new ArrayList<>();
        for (Store.Department d : store.departments) {
            if (d.orgId == orga) {
                body.add(obj("id", d.id, "name", d.name));
            }
        }
        return Reply.json(success(body));
    }

    /** DepartWrapperBean {code "0", success, body {list [{id, name, dName}]}}: by organisation "id" and name. */
    private Reply departments(Request r) {
        int orga = r.intParam("id", 0);
        String name = r.param("name", "");
        List<Object> all = new ArrayList<>();
        for (Store.Department d : store.departments) {
            Store.Organization o = store.organization(d.orgId);
            if ((orga == 0 || d.orgId == orga) && d.name.contains(name)) {
                all.add(obj("id", d.id, "name", d.name, "dName", (o == null ? "" : o.name + "-") + d.name));
            }
        }
        return Reply.json(obj("code", "0", "success", true, "body",
                obj("list", StartEndpoints.slice(all, StartEndpoints.page(r), StartEndpoints.size(r, "size")))));
    }

    /** JobWrapperBean {code "0", success, body {list [{id, name}]}}: by department "id" and name. */
    private Reply positions(Request r) {
        int dept = r.intParam("id", 0);
        String name = r.param("name", "");
        List<Object> all = new ArrayList<>();
        for (Store.Position p : store.positions) {
            if ((dept == 0 || p.deptId == dept) && p.name.contains(name)) {
                all.add(obj("id", p.id, "name", p.name));
            }
        }
        return Reply.json(obj("code", "0", "success", true, "body",
                obj("list", StartEndpoints.slice(all, StartEndpoints.page(r), StartEndpoints.size(r, "size")))));
    }

    /**
     * OaCommitApplyBean {success, msg}. userId, processId, controlJson (the filled form),
     * processUserList (approvers, typeUserId the person), copyProcessUserList. Checks the
     * required fields, the approvers and a leave balance, then stores the request with its first
     * approver waiting.
     */
    private Reply add(Request r) {
        Store.Employee me = store.user(r, "userId");
        Store.OaType t = type(r.intParam("processId", 0));
        if (me == null || t == null) {
            return fail(me == null ? "用户不存在" : "审批类型不存在");
        }
        JsonArray form = form(r.param("controlJson"));
        for (JsonElement f : form) {
            JsonObject d = data(f);
            if (d.has("plugChecked") && d.get("plugChecked").getAsBoolean()
                    && !"plug9".equals(text(f.getAsJsonObject(), "plugname")) && text(d, "tipsId").isEmpty()) {
                return fail(text(d, "title") + "是必填项");
            }
        }
        List<Integer> approvers = new ArrayList<>();
        for (JsonElement u : form(r.param("processUserList"))) {
            Store.Employee a = store.employee(u.getAsJsonObject().get("typeUserId").getAsInt());
            if (a == null) {
                return fail("审批人不存在");
            }
            if (a.id == me.id) {
                return fail("审批人不能是申请人本人");
            }
            approvers.add(a.id);
        }
        if (approvers.isEmpty()) {
            return fail("没有审批人");
        }
        List<Integer> copies = new ArrayList<>();
        for (JsonElement c : form(r.param("copyProcessUserList"))) {
            JsonObject o = c.getAsJsonObject();
            Store.OaRole role = o.get("userType").getAsInt() == 2 ? role(o.get("typeUserId").getAsInt()) : null;
            for (int id : role != null ? role.members : List.of(o.get("typeUserId").getAsInt())) {
                if (store.employee(id) != null && !copies.contains(id)) {
                    copies.add(id);
                }
            }
        }
        synchronized (store) {
            String holiday = value(form, "plug11");
            for (Store.Holiday h : store.holidays) {
                if (h.display == 1 && String.valueOf(h.id).equals(holiday)
                        && used(me.id, h.id) + number(value(form, "plug4")) > h.days) {
                    return fail(h.name + "余额不足");
                }
            }
            Store.Process p = new Store.Process();
            p.id = store.processes.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            p.title = t.name + "-" + me.name;
            p.applicantId = me.id;
            p.processId = t.id;
            p.control = form.toString();
            p.status = "0";
            p.createdAt = System.currentTimeMillis();
            p.nodes = new ArrayList<>();
            for (int id : approvers) {
                Store.OaNode n = new Store.OaNode();
                n.id = p.id * 100 + p.nodes.size() + 1;
                n.userId = id;
                n.status = p.nodes.isEmpty() ? "0" : "";
                p.nodes.add(n);
            }
            p.approverId = approvers.get(0);
            p.copyIds = copies;
            p.copyRead = new ArrayList<>();
            p.comments = new ArrayList<>();
            store.processes.add(p);
        }
        return Reply.json(obj("success", true, "msg", "提交成功"));
    }

    // ------------------------------------------------------------------ lists and badges

    /**
     * ApprovalNumBean {code 0, body {"1": unread CC, "2": waiting for the user, "8": unread @}};
     * the other kinds belong to other modules and count 0 here.
     */
    private Reply badges(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return Reply.response(1, "用户不存在", null);
        }
        int copy = 0;
        int waiting = 0;
        int at = 0;
        synchronized (store) {
            for (Store.Process p : store.processes) {
                copy += p.copyIds.contains(e.id) && !p.copyRead.contains(e.id) ? 1 : 0;
                waiting += p.approverId == e.id && "0".equals(p.status) ? 1 : 0;
                at += unreadAt(p, e.id) ? 1 : 0;
            }
        }
        Map<String, Object> body = obj("1", copy, "2", waiting, "8", at);
        for (String k : new String[]{"3", "4", "5", "6", "7", "9"}) {
            body.put(k, 0);
        }
        return Reply.responseOk(body);
    }

    private static boolean unreadAt(Store.Process p, int userId) {
        for (Store.OaComment c : p.comments) {
            if (c.at.contains(userId) && !c.readBy.contains(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The requests of the rule for the user, by title and type ids (comma list), newest first. */
    private List<Store.Process> find(Request r, Rule rule, int userId) {
        String title = r.param("title", "");
        List<String> ids = r.param("ids", "").isEmpty() ? null : Arrays.asList(r.param("ids").split(","));
        List<Store.Process> out = new ArrayList<>();
        synchronized (store) {
            for (Store.Process p : store.processes) {
                if (rule.test(p, userId) && p.title.contains(title) && (ids == null || ids.contains(String.valueOf(p.processId)))) {
                    out.add(p);
                }
            }
        }
        out.sort(Comparator.comparingLong((Store.Process p) -> p.createdAt).reversed());
        return out;
    }

    private Map<String, Object> row(Store.Process p, boolean read) {
        return obj("instanceId", p.id, "number", String.format("OA%06d", p.id), "userName", name(p.applicantId),
                "processName", p.title, "isAppr", Integer.parseInt(p.status),
                "eName", "0".equals(p.status) ? name(p.approverId) : "", "isRead", read ? 1 : 0,
                "createDate", p.createdAt, "updateDate", p.updatedAt);
    }

    /** MySponsorBean {success, body {pages, list}}. userId, title, ids, page, size. */
    private Reply list(Request r, Rule rule) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return fail("用户不存在");
        }
        List<Store.Process> found = find(r, rule, e.id);
        int size = StartEndpoints.size(r, "size");
        List<Object> rows = new ArrayList<>();
        for (Store.Process p : StartEndpoints.slice(found, StartEndpoints.page(r), size)) {
            rows.add(row(p, !p.copyIds.contains(e.id) || p.copyRead.contains(e.id)));
        }
        return Reply.json(success(obj("pages", StartEndpoints.pages(found.size(), size), "list", rows)));
    }

    /** AtMeResultBean {code 200, data {pages, list}}: requests whose comments name the user. */
    private Reply atMe(Request r, boolean unfinished) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return Reply.json(obj("code", 1, "message", "用户不存在"));
        }
        List<Store.Process> found = find(r, (p, u) -> "0".equals(p.status) == unfinished
                && p.comments.stream().anyMatch(c -> c.at.contains(u)), e.id);
        int size = StartEndpoints.size(r, "size");
        List<Object> rows = new ArrayList<>();
        for (Store.Process p : StartEndpoints.slice(found, StartEndpoints.page(r), size)) {
            rows.add(row(p, !unreadAt(p, e.id)));
        }
        return Reply.json(obj("code", 200, "status", 200, "message", "成功",
                "data", obj("pages", StartEndpoints.pages(found.size(), size), "list", rows)));
    }

    /** OaResp {code 200, data}: the request's comments naming the user are read. */
    private Reply read(Request r) {
        Store.Employee e = store.user(r, "userId");
        Store.Process p = process(r.intParam("instanceId", 0));
        if (e == null || p == null) {
            return Reply.json(obj("code", 1, "message", "审批不存在"));
        }
        synchronized (store) {
            for (Store.OaComment c : p.comments) {
                if (c.at.contains(e.id) && !c.readBy.contains(e.id)) {
                    c.readBy.add(e.id);
                }
            }
        }
        return Reply.json(obj("code", 200, "status", 200, "message", "成功", "data", "已读"));
    }

    // ------------------------------------------------------------------ a request and acting on it

    /**
     * OaApplyDetailBean {code 0, success, body}: the request with its filled form, CC and, when it
     * waits for the user, the user's node (typeUserId, nodeId); opening it as CC reads it.
     */
    private Reply detail(Request r) {
        Store.Employee e = store.user(r, "userId");
        Store.Process p = process(r.intParam("instanceId", 0));
        if (e == null || p == null) {
            return fail("审批不存在");
        }
        synchronized (store) {
            if (p.copyIds.contains(e.id) && !p.copyRead.contains(e.id)) {
                p.copyRead.add(e.id);
            }
            Store.OaType t = type(p.processId);
            JsonArray form = p.control != null ? form(p.control) : t == null ? new JsonArray() : t.form;
            Store.OaNode mine = "0".equals(p.status) ? node(p, e.id, "0") : null;
            Store.Employee applicant = store.employee(p.applicantId);
            String[] range = {"", ""};
            for (JsonElement f : form) {
                if ("plug4".equals(text(f.getAsJsonObject(), "plugname"))) {
                    range[0] = text(data(f), "startTimeValue");
                    range[1] = text(data(f), "endTimeValue");
                }
            }
            return Reply.json(success(obj("instanceId", p.id, "number", String.format("OA%06d", p.id),
                    "processId", p.processId, "processName", p.title, "userReqId", p.applicantId,
                    "userName", name(p.applicantId), "dName", applicant == null ? "" : store.deptName(applicant),
                    "createDate", p.createdAt, "isAppr", Integer.parseInt(p.status),
                    "eName", "0".equals(p.status) ? name(p.approverId) : "",
                    "typeUserId", mine == null ? 0 : mine.userId, "nodeId", mine == null ? 0 : mine.id,
                    "holidayId", (int) number(value(form, "plug11")), "begin", range[0], "end", range[1],
                    "days", number(value(form, "plug4")), "control", p.control, "list", form,
                    "copyList", copyList(p.copyIds))));
        }
    }

    /**
     * ReviewLinkBean {code 0, success, body}: the chain's steps (isAppr 0 waiting or not reached,
     * 1 passed, -1 rejected, 3 handed on) and then the comments (isAppr 2, the user's own deletable).
     */
    private Reply steps(Request r) {
        Store.Employee e = store.user(r, "userId");
        Store.Process p = process(r.intParam("instanceId", 0));
        if (p == null) {
            return fail("审批不存在");
        }
        List<Object> body = new ArrayList<>();
        String base = StartEndpoints.base(r);
        synchronized (store) {
            for (Store.OaNode n : p.nodes) {
                body.add(obj("id", n.id, "isAppr", n.status.isEmpty() ? 0 : Integer.parseInt(n.status), "sign", 0,
                        "remark", n.remark, "updateDate", n.time, "eName", name(n.userId), "showDelete", false,
                        "list", pictures(base, n.files)));
            }
            for (Store.OaComment c : p.comments) {
                List<String> named = new ArrayList<>();
                c.at.forEach(id -> named.add(name(id)));
                body.add(obj("id", c.id, "isAppr", 2, "sign", 0, "remark", c.message, "notEmplNames", String.join(",", named),
                        "updateDate", c.time, "eName", name(c.userId), "showDelete", e != null && c.userId == e.id,
                        "list", pictures(base, c.files)));
            }
        }
        return Reply.json(success(body));
    }

    private static List<Object> pictures(String base, List<String> files) {
        List<Object> list = new ArrayList<>();
        if (files != null) {
            files.forEach(f -> list.add(obj("path", base + f)));
        }
        return list;
    }

    /** The uploaded files of a multipart request, kept; their paths below files/. */
    private List<String> keep(Request r) {
        List<String> files = new ArrayList<>();
        for (Request.Upload u : r.uploads()) {
            files.add(store.putFile(u.fileName, u.contentType == null || u.contentType.contains("*") ? "image/jpeg" : u.contentType, u.data));
        }
        return files;
    }

    private static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        for (String id : (text == null ? "" : text).split(",")) {
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                // not a person
            }
        }
        return ids;
    }

    private static Reply code(int code, String msg) {
        return Reply.json(obj("code", code, "status", code, "msg", msg, "message", msg, "success", code == 0 || code == 200));
    }

    /**
     * RefuseApplyBean {code 0}. proc/ok passes the approver's (typeUserId) waiting node of the
     * request (instanceId): the next node waits, or the request ends approved; proc/end rejects
     * it. remark and files stay with the node; the people in emplIds get the remark under @我的.
     */
    private Reply act(Request r, boolean pass) {
        Store.Process p = process(r.intParam("instanceId", 0));
        int approver = r.intParam("typeUserId", 0);
        synchronized (store) {
            Store.OaNode n = p == null || !"0".equals(p.status) ? null : node(p, approver, "0");
            if (n == null) {
                return code(1, "该审批不在您的待办中");
            }
            n.status = pass ? "1" : "-1";
            n.remark = r.param("remark");
            n.files = keep(r);
            n.time = System.currentTimeMillis();
            p.updatedAt = n.time;
            Store.OaNode next = pass && p.nodes.indexOf(n) + 1 < p.nodes.size() ? p.nodes.get(p.nodes.indexOf(n) + 1) : null;
            if (next != null) {
                next.status = "0";
                p.approverId = next.userId;
            } else {
                p.status = pass ? "1" : "-1";
            }
            if (!ids(r.param("emplIds")).isEmpty()) {
                addComment(p, approver, n.remark, ids(r.param("emplIds")), new ArrayList<>());
            }
        }
        return code(0, pass ? "审批通过" : "已驳回");
    }

    private void addComment(Store.Process p, int userId, String message, List<Integer> at, List<String> files) {
        Store.OaComment c = new Store.OaComment();
        c.id = store.processes.stream().flatMap(x -> x.comments.stream()).mapToInt(x -> x.id).max().orElse(0) + 1;
        c.userId = userId;
        c.message = message;
        c.at = at;
        c.readBy = new ArrayList<>();
        c.files = files;
        c.time = System.currentTimeMillis();
        p.comments.add(c);
    }

    /** RefuseApplyBean {code 200}: the comment (userId, instanceId, message, emplIds, files) stored. */
    private Reply comment(Request r) {
        Store.Employee e = store.user(r, "userId");
        Store.Process p = process(r.intParam("instanceId", 0));
        if (e == null || p == null) {
            return code(1, "审批不存在");
        }
        String message = r.param("message", "");
        List<String> files = keep(r);
        if (message.isEmpty() && files.isEmpty()) {
            return code(1, "请输入评论内容");
        }
        synchronized (store) {
            addComment(p, e.id, message, ids(r.param("emplIds")), files);
        }
        return code(200, "发布成功");
    }

    /** OaResp {code 200}: the comment removed. */
    private Reply deleteComment(Request r) {
        int id = r.intParam("commentId", 0);
        synchronized (store) {
            for (Store.Process p : store.processes) {
                if (p.comments.removeIf(c -> c.id == id)) {
                    return code(200, "删除成功");
                }
            }
        }
        return code(1, "评论不存在");
    }

    /**
     * CommonResponse<Boolean>: the waiting node (nodeId) is handed on (3) to employee eid, whose
     * new node waits next.
     */
    private Reply handOn(Request r) {
        Store.Process p = process(r.intParam("instanceId", 0));
        Store.Employee to = store.employee(r.intParam("eid", 0));
        int nodeId = r.intParam("nodeId", 0);
        synchronized (store) {
            Store.OaNode n = p == null || !"0".equals(p.status) ? null
                    : p.nodes.stream().filter(x -> x.id == nodeId && "0".equals(x.status)).findFirst().orElse(null);
            if (n == null || to == null) {
                return Reply.response(1, n == null ? "该节点已处理" : "转交人不存在", false);
            }
            if (to.id == n.userId || to.id == p.applicantId) {
                return Reply.response(1, "不能转交给本人或申请人", false);
            }
            n.status = "3";
            n.remark = r.param("remark");
            n.time = System.currentTimeMillis();
            Store.OaNode next = new Store.OaNode();
            next.id = p.nodes.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            next.userId = to.id;
            next.status = "0";
            p.nodes.add(p.nodes.indexOf(n) + 1, next);
            p.approverId = to.id;
            p.updatedAt = n.time;
        }
        return Reply.responseOk(true);
    }

    /** RefuseApplyBean {code 0}: the request, still in progress, withdrawn (2). */
    private Reply withdraw(Request r) {
        Store.Process p = process(r.intParam("instanceId", 0));
        synchronized (store) {
            if (p == null || !"0".equals(p.status)) {
                return code(1, "只能撤销审批中的申请");
            }
            p.status = "2";
            p.updatedAt = System.currentTimeMillis();
        }
        return code(0, "撤销成功");
    }

    private Store.Process process(int id) {
        synchronized (store) {
            for (Store.Process p : store.processes) {
                if (p.id == id) {
                    return p;
                }
            }
        }
        return null;
    }
}
