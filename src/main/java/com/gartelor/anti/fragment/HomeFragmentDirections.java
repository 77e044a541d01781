/*
 * Supplies the navigation actions out of the home screen. The actions to the info and scan-code
 * screens carry no arguments and are plain action ids. The action to the devices screen wraps a
 * required bleName. Its getArguments puts that name into a Bundle under "bleName", the key
 * DevicesFragmentArgs.fromBundle reads on the other side. The action id tells the navigation
 * controller which destination to open.
 */
package com.gartelor.anti.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gartelor.anti.R;

import java.util.HashMap;

public class HomeFragmentDirections {
    /**
     * Only the static factory methods are meant for use, so the constructor is private.
     */
    private HomeFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionHomeFragmentToInfoFragment() {
        // ActionOnlyNavDirections pairs this id with an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_infoFragment);
    }

    @NonNull
    public static ActionHomeFragmentToDevicesFragment actionHomeFragmentToDevicesFragment(
            @NonNull String bleName) {
        // The constructor rejects null with IllegalArgumentException before any navigation can
        // start.
        return new ActionHomeFragmentToDevicesFragment(bleName);
    }

    @NonNull
    public static NavDirections actionHomeFragmentToScanCodeFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_scanCodeFragment);
    }

    public static class ActionHomeFragmentToDevicesFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionHomeFragmentToDevicesFragment(@NonNull String bleName) {
            if (bleName == null) {
                throw new IllegalArgumentException("Argument \"bleName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bleName", bleName);
        }

        @NonNull
        public ActionHomeFragmentToDevicesFragment setBleName(@NonNull String bleName) {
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
            // The constructor and setBleName both store the key, so the Bundle always receives the
            // name.
            if (arguments.containsKey("bleName")) {
                String bleName = (String) arguments.get("bleName");
                __result.putString("bleName", bleName);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id is the same for every instance, so two instances can differ only by name.
            return R.id.action_homeFragment_to_devicesFragment;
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
            ActionHomeFragmentToDevicesFragment that = (ActionHomeFragmentToDevicesFragment) object;
            // Two instances are equal only when key presence, the name (compared null-safely) and
            // the action id all match.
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
            result = 31 * result + (getBleName() != null ? getBleName().hashCode() : 0);
            // With a name whose hash is h and an action id a, the result is 31 * (31 + h) + a.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToDevicesFragment(actionId=" + getActionId() + "){"
                    + "bleName=" + getBleName()
                    + "}";
        }
    }
}
