package com.dranotix.tickets.base

import java.lang.ref.WeakReference

abstract class BasePresenter<V : Any> {

    // Keep View weakly referenced to prevent memory leaks
    private var view: WeakReference<V?>? = null

    fun setView(view: V) {
        this.view = WeakReference(view)
    }

    protected fun getView(): V? {
        // Returns null both before setView is called and once the view has been garbage collected,
        // so callers must null-check every use.
        return if (view != null) view!!.get() else null
    }

}
