/*
 * Base for pages whose layout uses data binding. Once the view exists it binds it and creates the
 * view model picked from the subclass's type arguments. Only then does it let the base class call
 * onViewReady, so subclasses can use both there. It then routes the view model's message LiveData
 * into toasts and its config LiveData into the host's loading display, both tied to the view
 * lifecycle.
 */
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
import com.dravinor.video.wallpapers.utils.navigateBack
import com.dravinor.video.wallpapers.utils.showLoading
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The view model class is the ConfigViewModel type argument nearest up the subclass's generic
 * superclasses; a subclass that names none gets a plain ConfigViewModel.
 */
abstract class BaseDataBindingFragment<T : ViewDataBinding, V : ConfigViewModel> : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       try {
           // bind gives null for a layout without data binding. The resulting exception, like a
           // failing view model lookup, sends the user back and skips all further setup.
           dataBinding = DataBindingUtil.bind(view)!!
           dataBinding.lifecycleOwner = this
           viewModel = ViewModelProvider(this).get(viewModelClass())
       } catch (e: Exception) {
           navigateBack()
           return
       }
        super.onViewCreated(view, savedInstanceState)
        // An Int is shown as a string resource id, anything else as its text.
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

    /** The binding under the name the Java pages use. */
    fun getBinding(): T = dataBinding

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<V> {
        // For Foo : BaseDataBindingFragment<FooBinding, FooVM>, FooBinding fails the check and
        // FooVM is returned. Without a match the loop climbs to each raw class's superclass.
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            val parameterized = type as? ParameterizedType
            parameterized?.actualTypeArguments?.firstOrNull {
                it is Class<*> && ConfigViewModel::class.java.isAssignableFrom(it)
            }?.let { return it as Class<V> }
            type = ((parameterized?.rawType ?: type) as Class<*>).genericSuperclass
        }
        return ConfigViewModel::class.java as Class<V>
    }


    open fun shouldShowLoading(config: ProgressDialogFragment.DialogConfig) = true

    /**
     * True only after onViewCreated has bound the view and created the view model.
     */
    fun isReady() = ::viewModel.isInitialized && ::dataBinding.isInitialized


}
