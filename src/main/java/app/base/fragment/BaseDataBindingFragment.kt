package app.base.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.action.HostActivity
import app.base.viewmodel.ConfigViewModel
import app.dialog.ProgressDialogFragment
import app.extensions.navigateBack
import app.extensions.showLoading
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this directly with concrete type arguments, because the view model class
 * is read from the generic superclass.
 */
abstract class BaseDataBindingFragment<T : ViewDataBinding, V : ConfigViewModel> : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       // If the view has no binding (bind returns null) or the view model can't be resolved, the
       // page navigates back and skips all setup.
       try {
           dataBinding = DataBindingUtil.bind(view)!!
           dataBinding.lifecycleOwner = this
           // The view model class is the second type argument of the concrete subclass
           val viewModelType = (javaClass.genericSuperclass as ParameterizedType)
               .actualTypeArguments[1] as Class<V>
           viewModel = ViewModelProvider(this).get(viewModelType)
       } catch (e: Exception) {
           navigateBack()
           return
       }
        // Runs after binding, so onViewReady already sees dataBinding and viewModel set.
        super.onViewCreated(view, savedInstanceState)
        // An Int is treated as a string resource id; anything else is shown via toString.
        viewModel.anyLiveData.observe(viewLifecycleOwner, Observer { data ->
          when(data) {
              is Int ->  showToast(data)
              else -> showToast(data.toString())
          }
        })
        viewModel.configLiveData.observe(viewLifecycleOwner, Observer { config ->
            if (shouldShowLoading(config)){
                if (config.fullscreen) {
                    showLoading(config.dimmed, config.cancelable)
                } else
                    (activity as? HostActivity)?.hideLoading()
            }

        })
    }

    lateinit var viewModel: V
    lateinit var dataBinding: T


    open fun shouldShowLoading(config: ProgressDialogFragment.DialogConfig) = true

    /**
     * False when onViewCreated bailed out before setup.
     */
    fun isReady() = ::viewModel.isInitialized && ::dataBinding.isInitialized


}
