package britera.mmca.daikuan.entity;

/**
 * One period of a repayment schedule: principal, interest, the balance left and its "yyyy/MM" date.
 */
public class MortgageEntity {
    public double benjin;
    public double lixi;
    public double shengyu;
    public String date;
}
