// Stands in for a renamed library class the transition helper adapts: e is the value it holds.
package q5

interface y_2 {
    val e: Any?
}
