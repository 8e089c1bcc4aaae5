/*
 * Groups two rankings of the same TodayRankBean shape, consignmentRank and rank, with one
 * OrderAndCountBean of order and sales figures. The accessors read and write fields without
 * checks.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

public class NewsAndRankBean {

    private TodayRankBean consignmentRank;
    private TodayRankBean rank;
    private OrderAndCountBean news;

    public TodayRankBean getConsignmentRank() {
        return consignmentRank;
    }

    public void setConsignmentRank(TodayRankBean consignmentRank) {
        this.consignmentRank = consignmentRank;
    }

    public TodayRankBean getRank() {
        return rank;
    }

    public void setRank(TodayRankBean rank) {
        this.rank = rank;
    }

    public OrderAndCountBean getNews() {
        return news;
    }

    public void setNews(OrderAndCountBean news) {
        this.news = news;
    }

}
