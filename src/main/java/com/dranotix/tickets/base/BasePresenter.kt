package com.dranotix.tickets.base

import java.lang.ref.WeakReference

abstract class BasePresenter<V : Any> {

    // Keep View weakly referenced to prevent memory leaks
    private var viewReference: WeakReference<V?>? = null

    fun setView(view: V) {
        this.viewReference = WeakReference(view)
    }

    // Null both before setView is called and once the view has been garbage collected, so
    // callers must null-check every use.
    protected val view: V?
        get() = viewReference?.get()

}
