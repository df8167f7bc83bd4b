// Stands in for the action of kotlinx.coroutines' catch operator: it gets the collector and the error.
package handlers

import kotlinx.coroutines.flow.FlowCollector

typealias FlowErrorHandler = suspend FlowCollector<Any?>.(Throwable) -> Unit
