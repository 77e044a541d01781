/*
 * Carries the one required string argument, bleName, into the devices screen. fromBundle reads and
 * checks it from a navigation Bundle, toBundle writes it back under the same key, and Builder
 * creates or edits a copy. Values live in a raw HashMap keyed by argument name, so the key string
 * must match in every method. A null or missing name is rejected both when reading a Bundle and in
 * the Builder.
 */
package com.gartelor.anti.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DevicesFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private DevicesFragmentArgs() {
    }

    private DevicesFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static DevicesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DevicesFragmentArgs __result = new DevicesFragmentArgs();
        // The class loader is set so the Bundle can unparcel its contents with this app's classes
        // before any key is read.
        bundle.setClassLoader(DevicesFragmentArgs.class.getClassLoader());
        // Because the argument has no default value, a missing key and a stored null both throw
        // IllegalArgumentException.
        if (bundle.containsKey("bleName")) {
            String bleName;
            bleName = bundle.getString("bleName");
            if (bleName == null) {
                throw new IllegalArgumentException("Argument \"bleName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bleName", bleName);
        } else {
            throw new IllegalArgumentException("Required argument \"bleName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getBleName() {
        return (String) arguments.get("bleName");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the name only when the key is present; instances from fromBundle or the String
        // Builder constructor always hold it.
        if (arguments.containsKey("bleName")) {
            String bleName = (String) arguments.get("bleName");
            __result.putString("bleName", bleName);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DevicesFragmentArgs that = (DevicesFragmentArgs) object;
        // Key presence is compared first, then the names with a null-safe equals, so two instances
        // match only when they hold the same name.
        if (arguments.containsKey("bleName") != that.arguments.containsKey("bleName")) {
            return false;
        }
        if (getBleName() != null ? !getBleName().equals(that.getBleName()) : that.getBleName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the same single name as equals, so equal instances hash alike, and a null name
        // contributes 0.
        result = 31 * result + (getBleName() != null ? getBleName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DevicesFragmentArgs{"
                + "bleName=" + getBleName()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(DevicesFragmentArgs original) {
            // The entries are copied, so later setBleName calls on this builder leave the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String bleName) {
            if (bleName == null) {
                throw new IllegalArgumentException("Argument \"bleName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bleName", bleName);
        }

        @NonNull
        public DevicesFragmentArgs build() {
            // The constructor copies the builder's map, so the builder can be changed after build
            // without altering the result.
            DevicesFragmentArgs result = new DevicesFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setBleName(@NonNull String bleName) {
            if (bleName == null) {
                throw new IllegalArgumentException("Argument \"bleName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bleName", bleName);
            return this;
        }

        @NonNull
        public String getBleName() {
            return (String) arguments.get("bleName");
        }
    }
}
