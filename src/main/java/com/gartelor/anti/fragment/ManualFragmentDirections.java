/*
 * Builds the action from the manual screen to the full manual screen, whose one argument, page, is
 * optional and is set with setPage after creation. getArguments writes page into a Bundle under
 * "page" only when it was set, matching the key FullManualFragmentArgs.fromBundle reads.
 */
package com.gartelor.anti.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gartelor.anti.R;

import java.util.HashMap;

public class ManualFragmentDirections {
    private ManualFragmentDirections() {
    }

    @NonNull
    public static ActionManualFragmentToFullManualFragment actionManualFragmentToFullManualFragment(
            ) {
        // The action starts with no page, and chaining setPage onto this call adds one.
        return new ActionManualFragmentToFullManualFragment();
    }

    public static class ActionManualFragmentToFullManualFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionManualFragmentToFullManualFragment() {
        }

        @NonNull
        public ActionManualFragmentToFullManualFragment setPage(int page) {
            // Returns this so the call can be chained straight off the factory method.
            this.arguments.put("page", page);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When page was never set the Bundle stays empty, and the target sees the key as
            // absent.
            if (arguments.containsKey("page")) {
                int page = (int) arguments.get("page");
                __result.putInt("page", page);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_manualFragment_to_fullManualFragment;
        }

        @SuppressWarnings("unchecked")
        public int getPage() {
            // An unset page makes the map return null, and unboxing it throws
            // NullPointerException. So page must be set before this, equals, hashCode or toString
            // runs.
            return (int) arguments.get("page");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionManualFragmentToFullManualFragment that = (ActionManualFragmentToFullManualFragment) object;
            if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            if (getPage() != that.getPage()) {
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
            result = 31 * result + getPage();
            // For page 2 and an action id a, the result is 31 * (31 + 2) + a = 1023 + a.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionManualFragmentToFullManualFragment(actionId=" + getActionId() + "){"
                    + "page=" + getPage()
                    + "}";
        }
    }
}
