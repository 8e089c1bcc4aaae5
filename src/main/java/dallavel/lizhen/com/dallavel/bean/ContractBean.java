/*
 * Plain record of one contract search hit, with public String fields for personal and enterprise
 * contacts, vehicle and brand names, VIN, contract number and id; it has no behavior.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  : 合同信息
 * </pre>
 */
public class ContractBean {
    public String personalPhone1;
    public String enterpriseName;
    public String personalCertificateNumber;
    public String personalName;
    public String brandName;
    public String vinNumber;
    public String enterprisePhone2;
    public String vehiName;
    public String enterpriseCertificateNumber;
    public String number;
    public String enterprisePhone1;
    public String id;
    public String personalPhone2;
    public String vehicleModelName;
}
