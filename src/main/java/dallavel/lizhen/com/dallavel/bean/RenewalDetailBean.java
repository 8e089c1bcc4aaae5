/*
 * Maps a contract detail response: status, code and message at the top, plus one DataBean holding
 * contract, customer, agent, vehicle, product and sales fields. Every accessor is a plain get or
 * set with no checks or conversions, so nulls and raw strings pass straight through. Several
 * fields are typed Object, which leaves callers to test and cast them. Field declarations are
 * spread between accessors, which Java allows with no effect on behavior.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * 合约详情返回bean
 */
public class RenewalDetailBean {

    /**
     * status and code are ints, so an unset value stays 0 and cannot be told apart from a real
     * zero.
     */
    private int status;
    private int code;
    /**
     * data stays null until set. Check it before reading any of its fields.
     */
    private DataBean data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Its ids mix types:
     * productId and vehicleId are int, while userId, dealerId and contBaseId are String.
     */
    public static class DataBean {

        private String agentPhone;
        /**
         * Typed Object, unlike the String money fields elsewhere. Its runtime type depends on
         * whatever set it, so convert it before formatting as money.
         */
        private Object contractAmount;
        /**
         * specialFlag and specialFlagName are set independently; changing one does not update the
         * other.
         */
        private int specialFlag;
        private String signDate;
        private String userId;
        private String dealerId;
        private String engineNumber;
        private String displacement;
        private String initKilometers;
        private String certificateNumber;
        /**
         * agentName and agentCertificateNumber are Object while agentPhone is String. Callers must
         * cast them or call toString, and toString on a null value throws.
         */
        private Object agentName;
        private Object agentCertificateNumber;
        private String vinNumber;
        private String birthday;
        private String number;
        private String productName;
        private int productId;
        private String vehiBaseName;
        private String enterPersonalName;
        /**
         * saleMode and saleModeName are separate fields with no link kept between them.
         */
        private int saleMode;
        private String certificateCode;
        private Object count;
        private Object plateNumber;
        private int vehicleId;
        private String saleModeName;
        /**
         * vehicleBrandId is int and vehiBrandId is Object. Their accessors keep them apart, and
         * nothing copies one into the other.
         */
        private int vehicleBrandId;
        private Object vehiBrandId;
        private Object payTypeCode;
        private Object vehicleBrandName;
        private Object phone2;
        private String vehicleModelName;
        /**
         * personalFlag is stored as given; nothing here picks a name or certificate field based on
         * it.
         */
        private int personalFlag;
        private String gender;
        private String address;
        private String phone1;
        private String productExtendKilometers;
        private String productExtendMonth;
        private Object defaultContact;
        private String specialFlagName;

        /**
         * contBaseId is a String and contId is an Object. They are separate ids, and neither
         * getter falls back to the other.
         */
        private String contBaseId;
        /**
         * payFlag is an int, so when unset it reads 0 like the other int fields.
         */
        private int payFlag;

        public String getAgentPhone() {
            return agentPhone;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        /**
         * userId is a String here, while RenewalContlistBean takes an int userId, so it must be
         * converted before it is passed on.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContBaseId() {
            return contBaseId;
        }

        public void setContBaseId(String contBaseId) {
            this.contBaseId = contBaseId;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public int getVehicleBrandId() {
            return vehicleBrandId;
        }

        public void setVehicleBrandId(int vehicleBrandId) {
            this.vehicleBrandId = vehicleBrandId;
        }

        /**
         * Returns the Object as stored, which is null until set.
         */
        public Object getVehicleBrandName() {
            return vehicleBrandName;
        }

        public void setVehicleBrandName(Object vehicleBrandName) {
            this.vehicleBrandName = vehicleBrandName;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        /**
         * This accessor comes before the contId declaration below; the order has no effect on
         * access.
         */
        public Object getContId() {
            return contId;
        }

        public void setContId(Object contId) {
            this.contId = contId;
        }

        private Object contId;

        public int getPersonalFlag() {
            return personalFlag;
        }

        public void setPersonalFlag(int personalFlag) {
            this.personalFlag = personalFlag;
        }

        public String getEnterPersonalName() {
            return enterPersonalName;
        }

        public void setEnterPersonalName(String enterPersonalName) {
            this.enterPersonalName = enterPersonalName;
        }

        public String getCertificateCode() {
            return certificateCode;
        }

        public void setCertificateCode(String certificateCode) {
            this.certificateCode = certificateCode;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        /**
         * phone2 is Object while phone1 is String, so both numbers cannot go through the same
         * String code without a cast.
         */
        public Object getPhone2() {
            return phone2;
        }

        public void setPhone2(Object phone2) {
            this.phone2 = phone2;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * email, wechat and post are declared further down and are all Object, returned without
         * conversion.
         */
        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getWechat() {
            return wechat;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public Object getPost() {
            return post;
        }

        public void setPost(Object post) {
            this.post = post;
        }

        public Object getDefaultContact() {
            return defaultContact;
        }

        public void setDefaultContact(Object defaultContact) {
            this.defaultContact = defaultContact;
        }

        /**
         * These three fields are reached only through the accessors above.
         */
        private Object email;
        private Object wechat;
        private Object post;

        public Object getAgentName() {
            return agentName;
        }

        public void setAgentName(Object agentName) {
            this.agentName = agentName;
        }

        public Object getAgentCertificateNumber() {
            return agentCertificateNumber;
        }

        public void setAgentCertificateNumber(Object agentCertificateNumber) {
            this.agentCertificateNumber = agentCertificateNumber;
        }

        /**
         * signDate is kept as the raw string; no date format is applied or checked.
         */
        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public int getSaleMode() {
            return saleMode;
        }

        public void setSaleMode(int saleMode) {
            this.saleMode = saleMode;
        }

        public String getSaleModeName() {
            return saleModeName;
        }

        public void setSaleModeName(String saleModeName) {
            this.saleModeName = saleModeName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getSpecialFlag() {
            return specialFlag;
        }

        public void setSpecialFlag(int specialFlag) {
            this.specialFlag = specialFlag;
        }

        public String getSpecialFlagName() {
            return specialFlagName;
        }

        public void setSpecialFlagName(String specialFlagName) {
            this.specialFlagName = specialFlagName;
        }

        /**
         * plateNumber is Object and may be null, so test it before showing it as text.
         */
        public Object getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(Object plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        /**
         * initKilometers stays a string; nothing parses it to a number.
         */
        public String getInitKilometers() {
            return initKilometers;
        }

        public void setInitKilometers(String initKilometers) {
            this.initKilometers = initKilometers;
        }


        /**
         * buyDate and buyPrice are declared near the end of the class and returned raw, with no
         * date or money formatting.
         */
        public String getBuyDate() {
            return buyDate;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public Object getVehiBrandId() {
            return vehiBrandId;
        }

        public void setVehiBrandId(Object vehiBrandId) {
            this.vehiBrandId = vehiBrandId;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehiBaseName() {
            return vehiBaseName;
        }

        public void setVehiBaseName(String vehiBaseName) {
            this.vehiBaseName = vehiBaseName;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        /**
         * contProdType is Object and declared further down; its getter returns it untouched.
         */
        public Object getContProdType() {
            return contProdType;
        }

        public void setContProdType(Object contProdType) {
            this.contProdType = contProdType;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getCount() {
            return count;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        /**
         * The extension months and kilometers stay strings, so arithmetic on them needs parsing by
         * the caller.
         */
        public String getProductExtendMonth() {
            return productExtendMonth;
        }

        public void setProductExtendMonth(String productExtendMonth) {
            this.productExtendMonth = productExtendMonth;
        }

        public String getProductExtendKilometers() {
            return productExtendKilometers;
        }

        public void setProductExtendKilometers(String productExtendKilometers) {
            this.productExtendKilometers = productExtendKilometers;
        }

        /**
         * Returns the Object contractAmount as stored; convert it before comparing or summing.
         */
        public Object getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(Object contractAmount) {
            this.contractAmount = contractAmount;
        }

        public Object getPayTypeCode() {
            return payTypeCode;
        }

        public void setPayTypeCode(Object payTypeCode) {
            this.payTypeCode = payTypeCode;
        }

        /**
         * saleName, jobNumber and saleMobile are declared at the end and passed through unchanged.
         */
        public String getSaleName() {
            return saleName;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        public String getJobNumber() {
            return jobNumber;
        }

        public void setJobNumber(String jobNumber) {
            this.jobNumber = jobNumber;
        }

        public String getSaleMobile() {
            return saleMobile;
        }

        public void setSaleMobile(String saleMobile) {
            this.saleMobile = saleMobile;
        }

        /**
         * contProdType sits here, after its accessors, and is set only through setContProdType.
         */
        private Object contProdType;

        /**
         * These String fields are read and written only through the plain accessors above.
         */
        private String buyDate;
        private String buyPrice;
        private String saleMobile;
        private String saleName;
        private String jobNumber;
    }
}
