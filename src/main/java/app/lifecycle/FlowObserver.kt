package app.lifecycle

import R.LifecycleFlowCollector

/** Collects a flow while the owner is started; the screens' name for LifecycleFlowCollector. */
typealias FlowObserver<T> = LifecycleFlowCollector<T>

typealias LifecycleFlowObserver<T> = LifecycleFlowCollector<T>
