/*
 * Static helpers that turn raw strings and numeric codes into display text. They put "-", "/" or
 * "" in place of empty values, add unit suffixes, map status and type codes to Chinese labels,
 * trim address suffixes, and format amounts and mm:ss times. They also read a birth date from an
 * 18-character ID number, read a process name from /proc, and pull the first sentence out of an
 * iFlytek speech result. No state is shared, so the methods can be called in any order.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.text.TextUtils;

import com.iflytek.cloud.RecognizerResult;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 字符串公用类
 */
public class StringUtils {


    /**
     * Throwing here means the class cannot be instantiated, even through reflection, so it is only
     * used through its static methods.
     */
    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getNotEmptyStr(String str) {
        return TextUtils.isEmpty(str)?"-":str;
    }

    public static String getString(String str){
        return TextUtils.isEmpty(str)?"/":str;
    }

    public static String getAmountStr(String amount) {
        return TextUtils.isEmpty(amount)?"-":amount + "元";
    }

    public static String getRatioStr(String ratio) {
        return TextUtils.isEmpty(ratio)?"-":ratio + "%";
    }

    /**
     * Empty or null gives 0; non-numeric text such as "abc" makes Double.valueOf throw
     * NumberFormatException.
     */
    public static double getAmount(String amountStr) {
        return TextUtils.isEmpty(amountStr)? 0 : Double.valueOf(amountStr);
    }

    /**
     * Only emptiness and a leading or trailing dot are checked, so "abc" passes while ".5" and
     * "5." fail.
     */
    public static boolean isDecimalNumber(String str){
        return !TextUtils.isEmpty(str) && !str.startsWith(".") && !str.endsWith(".");
    }
    public static String getBooleanFlag(String flag){
        // Any non-empty value other than "1", such as "0" or "2", maps to 否.
        return TextUtils.isEmpty(flag)?"-":("1".equals(flag)?"是":"否");
    }

    /**
     * 时间转换
     */
    public static String getTimeInfo(long mSecond){
        // Example: 125000 ms gives 2 minutes, and 125 - 120 = 5 seconds, so the result is "02:05";
        // minutes are not folded into hours, so 3600000 ms gives "60:00".
        long minute = TimeUnit.MILLISECONDS.toMinutes(mSecond);
        long second = TimeUnit.MILLISECONDS.toSeconds(mSecond) - TimeUnit.MINUTES.toSeconds(minute);

        return String.format("%02d:%02d", minute, second); //time 转成mm:ss
    }

    /**
     * 查询年月日
     * @param idCard 身份证号
     */
    public static String getBirthStr(String idCard) {
        // Any length other than 18 yields ""; otherwise characters 6-13, read as yyyyMMdd, are
        // rearranged into yyyy-MM-dd.
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            return "";
        }

        String year = idCard.substring(6, 10);
        String month = idCard.substring(10, 12);
        String day = idCard.substring(12, 14);
        return year + "-" + month + "-" + day;
    }

    /**
     * sp key
     */
    public static String generateSpKey(String temp){
        // Joins temp, today's date as yyyyMMdd and the current user id with "-", so the key
        // differs for each day and each user.
        return temp + "-" + DateUtil.getCurrentDate("yyyyMMdd") + "-" + Utils.getUserId();
    }


    /**
     * 审核状态  0、待提交   1、审批通过   2、审批中 3、审批失败
     */
    public static String getReviewInfo(String info){
        if (TextUtils.isEmpty(info)){
            return "-";
        }

        // Codes outside "0" to "3" keep this "-".
        String reviewStr = "-";
        switch (info){
            case "0":
                reviewStr = "待提交";
                break;
            case "1":
                reviewStr = "审批通过";
                break;
            case "2":
                reviewStr = "审批中";
                break;
            case "3":
                reviewStr = "审批失败";
                break;
        }

        return reviewStr;
    }


    public static boolean isSpecialApply(String name) {
        if (TextUtils.isEmpty(name)){
            return false;
        }
        // The first two names must match exactly, but the leave names match as substrings here,
        // while isLeaveJob below needs an exact match.
        return "转正申请".equals(name) || "调动申请".equals(name) || name.contains("离职申请") || name.contains("离职交接");
    }

    public static boolean isLeaveJob(String name){
        return "离职申请".equals(name) || "离职交接".equals(name);
    }

    /**
     * 判断是否为 null 或只含空白字符
     */
    public static boolean isSpace(String s) {
        if (s == null) return true;
        // An empty string never enters the loop and so counts as blank.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String getContent(String name) {
        return "请于" + name + "点击本通知进行实人认证  !";
    }

    public static boolean isUrl(String resultUri) {
        return !TextUtils.isEmpty(resultUri) && (resultUri.startsWith("http://") || resultUri.startsWith("https://"));
    }

    //格式化字符串
    public static String format(String format, Object... args) {
        // Locale.CHINA fixes digit and separator formatting regardless of the device locale.
        return String.format(Locale.CHINA, format, args);
    }

    /**
     * 格式化金额
     */
    public static String formatAmount(double amount) {
        // Always two decimals, for example 3.456 becomes "3.46" and 5 becomes "5.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(amount);
    }

    /**
     * 格式化金额
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        // Unlike the double overload, this one keeps four decimals, for example "2.5" becomes
        // "2.5000"; non-numeric text throws NumberFormatException.
        DecimalFormat df = new DecimalFormat("0.0000");
        return df.format(Double.valueOf(amount));
    }

    public static String getProvinceStr(String province) {
        if (TextUtils.isEmpty(province)){
            return "";
        }
        // Only one trailing character is removed, for example "上海市" becomes "上海".
        if (province.endsWith("省") || province.endsWith("市") || province.endsWith("区")) {
            return province.substring(0, province.length() - 1);
        }
        return province;
    }

    public static String getCityStr(String city) {
        if (TextUtils.isEmpty(city)){
            return "";
        }
        if (city.endsWith("市")) {
            // replace removes every 市 in the string, not only the trailing one.
            return city.replace("市", "");
        }
        return city;
    }

    public static String getCountyStr(String county) {
        if (TextUtils.isEmpty(county)){
            return "";
        }
        if (county.endsWith("区")) {
            // As with getCityStr, every 区 in the string is removed.
            return county.replace("区", "");
        }
        return county;
    }

    /**
     * 成员管控 劳动合同Tab显示
     * @param laborType 1-我发起的；2-我审批的；4-我的合同
     */
    public static String getLaborType(String laborType) {
        String type = "-";
        // A null laborType makes the String switch throw NullPointerException; codes other than 1,
        // 2 and 4, such as "3", give "-".
        switch (laborType) {
            case "1":
                type = "我发起的";
                break;
            case "2":
                type = "我审批的";
                break;
            case "4":
                type = "我的合同";
                break;
        }
        return type;
    }

    /**
     * 获取当前进程名称
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns all of
            // it, and trim strips the trailing NULs because they fall below U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a missing file for a dead pid, falls through to the null return
            // after the reader is closed.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 语音返回结果
     */
    public static String getResult(RecognizerResult result) {
        // The map gets exactly one entry, keyed by sn, so the loop below appends just this
        // result's text.
        Map<String, String> mIatResults = new HashMap<String, String>();
        String text = JsonUtils.parseIatResult(result.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            // optString gives "" when sn is absent; if parsing fails, sn stays null.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn,text);
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        // Only the text before the first 。 is returned, for example "你好。再见" gives "你好", and only
        // when sn is "1"; any other sn, including null, returns "".
        String[] contents = resultBuffer.toString().split("。");
        if ("1".equals(sn)) {
            return contents[0];
        } else {
            return "";
        }
    }

    /**
     * null 转为空字符串
     */
    public static String getNotBlankStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * 获取销售方式名称
     * 1-经销商，2-直客，3-电销，7-诺保，8-工行融购
     */
    public static String getSaleMode(int saleMode) {
        // Codes 4 to 6 and any others fall to the default and give "".
        switch (saleMode) {
            case 1:
                return "经销商";
            case 2:
                return "直客";
            case 3:
                return "电销";
            case 7:
                return "诺保";
            case 8:
                return "工行融购";
            default:
                return "";
        }
    }
    public static String getStatusStr(int status) {
        // Maps a payment status: 0 unpaid, 1 paid, 2 deposit paid; any other value shows "-".
        switch (status) {
            case 0:
                return "未支付";
            case 1:
                return "已支付";
            case 2:
                return "已支付订金";
            default:
                return "-";
        }
    }
}
