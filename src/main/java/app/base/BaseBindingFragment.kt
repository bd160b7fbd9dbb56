package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Base of the list and page fragments: inflates the view binding named by the type argument,
 * calls [initView] once the view exists, and keeps the fragment on EventBus while its view lives
 * when [useEventBus] says so.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * The binding of the current view. It stays set after the view is destroyed, so work that
     * finishes late still finds the views it started with.
     */
    lateinit var binding: VB
        private set

    /** Sets up the views; runs each time the view is created. */
    open fun initView() {}

    /**
     * True for fragments with EventBus subscribers: they are registered after [initView] and
     * unregistered with the view, so every event finds the views and adapters set up.
     */
    open fun useEventBus(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the type argument. */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        var type: Class<*>? = javaClass
        while (type != null && type != BaseBindingFragment::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType && generic.rawType == BaseBindingFragment::class.java) {
                val bindingClass = generic.actualTypeArguments[0] as Class<*>
                val inflate = bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return inflate.invoke(null, inflater, container, false) as VB
            }
            type = type.superclass
        }
        throw IllegalStateException("${javaClass.name} names no binding type")
    }
}
