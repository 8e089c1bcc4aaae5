/*
 * Follow-up record whose getters turn the stored creation time and the boxed intention and
 * negotiation codes into display text, using a dash when a code is null.
 */
package dallavel.lizhen.com.dallavel.bean;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

/**
 * 跟进内容
 * </p>
 * 采购意向评定*	int				1、极高2、高3、中等4、低 5、极低
 * 商谈次数 *		int				1、首次2、二次
 */
public class FollowupBean {

    public int id;
    public int custVisitRelContentId; //跟进计划id
    public String content; //内容
    public String remark; //备注
    /**
     * Boxed so that an unset code stays null and the info getters can return the dash for it.
     */
    public Integer purchaseIntentionEvaluation; //采购意向
    public Integer negotiationNum; //商谈次数
    public int objStatus;
    public String objRemark;
    public long objCreatedate;
    public String objCreateuserName;

    public FollowupBean() {

    }

    public FollowupBean(String content, long objCreatedate) {
        this.content = content;
        this.objCreatedate = objCreatedate;
    }

    public String getCreateDate() {
        // Formats objCreatedate through DateUtil with a year-month-day hour-minute-second pattern;
        // an unset time is 0.
        return DateUtil.timeToDate(objCreatedate, "yyyy.MM.dd HH:mm:ss");
    }

    public String getTalkInfo() {
        String info = "-";
        if (negotiationNum == null) {
            return info;
        }
        // Compared only after the null return above, so unboxing cannot fail; a value such as 3
        // keeps the dash.
        if (negotiationNum == 1) {
            info = "首次";
        } else if (negotiationNum == 2) {
            info = "二次";
        }
        return info;
    }

    public String getIntentionInfo() {
        String info = "-";
        if (purchaseIntentionEvaluation == null) {
            return info;
        }
        switch (purchaseIntentionEvaluation) {
            case 1:
                info = "极高";
                break;
            case 2:
                info = "高";
                break;
            case 3:
                info = "中等";
                break;
            case 4:
                info = "低";
                break;
            case 5:
                info = "极低";
                break;
        }
        return info;
    }
}
