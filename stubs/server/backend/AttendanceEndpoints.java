/*
 * Backend replacement for the app's server (which can't be had here): the attendance endpoints -
 * punch photos and the greeting picture after a punch, attendance spot checks (face check photo,
 * check, delay), the trace list of a user and day with the tree of people to pick from, and the
 * department map (each member's latest point and the department's dealers). The punches
 * themselves go through trace/saveTrace (StartEndpoints), which also records the day's start and
 * end punch. Each answer is built from the Store in the JSON shape of the bean NetInter declares.
 */
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

final class AttendanceEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    private AttendanceEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        AttendanceEndpoints e = new AttendanceEndpoints(store);
        routes.put("imgStorage/usertrace/file", e::photo);
        routes.put("imgStorage/salerattendance/file", e::photo);
        routes.put("morning/getDetail", e::greeting);
        routes.put("salerattendance/check", e::check);
        routes.put("salerattendance/delayCheck", e::delayCheck);
        routes.put("trace/getTrajList", e::people);
        routes.put("trace/getUserTrace", e::userTrace);
        routes.put("trace/getDepartmentList", e::departments);
        routes.put("trace/getDepartmentUsertraceList", e::departmentTraces);
    }

    private static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), Store.zone()).format(TIME);
    }

    // ------------------------------------------------------------------ punches and spot checks

    /** UploadMainPicBean {body: the stored photo's URL}. Multipart "file". */
    private Reply photo(Request r) {
        for (Request.Upload u : r.uploads()) {
            if ("file".equals(u.name) && u.size() > 0) {
                String type = u.contentType == null ? "image/jpeg" : u.contentType;
                return Reply.beanOk(StartEndpoints.base(r) + store.putFile(u.fileName, type, u.data));
            }
        }
        return Reply.bean("1", "没有收到照片", null);
    }

    /** CommonBean<ImageBean>: today's greeting picture for the work type (2, 3), or no body. */
    private Reply greeting(Request r) {
        int workType = r.intParam("workType", 0);
        for (Store.Greeting g : store.greetings) {
            if (g.workType == workType && g.date.equals(Store.today())) {
                String name = "greeting" + g.id + ".png";
                String path = store.file(name) != null ? "files/" + name
                        : store.putFile(name, "image/png", Images.png(600, 800, g.color));
                return Reply.beanOk(obj("id", g.id, "type", workType, "name", g.title,
                        "path", StartEndpoints.base(r) + path));
            }
        }
        return Reply.bean("0", "今日无早安图", null);
    }

    private Store.SpotCheck spotCheck(Request r) {
        int id = r.intParam("id", 0);
        synchronized (store) {
            for (Store.SpotCheck c : store.spotChecks) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    /** CommonResp. id, userId, longitude, dimensionality, imgUrl: the user's check is passed. */
    private Reply check(Request r) {
        Store.SpotCheck c = spotCheck(r);
        Store.Employee e = store.user(r, "userId");
        String img = r.param("imgUrl");
        synchronized (store) {
            if (c == null || e == null || c.userId != e.id) {
                return Reply.bean("1", "考勤抽查不存在", null);
            }
            if (c.checked) {
                return Reply.bean("1", "该抽查已认证", null);
            }
            if (img == null || img.isEmpty()) {
                return Reply.bean("1", "请上传认证照片", null);
            }
            c.checked = true;
            c.imgUrl = img;
            c.longitude = r.doubleParam("longitude", 0);
            c.dimensionality = r.doubleParam("dimensionality", 0);
        }
        return Reply.bean("0", "认证成功", null);
    }

    /**
     * CommonBean<DelayInfoBean>. id, minutes: the check moves that many minutes later, at most
     * maxDelayTimes times; then it is refused.
     */
    private Reply delayCheck(Request r) {
        Store.SpotCheck c = spotCheck(r);
        int minutes = r.intParam("minutes", 0);
        synchronized (store) {
            if (c == null || c.checked) {
                return Reply.bean("1", "考勤抽查不存在或已认证", null);
            }
            if (minutes <= 0) {
                return Reply.bean("1", "延迟时间不正确", null);
            }
            if (c.delayTimes >= c.maxDelayTimes) {
                return Reply.bean("1", "已达到最大延迟次数(" + c.maxDelayTimes + "次), 请立即认证", null);
            }
            c.delayTimes++;
            c.time = LocalTime.parse(c.time).plusMinutes(minutes).toString();
            return Reply.beanOk(obj("id", c.id, "attendanceTime", c.time, "delayTimes", c.delayTimes));
        }
    }

    // ------------------------------------------------------------------ trace list

    /**
     * TraceAreaBean {success, body}: the people of the user's area as a tree, area -> organisation
     * {id, name} -> department {id, orgaId, name} -> person {userId, emplName, posiName}.
     */
    private Reply people(Request r) {
        Store.Employee me = store.user(r, "userId");
        Store.Organization mine = me == null ? null : store.organization(me.orgId);
        if (mine == null) {
            return Reply.json(obj("success", false, "msg", "用户不存在"));
        }
        Store.Area area = store.area(mine.areaId);
        List<Object> orgs = new ArrayList<>();
        synchronized (store) {
            for (Store.Organization o : store.organizations) {
                if (o.areaId != mine.areaId) {
                    continue;
                }
                List<Object> teams = new ArrayList<>();
                for (Store.Department d : store.departments) {
                    if (d.orgId != o.id) {
                        continue;
                    }
                    List<Object> persons = new ArrayList<>();
                    for (Store.Employee e : store.employees) {
                        if (e.deptId == d.id) {
                            persons.add(obj("userId", e.id, "emplName", e.name, "posiName", e.position));
                        }
                    }
                    teams.add(obj("id", d.id, "orgaId", o.id, "name", d.name, "childrenList", persons));
                }
                orgs.add(obj("id", o.id, "name", o.name, "childrenList", teams));
            }
        }
        List<Object> body = new ArrayList<>();
        body.add(obj("id", area.id, "name", area.name, "childrenList", orgs));
        return Reply.json(obj("success", true, "body", body));
    }

    /**
     * TraceBean {success, body}: the stored points of userId on date (yyyy-MM-dd), oldest first,
     * paged by pageNum/pageSize; success false when there are none.
     */
    private Reply userTrace(Request r) {
        Store.Employee e = store.user(r, "userId");
        LocalDate day = StartEndpoints.date(r.param("date"), Store.today());
        List<Store.TracePoint> points = new ArrayList<>();
        if (e != null) {
            for (Store.TracePoint p : store.tracePoints(e.id)) {
                if (LocalDateTime.ofInstant(Instant.ofEpochMilli(p.time), Store.zone()).toLocalDate().equals(day)) {
                    points.add(p);
                }
            }
        }
        points.sort(Comparator.comparingLong(p -> p.time));
        List<Object> rows = new ArrayList<>();
        for (Store.TracePoint p : StartEndpoints.slice(points, Math.max(1, r.intParam("pageNum", 1)),
                StartEndpoints.size(r, "pageSize"))) {
            rows.add(obj("userName", e.name, "address", p.address, "objCreatedate", time(p.time),
                    "pathType", String.valueOf(p.pathType), "imgUrl", p.imgUrl,
                    "dimensionality", p.dimensionality, "longitude", p.longitude));
        }
        if (rows.isEmpty()) {
            return Reply.json(obj("success", false, "msg", "暂无数据"));
        }
        return Reply.json(obj("success", true, "body", rows));
    }

    // ------------------------------------------------------------------ department map

    /** OrgnizationBean {success, body [{organization_id, name}]}: the departments of the user's organisation. */
    private Reply departments(Request r) {
        Store.Employee me = store.user(r, "userId");
        if (me == null) {
            return Reply.json(obj("success", false, "msg", "用户不存在"));
        }
        List<Object> body = new ArrayList<>();
        synchronized (store) {
            for (Store.Department d : store.departments) {
                if (d.orgId == me.orgId) {
                    body.add(obj("organization_id", d.id, "name", d.name));
                }
            }
        }
        return Reply.json(obj("success", true, "body", body));
    }

    /**
     * OrgnizationUserBean {code, success, body, dealList}. organizationId = the department: each
     * member's latest stored point {name, address, obj_createdate, dimensionality, longitude,
     * depa_status (2 manager, 3 sales, 4 other staff)} (no body when none has one), and the
     * department's dealers {name, latitude, longitude}.
     */
    private Reply departmentTraces(Request r) {
        int deptId = r.intParam("organizationId", 0);
        if (store.department(deptId) == null) {
            return Reply.json(obj("code", "1", "success", false, "msg", "部门不存在"));
        }
        List<Object> members = new ArrayList<>();
        List<Object> dealers = new ArrayList<>();
        synchronized (store) {
            for (Store.Employee e : store.employees) {
                if (e.deptId != deptId) {
                    continue;
                }
                List<Store.TracePoint> points = store.tracePoints(e.id);
                if (points.isEmpty()) {
                    continue;
                }
                Store.TracePoint p = points.stream().max(Comparator.comparingLong(t -> t.time)).get();
                int status = e.position.contains("经理") ? 2 : e.position.contains("销售") ? 3 : 4;
                members.add(obj("name", e.name, "address", p.address, "obj_createdate", time(p.time),
                        "dimensionality", p.dimensionality, "longitude", p.longitude, "depa_status", status));
            }
            for (Store.DepartmentDealer d : store.departmentDealers) {
                if (d.deptId == deptId) {
                    dealers.add(obj("name", d.name, "latitude", d.latitude, "longitude", d.longitude));
                }
            }
        }
        return Reply.json(obj("code", "0", "success", true, "msg", "成功",
                "body", members.isEmpty() ? null : members, "dealList", dealers));
    }
}
