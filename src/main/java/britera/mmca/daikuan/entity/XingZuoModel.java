/*
 * Builds the twelve zodiac signs as a list, each holding a name plus the first and last day of its
 * range as text, in order from 白羊座 to 双鱼座.
 */
package britera.mmca.daikuan.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A zodiac sign with the first and last day of its date range.
 */
public class XingZuoModel {
    public String title1;
    public String title2;
    public String title3;

    public XingZuoModel(String title1, String title2, String title3) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
    }

    /**
     * Each call builds a new list, so a caller may change it without affecting later calls.
     */
    public static List<XingZuoModel> getData() {
        // 摩羯座 runs from 12月22日 to 1月19日, so its start falls later in the year than its end, and a
        // date check has to wrap the year.
        String[][] rows = {
                {"白羊座", "3月21日", "4月19日"}, {"金牛座", "4月20日", "5月20日"},
                {"双子座", "5月21日", "6月21日"}, {"巨蟹座", "6月22日", "7月22日"},
                {"狮子座", "7月23日", "8月22日"}, {"处女座", "8月23日", "9月22日"},
                {"天秤座", "9月23日", "10月23日"}, {"天蝎座", "10月24日", "11月22日"},
                {"射手座", "11月23日", "12月21日"}, {"摩羯座", "12月22日", "1月19日"},
                {"水瓶座", "1月20日", "2月18日"}, {"双鱼座", "2月19日", "3月20日"}};
        List<XingZuoModel> list = new ArrayList<>();
        for (String[] row : rows) {
            list.add(new XingZuoModel(row[0], row[1], row[2]));
        }
        return list;
    }
}
