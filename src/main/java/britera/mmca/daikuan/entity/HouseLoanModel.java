package britera.mmca.daikuan.entity;

/**
 * The text of the loan screens' fields, read again before every calculation.
 */
public class HouseLoanModel {
    public String zongjine = "";
    public String shangyeJine = "";
    public String year = "";
    public String shangyeYear = "";
    public String lilv = "";
    public String zhekou = "";
    public String lpr = "";
    public String lprJidian = "";
    public String riqi = "";
}
