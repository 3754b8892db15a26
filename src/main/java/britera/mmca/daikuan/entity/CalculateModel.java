package britera.mmca.daikuan.entity;

/**
 * One loan as the older loan screens collect it: the amount in yuan, the term in months, the rate
 * in percent as shown and the first payment month as "yyyy-MM".
 */
public class CalculateModel {
    public long loanTotal;
    public int months;
    public String interestRate;
    public String firstRepaymentTime;

    public CalculateModel(long loanTotal, int months, String interestRate, String firstRepaymentTime) {
        this.loanTotal = loanTotal;
        this.months = months;
        this.interestRate = interestRate;
        this.firstRepaymentTime = firstRepaymentTime;
    }
}
