package britera.mmca.daikuan.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One landlord bill, stored through LitePal in table Tab2Model. flag 1 is unsettled, 0 settled;
 * payTime is the settlement date in milliseconds; lateDay is the overdue/early text kept when the
 * bill is settled; money is the amount as typed.
 */
public class Tab2Model extends LitePalSupport {
    public long id;
    public int flag;
    public String title;
    public String lateDay;
    public long payTime;
    public String money;
}
