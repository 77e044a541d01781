/*
 * Builds the action from the code-scanning screen to the devices screen, carrying a required,
 * non-null bleName. The name is checked on creation and on every setBleName call and stored under
 * "bleName". getArguments copies it into the Bundle that DevicesFragmentArgs.fromBundle later
 * reads with the same key. The action id selects the destination.
 */
package com.gartelor.anti.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gartelor.anti.R;

import java.util.HashMap;

public class ScanCodeFragmentDirections {
    private ScanCodeFragmentDirections() {
    }

    @NonNull
    public static ActionScanCodeFragmentToDevicesFragment actionScanCodeFragmentToDevicesFragment(
            @NonNull String bleName) {
        return new ActionScanCodeFragmentToDevicesFragment(bleName);
    }

    public static class ActionScanCodeFragmentToDevicesFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionScanCodeFragmentToDevicesFragment(@NonNull String bleName) {
            // Rejecting null here means getArguments never puts a null name into the Bundle, which
            // the receiving side would refuse.
            if (bleName == null) {
                throw new IllegalArgumentException("Argument \"bleName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bleName", bleName);
        }

        @NonNull
        public ActionScanCodeFragmentToDevicesFragment setBleName(@NonNull String bleName) {
            if (bleName == null) {
                throw new IllegalArgumentException("Argument \"bleName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bleName", bleName);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both the constructor and setBleName store the key, so this check always passes.
            if (arguments.containsKey("bleName")) {
                String bleName = (String) arguments.get("bleName");
                __result.putString("bleName", bleName);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id is shared by every instance of the class, so instances differ only by name.
            return R.id.action_scanCodeFragment_to_devicesFragment;
        }

        @NonNull
        public String getBleName() {
            return (String) arguments.get("bleName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionScanCodeFragmentToDevicesFragment that = (ActionScanCodeFragmentToDevicesFragment) object;
            // Equality needs matching key presence, a null-safe match of the names and the same
            // action id.
            if (arguments.containsKey("bleName") != that.arguments.containsKey("bleName")) {
                return false;
            }
            if (getBleName() != null ? !getBleName().equals(that.getBleName()) : that.getBleName() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The name's hash is mixed in first and the action id second, so the result stays
            // consistent with equals.
            result = 31 * result + (getBleName() != null ? getBleName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionScanCodeFragmentToDevicesFragment(actionId=" + getActionId() + "){"
                    + "bleName=" + getBleName()
                    + "}";
        }
    }
}
