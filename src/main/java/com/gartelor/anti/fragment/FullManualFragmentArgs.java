/*
 * Holds the optional integer argument page for the full manual screen. It is read from and written
 * to a navigation Bundle under the key "page", and a Builder creates or edits copies. fromBundle
 * stores page only when the key exists and applies no default.
 */
package com.gartelor.anti.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FullManualFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FullManualFragmentArgs() {
    }

    private FullManualFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FullManualFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FullManualFragmentArgs __result = new FullManualFragmentArgs();
        bundle.setClassLoader(FullManualFragmentArgs.class.getClassLoader());
        // An absent key leaves the map empty rather than storing a default value.
        if (bundle.containsKey("page")) {
            int page;
            page = bundle.getInt("page");
            __result.arguments.put("page", page);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
        // Page must be set before this runs, and so before equals, hashCode or toString, which all
        // call it. An absent key yields null, and unboxing null throws NullPointerException.
        return (int) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("page")) {
            int page = (int) arguments.get("page");
            __result.putInt("page", page);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FullManualFragmentArgs that = (FullManualFragmentArgs) object;
        // Key presence is compared before the values, so an instance without page never equals one
        // that has it.
        if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
            return false;
        }
        if (getPage() != that.getPage()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For page 3 the hash is 31 * 1 + 3 = 34.
        result = 31 * result + getPage();
        return result;
    }

    @Override
    public String toString() {
        return "FullManualFragmentArgs{"
                + "page=" + getPage()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(FullManualFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Leaves page unset, so call setPage before build if the target reads the value.
         */
        public Builder() {
        }

        @NonNull
        public FullManualFragmentArgs build() {
            FullManualFragmentArgs result = new FullManualFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPage(int page) {
            this.arguments.put("page", page);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getPage() {
            return (int) arguments.get("page");
        }
    }
}
