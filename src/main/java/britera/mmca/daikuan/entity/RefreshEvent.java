package britera.mmca.daikuan.entity;

/**
 * Posted on EventBus when the bill list of the given flag (1 unsettled, 0 settled) has changed.
 */
public class RefreshEvent {
    public int flag;

    public RefreshEvent(int flag) {
        this.flag = flag;
    }
}
