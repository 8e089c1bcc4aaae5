/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of the home
 * tab's hub (更多功能) - the dealer performance permission, the monthly sales bonus counted from the
 * user's orders, the meeting minutes of a month with their PDFs (made when the server loads and
 * served under files/) - and the H5 host page that the web screens load from GET /.
 */
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Reply.obj;

final class HomeEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Orders a month that start each bonus tier, and the bonus per order below, in and above them. */
    private static final int[] TIERS = {7, 15, 21, 30};
    private static final int[] RATES = {0, 30, 40, 50, 60};

    private final Store store;

    private HomeEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        HomeEndpoints e = new HomeEndpoints(store);
        for (Store.Meeting m : store.meetings) {
            if (m.pdf) {
                m.pdfPath = store.putFile("meeting" + m.id + ".pdf", "application/pdf", pdf("Meeting minutes no. " + m.id));
            }
        }
        routes.put("dealPerDetail/isPermFlag", e::dealerPermission);
        routes.put("salary/salaryinfo", e::salary);
        routes.put("meeting/getMeetingLists", e::meetings);
    }

    /** The H5 host's one page: it shows the route after "#" that the browser was asked for. */
    static Reply h5Page() {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>H5</title></head><body>"
                + "<h1 id=\"route\"></h1><script>document.getElementById('route').textContent="
                + "location.hash.substring(1) || '/';</script></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** CommonResp: "0" when the user may see the dealer performance pages, else "1" and a message. */
    private Reply dealerPermission(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return Reply.bean("1", "用户不存在", null);
        }
        if (!store.dealerPerformanceUsers.contains(e.id)) {
            return Reply.bean("1", "您没有查看分销商业绩的权限", null);
        }
        return Reply.beanOk(null);
    }

    /**
     * SalesSalaryBean {body {totalNum, performance, nextPerformance, productPrice,
     * distanceNextPhase}}. userId, date (yyyy-MM; this month when blank). totalNum counts the
     * user's orders of the month and productPrice sums them; performance is the bonus of the tier
     * reached, nextPerformance the bonus on reaching the next tier, distanceNextPhase the orders
     * still missing (the top tier keeps its own bonus and 0).
     */
    private Reply salary(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return Reply.bean("1", "用户不存在", obj());
        }
        YearMonth month = month(r.param("date"));
        int total = 0;
        BigDecimal sum = BigDecimal.ZERO;
        synchronized (store) {
            for (Store.Order o : store.orders) {
                if (o.saleUserId == e.id && YearMonth.from(o.date).equals(month)) {
                    total++;
                    sum = sum.add(new BigDecimal(o.amount));
                }
            }
        }
        int tier = 0;
        while (tier < TIERS.length && total >= TIERS[tier]) {
            tier++;
        }
        int next = tier < TIERS.length ? TIERS[tier] : total;
        return Reply.beanOk(obj(
                "totalNum", total,
                "performance", total * RATES[tier],
                "nextPerformance", next * RATES[Math.min(tier + 1, TIERS.length)],
                "productPrice", sum,
                "distanceNextPhase", next - total));
    }

    /**
     * MeetingListBean {msg, body [meetingTime, dayweek, meetingTitle, meetingContent,
     * objCreatedate, meetingPdf]}: the minutes of the user's meetings in the month (time yyyy-MM),
     * newest first; meetingPdf is "" when a meeting has no PDF.
     */
    private Reply meetings(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return Reply.bean("1", "用户不存在", null);
        }
        YearMonth month = month(r.param("time"));
        List<Store.Meeting> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Meeting m : store.meetings) {
                if ((m.to == null || m.to.contains(e.id)) && YearMonth.from(m.date).equals(month)) {
                    found.add(m);
                }
            }
        }
        found.sort(Comparator.comparing((Store.Meeting m) -> m.date).reversed().thenComparing(m -> m.time));
        List<Object> rows = new ArrayList<>();
        for (Store.Meeting m : found) {
            rows.add(obj(
                    "meetingTime", m.date.format(DAY) + " " + m.time,
                    "dayweek", m.date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA),
                    "meetingTitle", m.title,
                    "meetingContent", m.content,
                    "objCreatedate", m.date.format(DAY),
                    "meetingPdf", m.pdfPath == null ? "" : StartEndpoints.base(r) + m.pdfPath));
        }
        return Reply.bean("0", "共" + rows.size() + "条会议记录", rows);
    }

    private static YearMonth month(String text) {
        try {
            return YearMonth.parse(text.trim());
        } catch (RuntimeException ex) {
            return YearMonth.from(Store.today());
        }
    }

    /** A one-page PDF showing one line of ASCII text, with a correct xref table. */
    static byte[] pdf(String line) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String text = "BT /F1 18 Tf 72 770 Td (" + line + ") Tj ET";
        objects[3] = "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream";
        return pdf(objects);
    }

    /** A PDF of these objects (the first the catalog), with a correct xref table. */
    static byte[] pdf(String[] objects) {
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
