package app.main.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.action.HostActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Sets the content view through data binding and gets the view model from the activity's view
 * model factory. The view model class is the type argument of the subclass's generic superclass
 * that is a ViewModel.
 */
abstract class ViewModelActivity<B : ViewDataBinding, VM : ViewModel> : HostActivity() {
    lateinit var dataBinding: B
    lateinit var viewModel: VM

    abstract val layoutResId: Int

    /** False until onCreate has bound the view and found the view model. */
    val isReady: Boolean
        get() = ::dataBinding.isInitialized && ::viewModel.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutResId)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        dataBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(viewModelClass())
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        // Walks up from the concrete class; at each level, the first type argument that is a
        // ViewModel class wins.
        var type: Type = javaClass.genericSuperclass
        while (true) {
            val parameterized = type as? ParameterizedType
            parameterized?.actualTypeArguments?.firstOrNull { isViewModel(it) }?.let { return it as Class<VM> }
            // Levels without type arguments pass straight to their superclass. If no level names a
            // ViewModel class, the walk reaches Object, whose superclass is null, and the cast
            // fails.
            type = ((parameterized?.rawType ?: type) as Class<*>).genericSuperclass
        }
    }

    /**
     * Type variables and wildcards are not Class objects, so they never match.
     */
    private fun isViewModel(type: Type) = type is Class<*> && ViewModel::class.java.isAssignableFrom(type)
}
