/*
 * Plain request body carrying the same count fields as PaperBean, plus dealer and user
 * identifiers; it has no logic, only public string fields.
 */
package dallavel.lizhen.com.dallavel.bean;

public class PaperReqBean {
    public String dealerId;
    public String dealerName;
    public String userId;
    /**
     * The date is a String here, whereas PaperBean keeps applyDate as a long and formats it on
     * read.
     */
    public String date;
    public String presaleCount;
    public String presaleHandoverCarnum;
    public String aftersaleCount;
    public String aftersaleIncomingCarnum;
    public String depositCustomerCount;
    public String saleAgoIntroduceCustomerCount;
    public String saleAgoIntroduceAgreeCount;
    public String saleAgoAgreeCount;
    public String saleAfterIntroduceCustomerCount;
    public String saleAfterIntroduceAgreeCount;
    public String saleAfterAgreeCount;
    public String remark;
}
