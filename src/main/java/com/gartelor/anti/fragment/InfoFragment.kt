/*
 * Hosts three info child fragments in a ViewPager and keeps the activity title matched to the
 * visible page. The titles list runs parallel to fragments, so entry n of titles names fragment n.
 * Adding a page means adding to both lists at the same position.
 */
package com.gartelor.anti.fragment

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.fragment.info.BasicInfoFragment
import com.gartelor.anti.fragment.info.DetailsInfoFragment
import com.gartelor.anti.fragment.info.SystemInfoFragment

class InfoFragment: BaseFragment() {
    /**
     * Lazy, so the adapter gets the same instance for a position for the whole life of this
     * fragment.
     */
    val fragments: List<BaseFragment> by lazy {
        listOf(
            BasicInfoFragment(),
            DetailsInfoFragment(),
            SystemInfoFragment())
    }
    val titles: List<String> by lazy {
        listOf(
            getString(R.string.basic_info_fragment_label),
            getString(R.string.details_fragment_label),
            getString(R.string.system_fragment_label)
            )
    }

    override fun initialView() {
        // The pager starts on position 0, and onPageSelected fires only when the page changes, so
        // the first title is set here by hand.
        activity?.setTitle(titles[0])
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                activity?.title = titles[position]
            }

        })
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            object : FragmentPagerAdapter(childFragmentManager){
                override fun getItem(position: Int) = fragments[position]

                override fun getCount() = fragments.size

            }
    }

    override fun getLayoutId() = R.layout.info_fragment
}
