// Replacement for LitePal's model base (not served): save() inserts the model into its class's
// table and sets its id field.
package org.litepal.crud;

import org.litepal.ModelTable;

public class LitePalSupport {
    /** Inserts this model as a new row; true when the row was written. */
    public boolean save() {
        return ModelTable.insert(this) != -1;
    }
}
