/*
 * Offers the one action from the info screen to the alarm screen, which carries no arguments and
 * so has an empty argument Bundle.
 */
package com.gartelor.anti.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gartelor.anti.R;

public class InfoFragmentDirections {
    private InfoFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionInfoFragmentToAlarmFragment() {
        return new ActionOnlyNavDirections(R.id.action_infoFragment_to_alarmFragment);
    }
}
