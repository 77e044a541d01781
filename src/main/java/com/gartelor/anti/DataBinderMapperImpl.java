/*
 * Maps layout resource ids and view tags to binding classes for the data binding library. A static
 * table turns each of twelve layout resource ids into a small internal constant. getDataBinder
 * switches on that constant, checks that the root view's tag names the same layout, and builds the
 * matching binding. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns the numeric ids in BR into their names. collectDependencies adds the
 * base adapters mapper alongside this one.
 */
package com.gartelor.anti;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.databinding.FragmentAlarmBindingImpl;
import com.gartelor.anti.databinding.FragmentBasicInfoBindingImpl;
import com.gartelor.anti.databinding.FragmentBltSettingBindingImpl;
import com.gartelor.anti.databinding.FragmentBltSleepBindingImpl;
import com.gartelor.anti.databinding.FragmentDetailsInfoBindingImpl;
import com.gartelor.anti.databinding.FragmentNoticeBindingImpl;
import com.gartelor.anti.databinding.HomeFragmentBindingImpl;
import com.gartelor.anti.databinding.ItemDetailsInfoFragmentBindingImpl;
import com.gartelor.anti.databinding.ItemDevicesFragmentBindingImpl;
import com.gartelor.anti.databinding.ItemHomeFragmentBindingImpl;
import com.gartelor.anti.databinding.ItemManualFragmentBindingImpl;
import com.gartelor.anti.databinding.ItemSystemInfoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal constants start at 1, so 0, which SparseIntArray.get returns for a missing key,
     * means the layout is not handled here.
     */
    private static final int LAYOUT_FRAGMENTALARM = 1;
    private static final int LAYOUT_FRAGMENTBASICINFO = 2;
    private static final int LAYOUT_FRAGMENTBLTSETTING = 3;
    private static final int LAYOUT_FRAGMENTBLTSLEEP = 4;
    private static final int LAYOUT_FRAGMENTDETAILSINFO = 5;
    private static final int LAYOUT_FRAGMENTNOTICE = 6;
    private static final int LAYOUT_HOMEFRAGMENT = 7;
    private static final int LAYOUT_ITEMDETAILSINFOFRAGMENT = 8;
    private static final int LAYOUT_ITEMDEVICESFRAGMENT = 9;
    private static final int LAYOUT_ITEMHOMEFRAGMENT = 10;
    private static final int LAYOUT_ITEMMANUALFRAGMENT = 11;
    private static final int LAYOUT_ITEMSYSTEMINFOFRAGMENT = 12;
    /**
     * Keyed by R.layout resource id and valued by the internal constants above; the capacity of 12
     * matches the twelve entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Each layout here needs a matching case in getDataBinder and a tag string in
        // InnerLayoutIdLookup; a layout listed here without a case would fall to the default
        // branch and get null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm, LAYOUT_FRAGMENTALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_info, LAYOUT_FRAGMENTBASICINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blt_setting, LAYOUT_FRAGMENTBLTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blt_sleep, LAYOUT_FRAGMENTBLTSLEEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_info, LAYOUT_FRAGMENTDETAILSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_info_fragment, LAYOUT_ITEMDETAILSINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices_fragment, LAYOUT_ITEMDEVICESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragment, LAYOUT_ITEMHOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manual_fragment, LAYOUT_ITEMMANUALFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_info_fragment, LAYOUT_ITEMSYSTEMINFOFRAGMENT);
    }

    /**
     * Looks up the layout's internal constant, then requires the view tag to equal that layout's
     * tag string exactly. For example, R.layout.home_fragment maps to 7, so a view tagged
     * layout/home_fragment_0 yields a HomeFragmentBindingImpl, and any other tag throws
     * IllegalArgumentException with the received tag in the message.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Unknown layout ids come back as 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The switch is entered when the layout is unknown, which reaches default and returns
        // null, or when the view has a tag; a known layout on an untagged view goes to the else
        // branch and throws.
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTALARM:
                    // The tag is compared with String.equals, so a different suffix or a tag that
                    // is not a String fails the check.
                    if ("layout/fragment_alarm_0".equals(view.getTag())) {
                        return new FragmentAlarmBindingImpl(dataBindingComponent, view);
                    }
                    // Reached only when the layout is known but the tag differs; getTag is called
                    // again just to build the message.
                    throw new IllegalArgumentException("The tag for fragment_alarm is invalid. Received: " + view.getTag());
                case LAYOUT_FRAGMENTBASICINFO:
                    if ("layout/fragment_basic_info_0".equals(view.getTag())) {
                        return new FragmentBasicInfoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_basic_info is invalid. Received: " + view.getTag());
                case LAYOUT_FRAGMENTBLTSETTING:
                    if ("layout/fragment_blt_setting_0".equals(view.getTag())) {
                        return new FragmentBltSettingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blt_setting is invalid. Received: " + view.getTag());
                case LAYOUT_FRAGMENTBLTSLEEP:
                    if ("layout/fragment_blt_sleep_0".equals(view.getTag())) {
                        return new FragmentBltSleepBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blt_sleep is invalid. Received: " + view.getTag());
                case LAYOUT_FRAGMENTDETAILSINFO:
                    if ("layout/fragment_details_info_0".equals(view.getTag())) {
                        return new FragmentDetailsInfoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_details_info is invalid. Received: " + view.getTag());
                case LAYOUT_FRAGMENTNOTICE:
                    if ("layout/fragment_notice_0".equals(view.getTag())) {
                        return new FragmentNoticeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + view.getTag());
                case LAYOUT_HOMEFRAGMENT:
                    if ("layout/home_fragment_0".equals(view.getTag())) {
                        return new HomeFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + view.getTag());
                case LAYOUT_ITEMDETAILSINFOFRAGMENT:
                    if ("layout/item_details_info_fragment_0".equals(view.getTag())) {
                        return new ItemDetailsInfoFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_details_info_fragment is invalid. Received: " + view.getTag());
                case LAYOUT_ITEMDEVICESFRAGMENT:
                    if ("layout/item_devices_fragment_0".equals(view.getTag())) {
                        return new ItemDevicesFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_devices_fragment is invalid. Received: " + view.getTag());
                case LAYOUT_ITEMHOMEFRAGMENT:
                    if ("layout/item_home_fragment_0".equals(view.getTag())) {
                        return new ItemHomeFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_fragment is invalid. Received: " + view.getTag());
                case LAYOUT_ITEMMANUALFRAGMENT:
                    if ("layout/item_manual_fragment_0".equals(view.getTag())) {
                        return new ItemManualFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_manual_fragment is invalid. Received: " + view.getTag());
                case LAYOUT_ITEMSYSTEMINFOFRAGMENT:
                    if ("layout/item_system_info_fragment_0".equals(view.getTag())) {
                        return new ItemSystemInfoFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_info_fragment is invalid. Received: " + view.getTag());
                // Only reached for layout ids missing from the lookup table; null tells the caller
                // this mapper has no binding for the layout.
                default:
                    return null;
            }
        } else {
            // Known layout id, but the root view carries no tag.
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * Returns null when the array is null or empty, when the layout is unknown, or when the first
     * view has a tag. The one remaining case, a known layout whose first view is untagged, throws.
     * No binding is built from several root views here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || (views[0].getTag() != null)) return null;
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverses the tag check in getDataBinder. For example, layout/fragment_notice_0 gives
     * R.layout.fragment_notice. A null or unrecognised tag returns 0, the same value used for
     * unknown layouts elsewhere.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The map lookup is assigned inside the condition, so it runs once; the null check comes
        // first so a null tag never reaches the map, and a missing key gives null, which becomes
        // 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Unboxed to int; it cannot be null at this point.
        return tmpVal;
    }

    /**
     * Indexes follow the BR constants, so 4 gives mainViewModel; an id outside 0 to 8 gives null,
     * as SparseArray.get does for missing keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 fits the single dependency added below; a new instance of the
        // library's mapper is created on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested class, so the table is built only when first used, on the first convertBrIdToString
     * call, and not when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(9);

        private InnerBrLookup() {
        }

        static {
            // Keys and names must stay in step with the constants in BR, or names will not match
            // their ids.
            sKeys.put(0, "_all");
            sKeys.put(1, "cell");
            sKeys.put(2, "detail");
            sKeys.put(3, "device");
            sKeys.put(4, "mainViewModel");
            sKeys.put(5, "page");
            sKeys.put(6, "record");
            sKeys.put(7, "time");
            sKeys.put(8, "viewModel");
        }
    }

    /**
     * Also lazy: its static block runs on the first getLayoutId call.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(12);

        private InnerLayoutIdLookup() {
        }

        static {
            // Each key is the same tag string that getDataBinder compares against for that layout,
            // so the two must be changed together.
            sKeys.put("layout/fragment_alarm_0", R.layout.fragment_alarm);
            sKeys.put("layout/fragment_basic_info_0", R.layout.fragment_basic_info);
            sKeys.put("layout/fragment_blt_setting_0", R.layout.fragment_blt_setting);
            sKeys.put("layout/fragment_blt_sleep_0", R.layout.fragment_blt_sleep);
            sKeys.put("layout/fragment_details_info_0", R.layout.fragment_details_info);
            sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
            sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
            sKeys.put("layout/item_details_info_fragment_0", R.layout.item_details_info_fragment);
            sKeys.put("layout/item_devices_fragment_0", R.layout.item_devices_fragment);
            sKeys.put("layout/item_home_fragment_0", R.layout.item_home_fragment);
            sKeys.put("layout/item_manual_fragment_0", R.layout.item_manual_fragment);
            sKeys.put("layout/item_system_info_fragment_0", R.layout.item_system_info_fragment);
        }
    }
}
