/*
 * Inflates its layout through data binding instead of as a plain view, and binds a NoticeViewModel
 * scoped to this fragment into it.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentNoticeBinding
import com.gartelor.anti.viewmodel.NoticeViewModel

class NoticeFragment: BaseFragment() {
    private val viewModel: NoticeViewModel by lazy {
        ViewModelProviders.of(this).get(NoticeViewModel::class.java)
    }
    private lateinit var fragmentBinding: FragmentNoticeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentBinding = DataBindingUtil
            .inflate(inflater,getLayoutId(),container,false)

        fragmentBinding.run {
            this.viewModel = this@NoticeFragment.viewModel
            // Giving the binding a lifecycle owner lets LiveData used in layout expressions update
            // the views while the fragment's view is alive.
            lifecycleOwner = viewLifecycleOwner
        }
        return fragmentBinding.root
    }

    override fun getLayoutId() = R.layout.fragment_notice
}
