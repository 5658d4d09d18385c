/*
 * Static pass-through helpers that fill an Android ViewStructure for autofill and create
 * AutofillValue instances. Each method makes exactly one framework call and keeps no state, so the
 * caller decides the order in which id, type, hints, value and sensitivity are set.
 */
package unnamed;

import android.text.InputType;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public final class AutofillHelper {
    public static AutofillValue newTextValue(String text) {
        return AutofillValue.forText(text);
    }

    public static AutofillValue newToggleValue(boolean checked) {
        return AutofillValue.forToggle(checked);
    }

    public static void setAutofillHints(ViewStructure structure, String[] hints) {
        structure.setAutofillHints(hints);
    }

    /**
     * Gives the node the id of a virtual child under parentId; virtualId tells sibling virtual
     * children apart.
     */
    public static void setAutofillId(ViewStructure structure, AutofillId parentId, int virtualId) {
        structure.setAutofillId(parentId, virtualId);
    }

    public static void setAutofillType(ViewStructure structure, int type) {
        structure.setAutofillType(type);
    }

    public static void setAutofillValue(ViewStructure structure, AutofillValue value) {
        structure.setAutofillValue(value);
    }

    public static void setDataIsSensitive(ViewStructure structure, boolean sensitive) {
        structure.setDataIsSensitive(sensitive);
    }

    public static void setPasswordInputType(ViewStructure structure) {
        // Combines the text class with the password variation, so the node reports itself as a
        // text password field.
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
