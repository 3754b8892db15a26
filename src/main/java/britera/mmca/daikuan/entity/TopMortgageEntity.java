package britera.mmca.daikuan.entity;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/**
 * A loan's summary: the input (first payment month, amount, periods, type 0 equal installments or
 * 1 equal principal) and the totals the schedule builders write back.
 */
public class TopMortgageEntity {
    public DateEntity firstDate;
    public double daikuanJine;
    public int qishu;
    public int type;
    public double yuegong;
    public double zonglixi;
    public double zongjine;
}
