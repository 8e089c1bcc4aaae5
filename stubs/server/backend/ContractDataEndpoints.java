/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of company
 * targets (targets against contract amounts per area and organisation), the contract lookup by
 * phone or ID number, and the VIN brand records (品牌管理). Each answer is built from the Store
 * in the JSON shape of the bean that NetInter declares for it.
 */
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
}
