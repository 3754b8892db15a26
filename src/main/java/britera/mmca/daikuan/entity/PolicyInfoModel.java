package britera.mmca.daikuan.entity;

/**
 * The server's answer to api/getPolicyInfo: code 200 when it holds a page for the umengid and
 * channel, with the page's address in obj.
 */
public class PolicyInfoModel {
    private int code;
    private PolicyInfo obj;

    public int getCode() {
        return code;
    }

    public PolicyInfo getObj() {
        return obj;
    }

    public static class PolicyInfo {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
