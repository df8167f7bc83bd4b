/*
 * Declaration container backed by a Java Class, which getJClass returns.
 */
package kotlin.jvm.internal;

public interface ClassBasedDeclarationContainer extends k7.KDeclarationContainer {
    Class getJClass();
}
