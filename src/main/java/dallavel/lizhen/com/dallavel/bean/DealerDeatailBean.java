package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

public class DealerDeatailBean {
    public String account;
    public String accountName;
    public List<ActivityBean> activityList;
    public String address;
    public String amountDeposit;
    public String autoSignType;
    public String bankBranch;
    public List<VehiBrandBean> brandDOList;
    public String capital;
    public String cashDeposit;
    public String closeDate;
    public String contactName;
    public String contactPhone;
    public String contactTitle;
    public String cooperateFlag;
    public String contType;
    public String dataComplete;
    public DealPrivateServiceBase dealPrivateServiceBase;
    public DealPublicServiceBase dealPublicServiceBase;
    public Map<String, List<ImageBean>> fileMap;
    public String dealerAmount;
    public String dealerGroupIdFlag;
    public String dealerGroupName;
    public String dealerStyle;
    public String effectiveBeginDate;
    public String effectiveEndDate;
    public String endDate;
    public String entryCountFlag;
    public int filedStatus;
    public String isActivate;
    public String monthCountFlag;
    public String groupTypeFlag;
    public String historicalBasePrice;
    public int id;
    public String isPocketOut;
    public String licenseNumber;
    public String pocketOut;
    public MaintenanceUserBean maintenanceUser;
    public String name;
    public String number;
    public String objCreatedate;
    public String objModifydate;
    public int objStatus;
    public String organizationAmount;
    public int organizationId;
    public String organizationName;
    public String originalFactoryInsurance;
    public String premiumAmount;
    public String premiumType;
    public String partTimeType;
    public String phone;
    public String posNumber;
    public String isUnconventionalContTerms;
    public String profitForecast;
    public String publicAccount;
    public String publicRebate;
    public String relationTypeCode;
    public String remark;
    public String returnTheCondition;
    public String returnTheTime;
    public int reviewCount;
    public int reviewFlag;
    /**
     * Review state code: 0 awaiting submission, 1 approved, 2 in review, 3 rejected, as labelled
     * by getReviewStatus. The show* methods read it.
     */
    public int reviewStatus;
    public String reviewedDate;
    public String scopeType;
    public int settlementType;
    public String seatBuckleType;
    public String signDate;
    public String signType;
    public EmployeeInfoBean signUser;
    public int signUserId;
    public String specTempFlag;
    public int status;
    public int type;
    public int vehicleBrandType;
    public List<ProductBean> productList;
    public int levelType;
    public List<ClauseBean> itemsList;
    public List<EmployeeInfoBean> salesList;

    public String getIsPocketOut() {
        // The empty check must come first because switching on a null String throws
        // NullPointerException. Codes other than "1" and "2" fall through and return "".
        if(TextUtils.isEmpty(isPocketOut)){
            return "";
        }
        String sign = "";
        switch (isPocketOut){
            case "1":
                sign = "是";
                break;
            case "2":
                sign = "否";
                break;
        }
        return sign;
    }

    public String getIsUnconventionalContTerms() {
        // Same null guard and yes/no mapping as getIsPocketOut. An unknown code gives "".
        if(TextUtils.isEmpty(isUnconventionalContTerms)){
            return "";
        }
        String sign = "";
        switch (isUnconventionalContTerms){
            case "1":
                sign = "是";
                break;
            case "2":
                sign = "否";
                break;
        }
        return sign;
    }

    public String getDealerStyle() {
        // Maps "1" to regular and "2" to non-regular. Null, empty or other codes give "" because
        // of the guard before the switch.
        if(TextUtils.isEmpty(dealerStyle)){
            return "";
        }
        String sign = "";
        switch (dealerStyle){
            case "1":
                sign = "常规";
                break;
            case "2":
                sign = "非常规";
                break;
        }
        return sign;
    }

    public String getIsActivate() {
        // Same guard and yes/no mapping as getIsPocketOut, applied to the String form of
        // isActivate.
        if(TextUtils.isEmpty(isActivate)){
            return "";
        }
        String sign = "";
        switch (isActivate){
            case "1":
                sign = "是";
                break;
            case "2":
                sign = "否";
                break;
        }
        return sign;
    }

    public String getContType() {
        // Three contract codes: "1" group, "2" daily-settled dealer, "3" monthly-settled dealer.
        // Anything else, including null, gives "".
        if(TextUtils.isEmpty(contType)){
            return "";
        }
        String sign = "";
        switch (contType){
            case "1":
                sign = "集团";
                break;
            case "2":
                sign = "日结经销商";
                break;
            case "3":
                sign = "月结经销商";
                break;
        }
        return sign;
    }

    public String getOriginalFactoryInsurance() {
        // equals is called on the literal, so a null field simply fails both tests and yields ""
        // without a separate empty check.
        if("1".equals(originalFactoryInsurance)){
            return "仅原厂";
        } else if("2".equals(originalFactoryInsurance)){
            return "搭售原厂";
        }
        return "";
    }

    public String getCashDeposit() {
        if("1".equals(cashDeposit)){
            return "是";
        } else if("2".equals(cashDeposit)){
            return "否";
        }
        return "";
    }

    public String getPremiumType() {
        if("1".equals(premiumType)){
            return "比率";
        } else if("2".equals(premiumType)){
            return "固定";
        }
        return "";
    }

    /**
     * Labels the int type code 1 to 4. The int default 0 and any other value give "".
     */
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

    public String getSettlementType() {
        // The local type shadows the type field inside this method. Codes 1 to 6 map to settlement
        // periods; anything else, including an unset 0, leaves "".
        String type = "";
        switch (settlementType){
            case 1:
                type = "月结";
                break;
            case 2:
                type = "日结利真";
                break;
            case 3:
                type = "周结";
                break;
            case 4:
                type = "季结";
                break;
            case 5:
                type = "年结";
                break;
            case 6:
                type = "日结经销商";
                break;
        }
        return type;
    }

    public String getDealerLevel(){
        if(levelType == 1){
            return "高端";
        } else if(levelType == 2){
            return "非高端";
        }
        return "";
    }

    public String getReviewStatus() {
        // Here 0 is a real state (awaiting submission), so a reviewStatus that was never set reads
        // as that state rather than as "".
        String status = "";
        switch (reviewStatus){
            case 0:
                status = "待提交";
                break;
            case 1:
                status = "审批通过";
                break;
            case 2:
                status = "审批中";
                break;
            case 3:
                status = "审批驳回";
                break;
        }
        return status;
    }

    public String getScopeType() {
        if(TextUtils.isEmpty(scopeType)){
            return "";
        }
        switch (scopeType){
            case "1":
                return "仅售前";
            case "2":
                return "仅售后";
            case "3":
                return "售前+售后";
        }
        return "";
    }

    public String getCooperateFlag() {
        if(TextUtils.isEmpty(cooperateFlag)){
            return "";
        }
        switch (cooperateFlag){
            case "1":
                return "延保";
            case "2":
                return "代销A";
            case "3":
                return "双保";
            case "4":
                return "代销B";
            case "5":
                return "代销C";
        }
        return "";
    }

    public boolean isReviewPass(){
        return reviewStatus == 1;
    }

    /**
     * Editing is blocked only while a review is in progress (2). A value outside 0 to 3 still
     * allows it.
     */
    public boolean showEdit(){
        return reviewStatus != 2;
    }

    /**
     * Deletion is offered only before submission (0). The summary bean's version also requires
     * reviewCount to be 0.
     */
    public boolean showDelete(){
        return reviewStatus == 0;
    }

    /**
     * Details are shown for records in review (2) or rejected (3).
     */
    public boolean showInfo(){
        return reviewStatus == 2 || reviewStatus == 3;
    }

    /**
     * Same test as isReviewPass: true only for approved records (1).
     */
    public boolean showSave(){
        return reviewStatus == 1;
    }

    public String getSaleBrand(){
        if(brandDOList == null || brandDOList.isEmpty()){
            return "";
        }
        // Each name gets a leading comma, and substring(1) drops the first one; for example, names
        // X and Y build ",X,Y" and return "X,Y". The empty-list guard above keeps substring(1)
        // from running on an empty builder. A null name is appended as the text null.
        StringBuilder sb = new StringBuilder();
        for(VehiBrandBean vehiBrandBean : brandDOList){
            sb.append(",").append(vehiBrandBean.name);
        }
        return sb.substring(1);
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

    /**
     * objCreatedate is passed on as stored text; the formatting is done by DateUtil.mills2date.
     */
    public String getCreateDate(){
        return DateUtil.mills2date(objCreatedate);
    }

    public String getSignUserInfo(){
        if(signUser != null){
            return signUser.getNameInfo();
        }
        return "";
    }

    public String getMaintainUserInfo(){
        // Both maintenanceUser and its employeeInfoVO must be non-null before getNameInfo is
        // called. If either is null, the result is "".
        if(maintenanceUser != null && maintenanceUser.employeeInfoVO != null){
            return maintenanceUser.employeeInfoVO.getNameInfo();
        }
        return "";
    }

    /**
     * Unlike the other date getters, the maintenance dates are returned as stored in
     * maintenanceUser, without DateUtil conversion.
     */
    public String getMaintainBeginDate(){
        if(maintenanceUser != null){
            return maintenanceUser.maintenanceBeginDate;
        }
        return "";
    }
    public String getMaintainEndDate(){
        if(maintenanceUser != null){
            return maintenanceUser.maintenanceEndDate;
        }
        return "";
    }

    public String getReturnTheTime(){
        return DateUtil.mills2date(returnTheTime);
    }

    public String getSignDate(){
        return DateUtil.mills2date(signDate);
    }

    public String getEndDate(){
        return DateUtil.mills2date(endDate);
    }

    public String getEffectiveBeginDate(){
        return DateUtil.mills2date(effectiveBeginDate);
    }

    public String getEffectiveEndDate(){
        return DateUtil.mills2date(effectiveEndDate);
    }

    /**
     * Relation code "1" gives A and "2" gives B. Null or any other code gives "".
     */
    public String getRelationType(){
        if("1".equals(relationTypeCode)){
            return "A";
        } else if("2".equals(relationTypeCode)){
            return "B";
        }
        return "";
    }

    /**
     * These boolean getters are true only for the exact string "1". Null, empty, "2" or any other
     * text reads as false.
     */
    public boolean getGroupType(){
        return "1".equals(groupTypeFlag);
    }

    public boolean getPartTimeType(){
        return "1".equals(partTimeType);
    }

    public boolean getSpecTempFlag(){
        return "1".equals(specTempFlag);
    }

    public boolean getSignType(){
        return "1".equals(signType);
    }

    public boolean getAutoSignType(){
        return "1".equals(autoSignType);
    }

    public boolean getBuckleType(){
        return "1".equals(seatBuckleType);
    }

    public boolean getDataCompleteFlag(){
        return "1".equals(dataComplete);
    }


}
