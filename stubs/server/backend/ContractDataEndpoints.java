/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of company
 * targets (targets against contract amounts per area and organisation), the contract lookup by
 * phone or ID number, the VIN brand records (品牌管理) and the sales-achievement drill-down (area,
 * organisation, team, seller, the seller's contracts; 易拓's screens sum orders instead). Each
 * answer is built from the Store in the JSON shape of the bean that NetInter declares for it.
 */
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Reply.obj;

final class ContractDataEndpoints {

    private final Store store;

    private ContractDataEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        ContractDataEndpoints e = new ContractDataEndpoints(store);
        routes.put("company/getAreaCompanyTargetByUserId", e::areaTargets);
        routes.put("company/getOrgaCompanyTargetByUserId", e::orgTargets);
        routes.put("company/getOrgaCompanyTargetDetail", e::orgTargetSearch);
        routes.put("contract/queryContract", e::queryContract);
        routes.put("vinmanage/pageVinBase", e::vinPage);
        routes.put("vinmanage/addVinBase", r -> e.saveVin(r, false));
        routes.put("vinmanage/updVinBase", r -> e.saveVin(r, false));
        routes.put("vinmanage/applyVinBase", r -> e.saveVin(r, true));
        routes.put("contract/getAreaContractDetailByUserId", e::areaAchievement);
        routes.put("contract/getOrgaContractDetailByUserId", e::orgAchievement);
        routes.put("contract/getContractDetailOfTeam", r -> e.teams(r, false));
        routes.put("contract/getSaleContDescByOrgaId", e::orgSellers);
        routes.put("contract/getContractDeatilNotTeamByOrgaId",
                r -> e.sellers(r, false, e.teamless(r.intParam("organizationId", 0))));
        routes.put("contract/getContractDeatilByAreaId", r -> e.sellers(r, false, e.inArea(r.intParam("areaId", 0))));
        routes.put("contract/getContractListByUserId", r -> e.sellerSales(r, false));
        routes.put("orde/getOrdesByOrgaId", e::managers);
        routes.put("orde/getTeamOrdesByMangerId", r -> e.teams(r, true));
        routes.put("orde/getPersonOrdeByteamId", e::teamSellers);
        routes.put("orde/getOrdeDetailByUserId", r -> e.sellerSales(r, true));
    }

    // ------------------------------------------------------------------ targets

    /** The organisation a contract counts for: its seller's; 0 when the seller is unknown. */
    int orgOf(Store.Contract c) {
        Store.Employee e = store.employee(c.saleUserId);
        return e == null ? 0 : e.orgId;
    }

    /** The day a target query is about: yyyy-MM-dd, or yyyy-MM taken as that month's first day. */
    private static LocalDate targetDay(Request r) {
        String d = r.param("date", "");
        return StartEndpoints.date(d.length() == 7 ? d + "-01" : d, Store.today());
    }

    /** AreaListBean figures of the organisations: targets and contract amounts of the day's year and month. */
    private Map<String, Object> figures(int id, String name, List<Integer> orgIds, LocalDate day) {
        double targetYear = 0;
        double targetMonth = 0;
        BigDecimal year = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        synchronized (store) {
            for (Store.Target t : store.targets) {
                if (orgIds.contains(t.orgId)) {
                    targetYear += t.yearAmount;
                    targetMonth += t.monthAmount;
                }
            }
            for (Store.Contract c : store.contracts) {
                if (!orgIds.contains(orgOf(c)) || c.signDate.getYear() != day.getYear()) {
                    continue;
                }
                BigDecimal amount = new BigDecimal(c.contractAmount);
                year = year.add(amount);
                if (c.signDate.getMonthValue() == day.getMonthValue()) {
                    month = month.add(amount);
                }
            }
        }
        return obj("id", id, "name", name,
                "companyTargetAmoutYear", targetYear, "companyTargetAmoutYue", targetMonth,
                "contractAmountYear", year.doubleValue(), "contractAmountYue", month.doubleValue());
    }

    private List<Integer> orgIds(int areaId) {
        List<Integer> ids = new ArrayList<>();
        synchronized (store) {
            for (Store.Organization o : store.organizations) {
                if (areaId == 0 || o.areaId == areaId) {
                    ids.add(o.id);
                }
            }
        }
        return ids;
    }

    /** GoalAreaBean {targetSum, areaList}: rows per organisation (or area) and their sum. */
    private Reply goals(List<Map<String, Object>> rows, LocalDate day, List<Integer> allOrgs) {
        Map<String, Object> sum = figures(0, "", allOrgs, day);
        return Reply.responseOk(obj("targetSum", obj(
                "allTargetYear", sum.get("companyTargetAmoutYear"), "allTargetYue", sum.get("companyTargetAmoutYue"),
                "allContractYear", sum.get("contractAmountYear"), "allContractYue", sum.get("contractAmountYue")),
                "areaList", rows));
    }

    /** CommonResponse<GoalAreaBean>, userId, date: every area. */
    private Reply areaTargets(Request r) {
        if (store.user(r, "userId") == null) {
            return Reply.response(1, "用户不存在", null);
        }
        LocalDate day = targetDay(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Area a : new ArrayList<>(store.areas)) {
            rows.add(figures(a.id, a.name, orgIds(a.id), day));
        }
        return goals(rows, day, orgIds(0));
    }

    /** CommonResponse<GoalAreaBean>, userId, date, id (the area): its organisations. */
    private Reply orgTargets(Request r) {
        if (store.user(r, "userId") == null) {
            return Reply.response(1, "用户不存在", null);
        }
        LocalDate day = targetDay(r);
        List<Integer> ids = orgIds(r.intParam("id", -1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Integer id : ids) {
            rows.add(figures(id, store.organization(id).name, List.of(id), day));
        }
        return goals(rows, day, ids);
    }

    /** CommonResponse<List<AreaListBean>>, userId, name, date: organisations whose name contains the text. */
    private Reply orgTargetSearch(Request r) {
        if (store.user(r, "userId") == null) {
            return Reply.response(1, "用户不存在", null);
        }
        LocalDate day = targetDay(r);
        String name = r.param("name", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Integer id : orgIds(0)) {
            String orgName = store.organization(id).name;
            if (!name.isEmpty() && orgName.contains(name)) {
                rows.add(figures(id, orgName, List.of(id), day));
            }
        }
        return Reply.responseOk(rows);
    }

    // ------------------------------------------------------------------ contract lookup

    /** ContResultBean {code 200, message, data.list}: contracts by the customer's phone (mobile) or ID number (idCard). */
    private Reply queryContract(Request r) {
        String mobile = r.param("mobile", "");
        String idCard = r.param("idCard", "");
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Contract c : store.contracts) {
                if (!mobile.isEmpty() ? mobile.equals(c.personalPhone1)
                        : !idCard.isEmpty() && idCard.equalsIgnoreCase(c.personalCertificateNumber)) {
                    rows.add(obj("id", String.valueOf(c.id), "number", c.number, "personalName", c.personalName,
                            "personalCertificateNumber", c.personalCertificateNumber,
                            "personalPhone1", c.personalPhone1, "brandName", c.brandName, "vehiName", c.vehiName,
                            "vehicleModelName", c.vehicleModelName, "vinNumber", c.vinNumber));
                }
            }
        }
        return Reply.json(obj("code", 200, "message", "成功", "data", obj("list", rows)));
    }

    // ------------------------------------------------------------------ VIN records

    /** ResultBean<VinInfoBean> {code "0", body, total}: page, size. */
    private Reply vinPage(Request r) {
        int size = StartEndpoints.size(r, "size");
        List<Object> rows = new ArrayList<>();
        int total;
        synchronized (store) {
            total = store.vinRecords.size();
            for (Store.VinRecord v : StartEndpoints.slice(store.vinRecords, StartEndpoints.page(r), size)) {
                rows.add(obj("id", String.valueOf(v.id), "vin8", v.vin8, "autoBrand", v.autoBrand,
                        "autoSerial", v.autoSerial, "autoModel", v.autoModel, "displacement", v.displacement,
                        "applyUserId", String.valueOf(v.applyUserId), "reviewCount", String.valueOf(v.reviewCount),
                        "reviewStatus", String.valueOf(v.reviewStatus)));
            }
        }
        return Reply.json(obj("code", "0", "msg", "成功", "success", true, "body", rows, "total", total));
    }

    /**
     * CommonResp: stores the record (a new one when id is blank, else the one with that id) from
     * vin8, autoBrand, autoSerial, autoModel, displacement and userId; submitting also sends it
     * for review.
     */
    private Reply saveVin(Request r, boolean submit) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return Reply.bean("1", "用户不存在", null);
        }
        synchronized (store) {
            Store.VinRecord v = null;
            int id = r.intParam("id", 0);
            for (Store.VinRecord each : store.vinRecords) {
                if (each.id == id) {
                    v = each;
                }
            }
            if (v == null && id != 0) {
                return Reply.bean("1", "记录不存在", null);
            }
            if (v == null) {
                v = new Store.VinRecord();
                for (Store.VinRecord each : store.vinRecords) {
                    v.id = Math.max(v.id, each.id);
                }
                v.id++;
                store.vinRecords.add(v);
            }
            v.vin8 = r.param("vin8");
            v.autoBrand = r.param("autoBrand");
            v.autoSerial = r.param("autoSerial");
            v.autoModel = r.param("autoModel");
            v.displacement = r.param("displacement");
            v.applyUserId = e.id;
            if (submit) {
                v.reviewStatus = 1;
                v.reviewCount++;
            }
        }
        return Reply.beanOk(null);
    }

    // ------------------------------------------------------------------ achievements

    /** One sale the achievement screens sum: a stored contract, or an order on 易拓's screens. */
    private static final class Sale {
        final int seller;
        final LocalDate date;
        final BigDecimal amount;
        final BigDecimal product;
        /** AchievementPersonBean.BodyBean. */
        final Map<String, Object> row;

        Sale(int seller, LocalDate date, String amount, String product, String number, String customer,
             String productName, String dealer) {
            this.seller = seller;
            this.date = date;
            this.amount = new BigDecimal(amount);
            this.product = new BigDecimal(product);
            row = obj("number", number, "personal_name", customer, "product_name", productName,
                    "deal_name", dealer, "contract_amount", this.amount.doubleValue(), "sign_date", date.toString());
        }
    }

    /** The contracts (or orders) signed from beginTime to endTime (beginDate/endDate for orders), newest first. */
    private List<Sale> sales(Request r, boolean orders) {
        LocalDate from = StartEndpoints.date(r.param(orders ? "beginDate" : "beginTime"), Store.today());
        LocalDate to = StartEndpoints.date(r.param(orders ? "endDate" : "endTime"), Store.today());
        List<Sale> all = new ArrayList<>();
        synchronized (store) {
            if (orders) {
                for (Store.Order o : store.orders) {
                    all.add(new Sale(o.saleUserId, o.date, o.amount, o.amount, String.valueOf(o.id), "", "", ""));
                }
            } else {
                for (Store.Contract c : store.contracts) {
                    all.add(new Sale(c.saleUserId, c.signDate, c.contractAmount, c.productAmount, c.number,
                            c.personalName, c.productName, c.dealName));
                }
            }
        }
        all.removeIf(s -> s.date.isBefore(from) || s.date.isAfter(to));
        all.sort(Comparator.comparing((Sale s) -> s.date).reversed());
        return all;
    }

    Predicate<Store.Employee> inArea(int areaId) {
        return e -> {
            Store.Organization o = store.organization(e.orgId);
            return o != null && o.areaId == areaId;
        };
    }

    private static Predicate<Store.Employee> inOrg(int orgId) {
        return e -> e.orgId == orgId;
    }

    private static Predicate<Store.Employee> inTeams(List<Store.Team> teams) {
        return e -> teams.stream().anyMatch(t -> t.members.contains(e.id));
    }

    Predicate<Store.Employee> teamless(int orgId) {
        return inOrg(orgId).and(inTeams(store.teams).negate());
    }

    /** contract_num, contract_amount, product_amount of the sales whose seller passes. */
    private Map<String, Object> figures(List<Sale> sales, Predicate<Store.Employee> who) {
        int n = 0;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal product = BigDecimal.ZERO;
        for (Sale s : sales) {
            Store.Employee e = store.employee(s.seller);
            if (e != null && who.test(e)) {
                n++;
                amount = amount.add(s.amount);
                product = product.add(s.product);
            }
        }
        return obj("contract_num", n, "contract_amount", amount.doubleValue(), "product_amount", product.doubleValue());
    }

    private static Map<String, Object> with(Map<String, Object> row, Map<String, Object> figures) {
        row.putAll(figures);
        return row;
    }

    private static Reply ok(Object... keysAndValues) {
        Map<String, Object> reply = obj("code", 0, "msg", "成功", "success", true);
        reply.putAll(obj(keysAndValues));
        return Reply.json(reply);
    }

    /** AchievementAreaBean {allAreaContractInfo, body [id, name, figures]}: every area. */
    private Reply areaAchievement(Request r) {
        List<Sale> sales = sales(r, false);
        List<Object> rows = new ArrayList<>();
        for (Store.Area a : new ArrayList<>(store.areas)) {
            rows.add(with(obj("id", a.id, "name", a.name), figures(sales, inArea(a.id))));
        }
        return ok("allAreaContractInfo", figures(sales, e -> true), "body", rows);
    }

    /** AchievementBean {allOrgaContractInfo, body [id, name, figures]}: the organisations of areaId. */
    private Reply orgAchievement(Request r) {
        int areaId = r.intParam("areaId", 0);
        List<Sale> sales = sales(r, false);
        List<Object> rows = new ArrayList<>();
        for (Integer id : orgIds(areaId)) {
            rows.add(with(obj("id", id, "name", store.organization(id).name, "userId", 0), figures(sales, inOrg(id))));
        }
        return ok("allOrgaContractInfo", figures(sales, inArea(areaId)), "body", rows);
    }

    /**
     * NewAchievementTeamBean {body {allTeamContractInfo, teamCont [name, team_id, figures]}}: the
     * teams of organizationId and its sellers in no team (未归队, team 0); for orders, the teams
     * that managerId leads.
     */
    private Reply teams(Request r, boolean orders) {
        int orgId = r.intParam("organizationId", 0);
        int manager = r.intParam("managerId", 0);
        List<Store.Team> teams = new ArrayList<>();
        synchronized (store) {
            for (Store.Team t : store.teams) {
                if (orders ? t.leaderId == manager : t.orgId == orgId) {
                    teams.add(t);
                }
            }
        }
        List<Sale> sales = sales(r, orders);
        List<Object> rows = new ArrayList<>();
        for (Store.Team t : teams) {
            rows.add(with(obj("name", t.name, "team_id", t.id), figures(sales, inTeams(List.of(t)))));
        }
        if (!orders) {
            rows.add(with(obj("name", "未归队", "team_id", 0), figures(sales, teamless(orgId))));
        }
        Predicate<Store.Employee> all = orders ? inTeams(teams) : inOrg(orgId);
        return ok("body", obj("allTeamContractInfo", figures(sales, all), "teamCont", rows));
    }

    /** YtMannagerBean {data {allTeamContractInfo, teamCont [id, name, userId, figures]}}: orders of orgaId by manager, and 其他. */
    private Reply managers(Request r) {
        int orgId = r.intParam("orgaId", 0);
        List<Sale> sales = sales(r, true);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Employee m : store.employees) {
                List<Store.Team> led = new ArrayList<>();
                store.teams.stream().filter(t -> t.orgId == orgId && t.leaderId == m.id).forEach(led::add);
                if (!led.isEmpty()) {
                    rows.add(with(obj("id", m.id, "name", m.name, "userId", m.id), figures(sales, inTeams(led))));
                }
            }
        }
        rows.add(with(obj("id", 0, "name", "其他", "userId", 0), figures(sales, teamless(orgId))));
        return Reply.json(obj("code", 0, "success", true,
                "data", obj("allTeamContractInfo", figures(sales, inOrg(orgId)), "teamCont", rows)));
    }

    /** AchievementOrgBean {body [userId, userName, contractNum, contractAmount]}: the sellers who pass and sold. */
    Reply sellers(Request r, boolean orders, Predicate<Store.Employee> who) {
        List<Sale> sales = sales(r, orders);
        List<Object> rows = new ArrayList<>();
        for (Store.Employee e : new ArrayList<>(store.employees)) {
            Map<String, Object> f = figures(sales, who.and(x -> x.id == e.id));
            if (who.test(e) && (int) f.get("contract_num") > 0) {
                rows.add(obj("userId", e.id, "userName", e.name, "contractNum", f.get("contract_num"),
                        "contractAmount", f.get("contract_amount")));
            }
        }
        return ok("body", rows);
    }

    private Store.Team team(String id) {
        synchronized (store) {
            for (Store.Team t : store.teams) {
                if (String.valueOf(t.id).equals(id)) {
                    return t;
                }
            }
        }
        return null;
    }

    /** getSaleContDescByOrgaId: organizationId, teamId (the whole organisation when blank). */
    private Reply orgSellers(Request r) {
        Store.Team t = team(r.param("teamId"));
        return sellers(r, false, t == null ? inOrg(r.intParam("organizationId", 0)) : inTeams(List.of(t)));
    }

    /** getPersonOrdeByteamId: status 1 the team's sellers, 2 orgaId's sellers in no team. */
    private Reply teamSellers(Request r) {
        Store.Team t = team(r.param("teamId"));
        boolean ofTeam = "1".equals(r.param("status")) && t != null;
        return sellers(r, true, ofTeam ? inTeams(List.of(t)) : teamless(r.intParam("orgaId", 0)));
    }

    /** AchievementPersonBean {success, body}: userId's contracts (a page of them) or orders in the range. */
    private Reply sellerSales(Request r, boolean orders) {
        int userId = r.intParam("userId", 0);
        List<Object> rows = new ArrayList<>();
        for (Sale s : sales(r, orders)) {
            if (s.seller == userId) {
                rows.add(s.row);
            }
        }
        return ok("body", orders ? rows : StartEndpoints.slice(rows, StartEndpoints.page(r), StartEndpoints.size(r, "size")));
    }
}
