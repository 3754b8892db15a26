/*
 * Carries the generic type ArrayList<MortgageEntity> so Gson can parse schedule rows.
 */
package britera.mmca.daikuan.activty;

import britera.mmca.daikuan.entity.MortgageEntity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 列表类型
 *
 */
public final class MortgageListType extends TypeToken<ArrayList<MortgageEntity>> {
    MortgageListType() {
    }
}
