/*
 * Cleans up after an animated change ends: kind 0 removes the finished change from the scene map's
 * list for its scene root, and kind 1 clears the tracker's items; which branch runs depends on the
 * constructor used.
 */
package app.core

import android.view.ViewGroup
import cleanup.ChangeTracker
import scenes.SceneMap

class TransitionCleanup : ChangeListenerAdapter {
    val kind: Int
    val target: Any?
    val owner: Any?

    constructor(state: ChangeState, map: SceneMap) : super() {
        kind = 0
        target = state
        owner = map
    }

    constructor(group: ChangeGroup, tracker: ChangeTracker) : super() {
        kind = 1
        owner = group
        target = tracker
    }

    /**
     * Each branch detaches this listener, from the finished change or from the group, so later
     * endings no longer reach it.
     */
    override fun onChangeEnd(transition: AnimatedChange) {
        when (kind) {
            0 -> {
                val sceneRoot: ViewGroup = (target as ChangeState).sceneRoot
                @Suppress("UNCHECKED_CAST")
                ((owner as SceneMap).get(sceneRoot) as ArrayList<Any?>).remove(transition)
                transition.removeListener(this)
                return
            }
            else -> {
                (target as ChangeTracker).items.clear()
                (owner as ChangeGroup).removeListener(this)
                return
            }
        }
    }
}
