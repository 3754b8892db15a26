package britera.mmca.daikuan.entity;

import britera.mmca.daikuan.App;

import com.guoyaozhenxuan.mm.R;

/** The channel id sent to api/getPolicyInfo: the app's channel (R.string.channel). */
public class ChannelIdConfig {
    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
