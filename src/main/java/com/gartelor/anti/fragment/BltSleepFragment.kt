package com.gartelor.anti.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.App
import com.gartelor.anti.databinding.FragmentBltSleepBinding
import com.gartelor.anti.viewmodel.BltSettingViewModel
import com.gartelor.anti.viewmodel.factory.BltSettingViewModelFactory

class BltSleepFragment : Fragment() {
    private lateinit var binding: FragmentBltSleepBinding
    /**
     * Hosted in the settings screen's layout, it shares that screen's view model, so the battery's
     * answer to the sleep command reaches both.
     */
    private val viewModel by lazy {
        val mainViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java)
        val factory = BltSettingViewModelFactory(App.instance, mainViewModel)
        ViewModelProviders.of(requireParentFragment(), factory).get(BltSettingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBltSleepBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only switching on asks for confirmation; switching off sends nothing.
        val listener = CompoundButton.OnCheckedChangeListener { _, checked ->
            if (checked) showHitDialog()
        }
        // Observing with the view lifecycle stops updates once the view is destroyed, so the
        // binding is not touched after that. The battery's state is shown with the listener
        // removed, so it does not ask for confirmation again.
        viewModel.sleepBltLiveData.observe(viewLifecycleOwner) {
            binding.sleepSwitch.setOnCheckedChangeListener(null)
            binding.sleepSwitch.isChecked = it
            binding.sleepSwitch.setOnCheckedChangeListener(listener)
        }
        binding.sleepSwitch.setOnCheckedChangeListener(listener)
    }

    private fun showHitDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage("Are you sure you want to put the battery into sleep mode?")
            .setOnDismissListener {
                binding.sleepSwitch.isChecked = false;

            }
            .setNegativeButton("Cancel") { _, _ -> }
            .setPositiveButton("Yes") { _, _ ->
                viewModel.sleepBatteryBlt()
            }.show()
        // The dialog's buttons exist only after show(), so the colours are set here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.lightPrimary));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.lightPrimary));
    }
}
