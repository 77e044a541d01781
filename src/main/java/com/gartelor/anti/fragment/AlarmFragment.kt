/*
 * Inflates the alarm screen through data binding and binds an AlarmViewModel to it. That view
 * model is built from the MainViewModel that Koin shares across the activity.
 */
package com.gartelor.anti.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.gartelor.anti.BR
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentAlarmBinding
import com.gartelor.anti.viewmodel.AlarmViewModel
import com.gartelor.anti.viewmodel.factory.AlarmViewModelFactory
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class AlarmFragment : BaseFragment() {

    /**
     * Created lazily, on first access in onCreateView. The factory receives the shared
     * MainViewModel, and ViewModelProviders scopes the result to this fragment, so other fragments
     * do not share it.
     */
    private val viewModel: AlarmViewModel by lazy {
        val main: MainViewModel = getSharedViewModel()
        AlarmViewModelFactory(main).let {
            ViewModelProviders.of(this@AlarmFragment, it).get(AlarmViewModel::class.java)
        }
    }
    private lateinit var fragmentBinding: FragmentAlarmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        fragmentBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // binding variable id of the view model
        fragmentBinding.setVariable(BR.viewModel, viewModel)
        // Lets the layout observe lifecycle-aware values through viewModel. Tying it to the view
        // lifecycle stops those updates once the view is destroyed.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        return fragmentBinding.root
    }

    override fun getLayoutId() = R.layout.fragment_alarm
}
