package britera.mmca.daikuan.entity;

/**
 * One row of LoanDetailsAdapter: the payment of the month and its parts.
 */
public class MortgageModel {
    public String date;
    public double yuegong;
    public double benjin;
    public double lixi;
    public double shengyu;
}
