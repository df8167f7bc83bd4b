// Stands in for a second renamed library class the transition helper adapts: e is the value it
// holds.
package q5

interface z_2 {
    val e: Any?
}
