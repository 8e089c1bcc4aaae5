/*
 * Backend replacement for the app's server (which can't be had here): the dealer module -
 * the edit and sales board permissions, a dealer's record for the wizard, whether the wizard asks for the premium
 * ratio, the wizard's pickers (groups, departments, the products and activities an organisation
 * offers), a brand's average contract amount and the profit on a contract, and saving a dealer
 * (create or update; a submit puts it under review by the dealer reviewers in turn). Built on the Store's dealers, brands,
 * organisations, contracts and dealer catalogs, in the JSON shapes of ResultBean and CommonResp.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

final class DealerEndpoints {

    private final Store store;

    private DealerEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        DealerEndpoints e = new DealerEndpoints(store);
        routes.put("dealeredit/getUserPerm/*", e::perm);
        routes.put("dealSale/getUserPerm/*", e::saleBoardPerm);
        routes.put("dealeredit/getDealerDetail/*", e::detail);
        routes.put("dealer/isDisable", e::isDisable);
        routes.put("dealeredit/saveDealer", e::save);
        routes.put("dealeredit/getDealerList/*", e::list);
        routes.put("userinfo/getUserInfoList", e::employees);
        routes.put("dealer/doApplyStatusEdit", e::statusChange);
        routes.put("dealer/queryReviewDeatil", e::trail);
        routes.put("dealer/checkPermisssions", e::reviewPermission);
        routes.put("dealer/getDealList", e::reviewList);
        routes.put("dealer/doApprovalAgree", r -> e.decide(r, true));
        routes.put("dealer/doApprovalRject", r -> e.decide(r, false));
        routes.put("dealer/statusAgree", r -> e.decideStatus(r, true));
        routes.put("dealer/statusReject", r -> e.decideStatus(r, false));
        routes.put("dealeredit/filedDealer/*", r -> e.change(r, d -> d.filedStatus = 1));
        routes.put("dealeredit/deleteDealer/*", r -> e.change(r, store.dealers::remove));
        routes.put("vehicle/brandlist", e::brands);
        routes.put("dealer/getDealDeatil", r -> e.part(r, e::baseOf));
        routes.put("dealer/queryMangeDeatilNew", r -> e.part(r, e::manageOf));
        routes.put("dealer/queryProductDeatilNew", r -> e.part(r, d -> e.names(d, "productList", "productListTemp")));
        routes.put("dealer/queryActivityDeatilNew", r -> e.part(r, d -> e.names(d, "activityList", "activityListTemp")));
        routes.put("dealer/queryImgDeatilNew", r -> e.part(r, e::imagesOf));
        routes.put("dealer/lockPriceDetail", r -> e.part(r, e::lockOf));
        routes.put("dealeredit/getGroup/*", e::groups);
        routes.put("depabase/getDepaBaseList", e::departments);
        routes.put("product/getProductForDealerList", r -> e.catalog(r, true));
        routes.put("activity/getActivityForDealerList", r -> e.catalog(r, false));
        routes.put("dealeredit/queryVehicBrandAvgPrice", e::averagePrice);
        routes.put("dealeredit/profitscalculate", e::profit);
    }

    private static String last(Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    /** ResultBean {code "0", perm}: "1" for the users who may edit dealers, "0" (no edit) for the others. */
    private Reply perm(Request r) {
        Store.Employee e = store.employee(Integer.parseInt(last(r)));
        if (e == null) {
            return Reply.bean("1", "用户不存在", null);
        }
        return Reply.json(obj("code", "0", "message", "成功", "perm", store.dealerEditors.contains(e.id) ? "1" : "0"));
    }

    /** ResultBean {code, msg}: "0" for the users who may see the dealers' sales board (分销商管理's monthly data), else "1" and why. */
    private Reply saleBoardPerm(Request r) {
        Store.Employee e = store.employee(Integer.parseInt(last(r)));
        if (e == null) {
            return Reply.json(obj("code", "1", "msg", "用户不存在"));
        }
        boolean allowed = store.dealerSaleBoardUsers.contains(e.id);
        return Reply.json(obj("code", allowed ? "0" : "1", "msg", allowed ? "成功" : "您没有查看销售看板的权限"));
    }

    /** ResultBean<DealerDeatailBean>: the stored record of dealer {dealerId} as body[0]. */
    private Reply detail(Request r) {
        Store.Dealer d = store.dealer(last(r));
        if (d == null) {
            return Reply.json(obj("code", "1", "message", "经销商不存在"));
        }
        Object body;
        synchronized (store) {
            body = detailOf(d);
        }
        List<Object> list = new ArrayList<>();
        list.add(body);
        return Reply.json(obj("code", "0", "message", "成功", "body", list));
    }

    /**
     * ResultBean<DealerInfoBean> (reviewStatus, dealerName, organizationName, signUserName, page, pageSize): the
     * dealers user {userId} serves in that review status whose names hold the given parts, a page of them.
     */
    private Reply list(Request r) {
        Store.Employee user = store.employee(Integer.parseInt(last(r)));
        if (user == null) {
            return Reply.json(obj("code", "1", "message", "用户不存在"));
        }
        String status = r.param("reviewStatus", "");
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Dealer d : store.dealers) {
                if (d.userIds.contains(user.id) && (status.isEmpty() || status.equals(String.valueOf(d.reviewStatus)))
                        && d.name.contains(r.param("dealerName", ""))) {
                    Map<String, Object> row = detailOf(d);
                    Object signUser = row.get("signUser");
                    String signName = signUser == null ? "" : String.valueOf(((Map<?, ?>) signUser).get("name"));
                    if (String.valueOf(row.get("organizationName")).contains(r.param("organizationName", ""))
                            && signName.contains(r.param("signUserName", ""))) {
                        found.add(row);
                    }
                }
            }
        }
        int size = StartEndpoints.size(r, "pageSize");
        return Reply.json(obj("code", "0", "message", "成功", "total", found.size(),
                "body", StartEndpoints.slice(found, StartEndpoints.page(r), size)));
    }

    /** The dealer's stored record with its name, type, review status, organisation and brands. */
    private Map<String, Object> detailOf(Store.Dealer d) {
        Map<String, Object> body = new LinkedHashMap<>(d.base);
        List<Object> brands = new ArrayList<>();
        for (Store.Brand b : store.brands) {
            if (d.brandIds.contains(b.id)) {
                brands.add(obj("id", b.id, "name", b.name));
            }
        }
        body.putAll(obj("id", d.id, "name", d.name, "type", d.type, "reviewStatus", d.reviewStatus,
                "organizationId", d.organizationId, "cooperateFlag", d.cooperateFlag, "brandDOList", brands,
                "reviewFlag", d.reviewFlag, "filedStatus", d.filedStatus));
        Store.Organization o = store.organization(d.organizationId);
        body.put("organizationName", o == null ? "" : o.name);
        List<Object> products = new ArrayList<>();
        for (Store.Product p : store.products) {
            if (d.productIds.contains(p.id)) {
                products.add(obj("id", p.id, "name", p.proName));
            }
        }
        body.put("productList", products);
        body.put("activityList", activities(d.activityIds, ""));
        body.put("signUser", person(d.base.get("signUserId")));
        Object maintainer = person(d.base.get("maintenanceUserId"));
        if (maintainer != null) {
            body.put("maintenanceUser", obj("maintenanceUserId", d.base.get("maintenanceUserId"),
                    "maintenanceType", d.base.get("maintenanceType"), "dealerId", d.id, "employeeInfoVO", maintainer));
        }
        return body;
    }

    /**
     * ResultBean<EmployeeBean> (name, organizationId, departmentId, page, pageSize): the staff that match, a page of them. The
     * department picker answers a department by name (depabase/getDepaBaseList), so departmentId stands for the department of
     * that name in the organisation asked for.
     */
    private Reply employees(Request r) {
        String name = r.param("name", "");
        String org = r.param("organizationId", "");
        String dept = r.param("departmentId", "");
        List<Object> found = new ArrayList<>();
        synchronized (store) {
            Store.Department picked = dept.isEmpty() ? null : store.department(r.intParam("departmentId", 0));
            if (!dept.isEmpty() && picked == null) {
                return Reply.json(obj("code", "0", "message", "成功", "total", 0, "body", found));
            }
            for (Store.Employee e : store.employees) {
                if (e.name.contains(name) && (org.isEmpty() || org.equals(String.valueOf(e.orgId)))
                        && (picked == null || picked.name.equals(store.deptName(e)))) {
                    found.add(obj("id", e.id, "account", e.account, "employeeInfoVO", person(e.id)));
                }
            }
        }
        return Reply.json(obj("code", "0", "message", "成功", "total", found.size(),
                "body", StartEndpoints.slice(found, StartEndpoints.page(r), StartEndpoints.size(r, "pageSize"))));
    }

    /** ResultBean (JSON DealerStatusBean: dealId, userId, status, isActivate, reasonsStatusChange): the change waits for review. */
    private Reply statusChange(Request r) {
        Map<String, Object> change = Reply.GSON.fromJson(r.json(), new TypeToken<Map<String, Object>>() {
        }.getType());
        synchronized (store) {
            Store.Dealer d = store.dealer(r.param("dealId"));
            if (d == null) {
                return Reply.json(obj("code", "1", "message", "经销商不存在"));
            }
            d.statusRequest = change;
        }
        return Reply.json(obj("code", "0", "message", "成功"));
    }

    /** DealerPowerQueryBean {code, body}: code 0 with the permission (1, the reviewers') for a reviewer, 1 for anyone else. */
    private Reply reviewPermission(Request r) {
        Store.Employee e = store.user(r, "userId");
        boolean reviewer = e != null && store.dealerReviewers.contains(e.id);
        return Reply.json(obj("code", reviewer ? 0 : 1, "msg", reviewer ? "成功" : "没有权限", "body", reviewer ? 1 : 0));
    }

    /**
     * DealerReviewBean {success, body} (userId, status "2" waiting / "1" done, page, size, number, dealName, applyPerson):
     * the applications under review whose first waiting step is the user's, or that the user has decided, a page of them. dealType is the
     * dealer's type code ("1" 4S店 to "4" 二级), applyDate a timestamp (the list drops its last two characters, ".0"); the
     * reviewers here are ordinary ones (no reviewPermissionFlag: "1" finance and "2" legal would only note unfinished matters).
     */
    private Reply reviewList(Request r) {
        Store.Employee user = store.user(r, "userId");
        if (user == null) {
            return Reply.json(obj("code", "1", "msg", "用户不存在", "success", false));
        }
        boolean waiting = "2".equals(r.param("status"));
        List<Object> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Dealer d : store.dealers) {
                Store.DealerReview mine = null;
                for (Store.DealerReview v : d.reviews) {
                    if (waiting ? v.status == 0 && d.reviewStatus == 2 : v.userId == user.id && v.status != 0) {
                        mine = v;
                        break;
                    }
                }
                boolean statusChange = waiting && d.statusRequest != null && store.dealerReviewers.contains(user.id);
                Store.Employee applicant = store.employee(statusChange ? user.id : d.applyUserId);
                if (!statusChange && (mine == null || mine.userId != user.id) || !d.name.contains(r.param("dealName", ""))
                        || !("JXS" + d.id).contains(r.param("number", "")) || applicant == null || !applicant.name.contains(r.param("applyPerson", ""))) {
                    continue;
                }
                found.add(obj("dealId", String.valueOf(d.id), "dealNumber", "JXS" + d.id, "dealName", d.name,
                        "dealType", d.type, "applyDate", Store.today().minusDays(d.applyDaysAgo) + " 00:00:00.0",
                        "approvalSatuas", String.valueOf(d.reviewStatus), "organization", store.organization(d.organizationId).name,
                        "applyname", applicant.name, "statusReviewFlag", d.statusRequest == null ? "0" : "1"));
            }
        }
        return Reply.json(obj("code", "0", "msg", "成功", "success", true,
                "body", StartEndpoints.slice(found, StartEndpoints.page(r), StartEndpoints.size(r, "size"))));
    }

    /**
     * AgreeDealerReviewBean {code 0} (dealId, userId, reason, description): the user's waiting step agrees, which
     * approves the dealer after the last step, or rejects it.
     */
    private Reply decide(Request r, boolean agree) {
        Store.Employee user = store.user(r, "userId");
        synchronized (store) {
            Store.Dealer d = store.dealer(r.param("dealId"));
            Store.DealerReview step = null;
            for (Store.DealerReview v : d == null || d.reviewStatus != 2 ? new ArrayList<Store.DealerReview>() : d.reviews) {
                if (v.status == 0) {
                    step = v;
                    break;
                }
            }
            if (user == null || step == null || step.userId != user.id) {
                return Reply.json(obj("code", 1, "msg", "不是当前审批人"));
            }
            step.status = agree ? 1 : 2;
            step.daysAgo = 0;
            boolean last = d.reviews.indexOf(step) == d.reviews.size() - 1;
            if (!agree || last) {
                d.reviewStatus = agree ? 1 : 3;
                d.reviewFlag = 1;
            }
            if (!agree) {
                d.base.put("rjectReason", r.param("reason", "") + r.param("description", ""));
            }
        }
        return Reply.json(obj("code", 0, "msg", "成功"));
    }

    /** ResultBean (JSON ApproveBean: dealId, userId): a reviewer applies the dealer's requested status change, or drops it. */
    private Reply decideStatus(Request r, boolean agree) {
        Store.Employee user = store.user(r, "userId");
        synchronized (store) {
            Store.Dealer d = store.dealer(r.param("dealId"));
            if (user == null || !store.dealerReviewers.contains(user.id) || d == null || d.statusRequest == null) {
                return Reply.json(obj("code", "1", "message", "没有待审批的状态变更"));
            }
            if (agree) {
                d.base.put("status", d.statusRequest.get("status"));
                d.base.put("isActivate", d.statusRequest.get("isActivate"));
            }
            d.statusRequest = null;
        }
        return Reply.json(obj("code", "0", "message", "成功"));
    }

    /** DealerCheckInfoBean {code 0, body (the application), bodylist (its review steps)} (dealId). */
    private Reply trail(Request r) {
        synchronized (store) {
            Store.Dealer d = store.dealer(r.param("dealId"));
            if (d == null) {
                return Reply.json(obj("code", 1, "msg", "经销商不存在"));
            }
            Store.Employee applicant = store.employee(d.applyUserId);
            Map<String, Object> body = obj("reviewStatus", d.reviewStatus, "fileStatus", d.filedStatus, "firstReview", d.reviewFlag == 1 ? 2 : 1,
                    "applyAccount", applicant == null ? null : applicant.account, "applyName", applicant == null ? null : applicant.name,
                    "applyDate", daysAgo(d.applyDaysAgo));
            List<Object> steps = new ArrayList<>();
            for (Store.DealerReview v : d.reviews) {
                Store.Employee e = store.employee(v.userId);
                steps.add(obj("name", e.name, "account", e.account, "username", e.name, "review_status", v.status,
                        "obj_modifydate", daysAgo(v.daysAgo)));
            }
            return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", body, "bodylist", steps));
        }
    }

    /** ResultBean<VehiBrandBean> (name): the stored brands whose names hold the given part. */
    private Reply brands(Request r) {
        List<Object> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Brand b : store.brands) {
                if (b.name.contains(r.param("name", ""))) {
                    found.add(obj("id", b.id, "name", b.name));
                }
            }
        }
        return Reply.json(obj("code", "0", "message", "成功", "total", found.size(), "body", found));
    }

    /** {code 0, body} (dealId): one part of the stored application for the review screen's tabs. */
    private Reply part(Request r, java.util.function.Function<Store.Dealer, Object> what) {
        synchronized (store) {
            Store.Dealer d = store.dealer(r.param("dealId"));
            if (d == null) {
                return Reply.json(obj("code", 1, "msg", "经销商不存在"));
            }
            return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", what.apply(d)));
        }
    }

    /** DealerBaseInfoBean.body: the stored fields, the waiting step, the dates and the unconventional terms (lists). */
    private Object baseOf(Store.Dealer d) {
        Map<String, Object> body = new LinkedHashMap<>();
        d.base.forEach((k, v) -> {
            if (v instanceof String || v instanceof Number) {
                body.put(k, v);
            }
        });
        List<Object> brands = new ArrayList<>();
        for (Store.Brand b : store.brands) {
            if (d.brandIds.contains(b.id)) {
                brands.add(b.name);
            }
        }
        String state = String.valueOf(d.base.getOrDefault("isUnconventionalContTerms", "否"));
        body.putAll(obj("name", d.name, "type", d.type, "number", "JXS" + d.id, "cooperateFlag", d.cooperateFlag,
                "vehicleBrandName", brands, "reviewProcessId", d.reviews.indexOf(waiting(d)) + 1, "reviewCount", -1,
                "closeDate", Store.today().plusYears(1).toString(), "effectiveBeginDate", Store.today().minusDays(d.applyDaysAgo).toString(),
                "effectiveEndDate", Store.today().plusYears(1).toString(),
                "changeBeforeItems", obj("changeBeforeState", state, "changeBeforeItems", new ArrayList<>()),
                "changeAfterItems", obj("changeAfterState", state, "changeAfterItems", new ArrayList<>())));
        for (String k : new String[]{"premiumType", "premiumAmount", "historicalBasePrice", "profitForecast", "pocketOut", "contType",
                "originalFactoryInsurance", "cashDeposit", "returnTheCondition", "seatBuckleType", "scopeType", "cooperateFlag", "isPocketOut"}) {
            if (body.get(k) == null) {
                body.put(k, "-");
            }
        }
        return body;
    }

    private static Store.DealerReview waiting(Store.Dealer d) {
        for (Store.DealerReview v : d.reviews) {
            if (v.status == 0) {
                return v;
            }
        }
        return null;
    }

    /** DealerManageInfoBean.body: organisation, sign and maintenance staff, dates, status and the waiting status change. */
    private Object manageOf(Store.Dealer d) {
        Store.Organization o = store.organization(d.organizationId);
        Store.Employee sign = store.employee(d.applyUserId);
        List<Object> sales = new ArrayList<>();
        if (sign != null) {
            sales.add(obj("residentAccount", sign.account, "residentName", sign.name));
        }
        String applied = Store.today().minusDays(d.applyDaysAgo).toString();
        Map<String, Object> body = obj("organization", o == null ? "" : o.name, "createDate", applied, "signDate", applied,
                "effectiveBeginDate", applied, "effectiveEndDate", Store.today().plusYears(1).toString(),
                "openUser", sign == null ? "" : sign.name, "openAccount", sign == null ? "" : sign.account,
                "dealStatus", d.base.get("status") == null ? 1 : (int) Double.parseDouble(String.valueOf(d.base.get("status"))),
                "dealRelSales", sales, "dealRelSaletemp", sales);
        if (d.statusRequest != null) {
            body.put("dealStatusTemp", d.statusRequest);
        }
        return body;
    }

    /** DealerProductInfoTwoBean.body: the dealer's products or activities by name, now and as applied. */
    private Object names(Store.Dealer d, String now, String applied) {
        List<Object> list = new ArrayList<>();
        if (now.startsWith("product")) {
            store.products.stream().filter(p -> d.productIds.contains(p.id)).forEach(p -> list.add(obj("name", p.proName)));
        } else {
            store.factoryActivities.stream().filter(a -> d.activityIds.contains(a.id)).forEach(a -> list.add(obj("name", a.name)));
        }
        return obj(now, list, applied, list);
    }

    /** DealerMediaInfoBean.body: the dealer's saved images (the save's fileList: typeName, fileIdList), before and after. */
    private Object imagesOf(Store.Dealer d) {
        List<Object> list = new ArrayList<>();
        if (d.base.get("fileList") instanceof List) {
            for (Object type : (List<?>) d.base.get("fileList")) {
                Map<?, ?> t = (Map<?, ?>) type;
                for (Object id : (List<?>) t.get("fileIdList")) {
                    String fileId = String.valueOf(((Number) id).intValue());
                    list.add(obj("id", fileId, "fileId", fileId, "imgType", t.get("typeName"), "path", ""));
                }
            }
        }
        return obj("imgDeatilList", list, "imgDeatilListNew", list);
    }

    /** LockRatioBean: the dealer's premium as stored; its benchmark ratio is the wizard's 加价比率基准 (premiumAmount), the whole ratio none. */
    private Object lockOf(Store.Dealer d) {
        Object premium = d.base.getOrDefault("premiumAmount", "0");
        return obj("status", "1", "flag", "1", "premiumAmount", String.valueOf(premium), "amount", String.valueOf(premium),
                "premiumRatioBenchmark", String.valueOf(premium), "premiumRatioWhole", "0", "objRemark", "",
                "calculationCreatedate", Store.today().minusDays(d.applyDaysAgo).toString());
    }

    private static long daysAgo(int days) {
        return Store.millis(Store.today().minusDays(days).atTime(10, 0));
    }

    /** ResultBean: archives or deletes dealer {id}. */
    private Reply change(Request r, java.util.function.Consumer<Store.Dealer> what) {
        synchronized (store) {
            Store.Dealer d = store.dealer(last(r));
            if (d == null) {
                return Reply.json(obj("code", "1", "message", "经销商不存在"));
            }
            what.accept(d);
        }
        return Reply.json(obj("code", "0", "message", "成功"));
    }

    /** EmployeeInfoBean of the user with that id, or null. */
    private Object person(Object id) {
        Store.Employee e = id == null || String.valueOf(id).isEmpty() ? null : store.employee((int) Double.parseDouble(String.valueOf(id)));
        return e == null ? null : obj("userId", e.id, "name", e.name, "jobNumber", e.account, "positionName", e.position,
                "orgaName", store.orgName(e), "departmentName", store.deptName(e), "mobile", e.mobile);
    }

    /** CommonResp (orgaId, cooperate, dealId): body "1" when the organisation takes premiums from the dealers it cooperates with. */
    private Reply isDisable(Request r) {
        boolean premium = store.dealerPremiumOrganizations.contains(r.intParam("orgaId", 0)) && "1".equals(r.param("cooperate"));
        return Reply.bean("0", "成功", premium ? "1" : "0");
    }

    /** ResultBean (JSON DealerReqBean): saveType 1 stores a draft, 2 puts the dealer under review; dealBaseEdit.id edits that dealer. */
    private Reply save(Request r) {
        JsonObject req = r.json() == null ? null : r.json().getAsJsonObject();
        JsonElement base = req == null ? null : req.get("dealBaseEdit");
        if (base == null || !base.isJsonObject()) {
            return Reply.json(obj("code", "1", "message", "缺少经销商信息"));
        }
        Map<String, Object> fields = Reply.GSON.fromJson(base, new TypeToken<Map<String, Object>>() {
        }.getType());
        Store.Employee user = store.user(r, "userId");
        synchronized (store) {
            Store.Dealer d = store.dealer(String.valueOf(fields.get("id")));
            if (d == null) {
                d = new Store.Dealer();
                d.id = store.dealers.stream().mapToInt(x -> x.id).max().orElse(300) + 1;
                d.userIds = new ArrayList<>();
                if (user != null) {
                    d.userIds.add(user.id);
                }
                store.dealers.add(d);
            }
            d.base.putAll(fields);
            if (req.get("fileList") != null && req.get("fileList").isJsonArray()) {
                d.base.put("fileList", Reply.GSON.fromJson(req.get("fileList"), List.class));
            }
            d.name = String.valueOf(fields.get("name"));
            d.type = String.valueOf(fields.get("type"));
            if (fields.get("organizationId") != null) {
                d.organizationId = (int) Double.parseDouble(String.valueOf(fields.get("organizationId")));
            }
            d.cooperateFlag = fields.get("cooperateFlag") == null ? d.cooperateFlag : String.valueOf(fields.get("cooperateFlag"));
            d.brandIds = ids(req.get("brandList"), d.brandIds);
            d.productIds = ids(req.get("productList"), d.productIds);
            d.activityIds = ids(req.get("activityList"), d.activityIds);
            d.reviewStatus = req.get("saveType").getAsInt() == 2 ? 2 : 0;
            if (d.reviewStatus == 2) {
                submit(d, user);
            }
        }
        return Reply.json(obj("code", "0", "message", "成功"));
    }

    /**
     * A submitted application: the saving user applies today, and it waits for the dealer reviewers in turn (the steps of the
     * seeded applications under review), the first of them seeing it in 待办; a new round of steps on each submit.
     */
    private void submit(Store.Dealer d, Store.Employee user) {
        d.applyUserId = user == null ? 0 : user.id;
        d.applyDaysAgo = 0;
        d.reviewFlag = 0;
        d.reviews = new ArrayList<>();
        for (int reviewer : store.dealerReviewers) {
            Store.DealerReview step = new Store.DealerReview();
            step.userId = reviewer;
            d.reviews.add(step);
        }
    }

    private static List<Integer> ids(JsonElement list, List<Integer> fallback) {
        if (list == null || !list.isJsonArray()) {
            return fallback;
        }
        List<Integer> out = new ArrayList<>();
        list.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
        return out;
    }

    /** ResultBean<GroupBean> (name): the dealer groups of user {userId}'s organisation whose names hold the given part. */
    private Reply groups(Request r) {
        Store.Employee user = store.employee(Integer.parseInt(last(r)));
        if (user == null) {
            return Reply.json(obj("code", "1", "message", "用户不存在"));
        }
        List<Object> found = new ArrayList<>();
        synchronized (store) {
            for (Store.DealerGroup g : store.dealerGroups) {
                if (g.organizationId == user.orgId && g.name.contains(r.param("name", ""))) {
                    found.add(obj("id", g.id, "name", g.name, "organizationId", g.organizationId));
                }
            }
        }
        return Reply.json(obj("code", "0", "message", "成功", "total", found.size(), "body", found));
    }

    /**
     * ResultBean<DepartmentBean> (name, type 1 headquarters / 2 branches): the departments that kind of organisation has, each
     * name once (the app sends no organisation; the staff lookup finds the department of that name in the one picked).
     */
    private Reply departments(Request r) {
        boolean head = r.intParam("type", 0) == 1;
        List<Object> found = new ArrayList<>();
        List<String> names = new ArrayList<>();
        synchronized (store) {
            for (Store.Department d : store.departments) {
                Store.Organization o = store.organization(d.orgId);
                if (o != null && head == "总部".equals(o.name) && d.name.contains(r.param("name", "")) && !names.contains(d.name)) {
                    names.add(d.name);
                    found.add(obj("id", d.id, "name", d.name));
                }
            }
        }
        return Reply.json(obj("code", "0", "message", "成功", "total", found.size(), "body", found));
    }

    /**
     * ResultBean<ProductBean> (organizationId, saleMode, name) or ResultBean<ActivityBean> (organizationId, name): what the
     * organisation offers its dealers, products of that sale mode, whose names hold the given part.
     */
    private Reply catalog(Request r, boolean products) {
        int org = r.intParam("organizationId", 0);
        String name = r.param("name", "");
        List<Object> found = new ArrayList<>();
        synchronized (store) {
            for (Store.DealerCatalog c : store.dealerCatalogs) {
                if (c.organizationId != org) {
                    continue;
                }
                if (!products) {
                    found.addAll(activities(c.activityIds, name));
                    continue;
                }
                int mode = r.intParam("saleMode", 0);
                for (Store.Product p : store.products) {
                    if (c.productIds.contains(p.id) && p.saleModes.contains(mode) && p.proName.contains(name)) {
                        found.add(obj("id", p.id, "number", "CP" + p.id, "name", p.proName, "type", String.valueOf(p.productType)));
                    }
                }
            }
        }
        return Reply.json(obj("code", "0", "message", "成功", "total", found.size(), "body", found));
    }

    /** ActivityBeans of the stored (factory) activities with those ids whose names hold the given part. */
    private List<Object> activities(List<Integer> ids, String name) {
        List<Object> found = new ArrayList<>();
        for (Store.FactoryActivity a : store.factoryActivities) {
            if (ids.contains(a.id) && a.name.contains(name)) {
                found.add(obj("id", a.id, "number", "HD" + a.id, "name", a.name, "extendMonth", String.valueOf(a.extendMonth),
                        "extendKilometers", String.valueOf(a.extendKilometers)));
            }
        }
        return found;
    }

    /** CommonResp (vehicId): the average contract amount of the stored contracts for cars of that brand, "0" when none. */
    private Reply averagePrice(Request r) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        synchronized (store) {
            Store.Brand brand = store.brands.stream().filter(b -> String.valueOf(b.id).equals(r.param("vehicId"))).findFirst().orElse(null);
            if (brand == null) {
                return Reply.bean("1", "品牌不存在", null);
            }
            for (Store.Contract c : store.contracts) {
                if (brand.name.equals(c.brandName) && c.contractAmount != null) {
                    sum = sum.add(new BigDecimal(c.contractAmount));
                    count++;
                }
            }
        }
        return Reply.bean("0", "成功", count == 0 ? "0" : StartEndpoints.money(sum.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP)));
    }

    /**
     * CommonResp (JSON ProfitReqBean): the profit on one contract at the historical base price: the premium (premiumType "1",
     * premiumAmount percent of the base) less each service fee (ratio percent of the contract price, ratioType "1", or of the
     * base price, plus its fixed amount).
     */
    private Reply profit(Request r) {
        JsonObject q = r.json() == null || !r.json().isJsonObject() ? new JsonObject() : r.json().getAsJsonObject();
        try {
            BigDecimal base = number(q, "historicalBasePrice");
            BigDecimal premium = "1".equals(text(q, "premiumType")) ? percent(base, number(q, "premiumAmount")) : BigDecimal.ZERO;
            BigDecimal profit = premium;
            for (String service : new String[]{"dealPrivateServiceBase", "dealPublicServiceBase"}) {
                JsonObject fee = q.has(service) && q.get(service).isJsonObject() ? q.getAsJsonObject(service) : new JsonObject();
                BigDecimal basis = "1".equals(text(fee, "ratioType")) ? base.add(premium) : base;
                profit = profit.subtract(percent(basis, number(fee, "ratio"))).subtract(number(fee, "fixedAmount"));
            }
            return Reply.bean("0", "成功", StartEndpoints.money(profit.setScale(2, RoundingMode.HALF_UP)));
        } catch (NumberFormatException e) {
            return Reply.bean("1", "请输入正确的金额", null);
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static BigDecimal number(JsonObject o, String key) {
        return text(o, key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(text(o, key));
    }

    private static BigDecimal percent(BigDecimal of, BigDecimal ratio) {
        return of.multiply(ratio).movePointLeft(2);
    }
}
