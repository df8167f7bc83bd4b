// Stands in for a renamed library base class: the adapter the transition helper builds.
package P7;

public abstract class l_2 {
}
