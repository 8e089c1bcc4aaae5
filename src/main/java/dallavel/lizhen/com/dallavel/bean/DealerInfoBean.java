/*
 * Holds a dealer summary record with many of the same fields as the detail record, but with more
 * of its codes typed as ints. It derives display labels and action visibility from those codes.
 * getDealerType, getReviewStatus and getDealerStatus use the same code-to-label tables as the
 * detail record and return "" for unknown codes. The show* methods combine reviewStatus with
 * reviewCount, reviewFlag and filedStatus to decide which actions apply.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

public class DealerInfoBean {
    public String account;
    public String accountName;
    public String address;
    public String bankBranch;
    public String capital;
    public String contactName;
    public String contactPhone;
    public String contactTitle;
    public String endDate;
    public String licenseNumber;
    public String monthCount;
    public String entryCount;
    public String name;
    public String number;
    public long objCreatedate;
    public long objModifydate;
    public int objStatus;
    public String organizationAmount;
    public int organizationId;
    public String organizationName;
    public String phone;
    public String posNumber;
    public String remark;
    public String signDate;
    public String publicAccount;
    public String publicRebate;
    public String relationTypeCode;
    public String dealerAmount;
    public int id;
    public int levelType;
    public int signType;
    public int autoSignType;
    public int partTimeType;
    public String specTempFlag;
    public int settlementType;
    public int status;
    public List<VehiBrandBean> brandDOList;
    public String dealerGroupId;
    public String dealerGroupName;
    public int groupType;
    public int vehicleBrandType;
    public int type;
    /**
     * Boxed so that an absent value can stay null; getActivate reports null as "-".
     */
    public Integer isActivate;
    public int reviewFlag;
    public int reviewStatus;
    public String reviewedDate;
    public int reviewCount;
    public int signUserId;
    public EmployeeInfoBean signUser;
    public int filedStatus;
    public int dataCompleteFlag;

    public String getDealerType(){
        switch (type){
            case 1:
                return "4S店";
            case 2:
                return "二手车";
            case 3:
                return "非中规";
            case 4:
                return "二级";
        }
        return "";
    }

    public String getReviewStatus() {
        switch (reviewStatus){
            case 0:
                return "待提交";
            case 1:
                return "审批通过";
            case 2:
                return "审批中";
            case 3:
                return "审批驳回";
        }
        return "";
    }

    public boolean isReviewPass(){
        return reviewStatus == 1;
    }

    public boolean showEdit(){
        return reviewStatus != 2;
    }

    public boolean showDelete(){
        // Deletion also needs reviewCount to be zero, so a record with status 0 and a nonzero
        // reviewCount is not deletable.
        return reviewStatus == 0 && reviewCount == 0;
    }

    public boolean showInfo(){
        return reviewStatus == 2 || reviewStatus == 3;
    }

    public boolean showFiled(){
        // True when reviewFlag is 1 and filedStatus is anything but 1. For example, reviewFlag 1
        // with filedStatus 0 shows it, and filedStatus 1 hides it.
        return reviewFlag == 1 && filedStatus != 1;
    }

    public boolean showDealerStatusEdit(){
        // Approved (1) or rejected (3) records qualify; records awaiting submission (0) or in
        // review (2) do not.
        return reviewStatus == 1 || reviewStatus == 3;
    }

    public String getSaleBrand(){
        if(brandDOList == null || brandDOList.isEmpty()){
            return "";
        }
        // Same leading-comma approach as the detail bean: ",X,Y" becomes "X,Y" after substring(1).
        StringBuilder sb = new StringBuilder();
        for(VehiBrandBean vehiBrandBean : brandDOList){
            sb.append(",").append(vehiBrandBean.name);
        }
        return sb.toString().substring(1);
    }

    public String getGroupName() {
        if(!TextUtils.isEmpty(dealerGroupName)){
            return dealerGroupName;
        }
        return "";
    }

    public String getDealerStatus(){
        if(status == 0){
            return "停用";
        } else if(status == 1){
            return "启用";
        }
        return "";
    }

    public String getActivate(){
        // The null check must precede the == comparisons, which unbox isActivate and would throw
        // NullPointerException on null. Codes other than 1 and 2 also give "-".
        if(isActivate == null){
            return "-";
        }
        if(isActivate == 1){
            return "是";
        } else if(isActivate == 2){
            return "否";
        }
        return "-";
    }

    public String getReviewedDate(){
        if(!TextUtils.isEmpty(reviewedDate)){
            // The text is parsed as a long and formatted with the yyyy-MM-dd pattern. Long.valueOf
            // throws NumberFormatException on non-numeric text.
            return DateUtil.mills2date(Long.valueOf(reviewedDate), "yyyy-MM-dd");
        }
        return "";
    }

    public String getSignUserInfo(){
        if(signUser != null){
            return signUser.getNameInfo();
        }
        return "";
    }
}
